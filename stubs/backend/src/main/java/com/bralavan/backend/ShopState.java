// Stand-in for the shop server: the shop's state, held in memory and loaded from seed.json.
// Later endpoints add their own structures here (addresses, carts, orders, coupons, wallet...).
package com.bralavan.backend;

import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShopState {

    /** A member; the field names are those of the app's UserInfoBean. */
    public static class Member {
        public int memberId;
        public String memberName, mobile, password, trueName, realName, avatarUrl, unionId, idCard;
        public int isReal, inviteId;
        /** Profile fields that the member edits (UserInfoUpdateRequest). */
        public String avatar, introduction;
        public int memberSex;
    }

    private static class Sms {
        String code;
        long expires;
    }

    public List<Member> members = new ArrayList<>();
    /** Categories, stores and goods from the seed, read by the catalogue endpoints. */
    public JsonObject catalogue = new JsonObject();
    /** How long an SMS code stays valid; tests may shorten it. */
    public transient long smsTtlMillis = 5 * 60 * 1000;
    private final transient Map<String, Sms> sms = new HashMap<>();
    private final transient Map<String, Member> tokens = new HashMap<>();
    /** One-time tickets handed out after an SMS check (register, password reset), by ticket: phone. */
    private final transient Map<String, String> tickets = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    /** The state in seed.json (on the class path beside this class). */
    public static ShopState seed() {
        try (Reader r = new InputStreamReader(ShopState.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return BackendServer.GSON.fromJson(r, ShopState.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not loaded", e);
        }
    }

    public synchronized Member memberByMobile(String mobile) {
        for (Member m : members) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    /** Looks a member up by phone number or member name. */
    public synchronized Member memberByLogin(String login) {
        for (Member m : members) if (m.mobile.equals(login) || m.memberName.equals(login)) return m;
        return null;
    }

    /** Stores a fresh six-digit code for the phone, replacing any earlier one, and prints it. */
    public synchronized String sendCode(String mobile) {
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.expires = System.currentTimeMillis() + smsTtlMillis;
        sms.put(mobile, s);
        System.out.println("[backend] SMS code for " + mobile + ": " + s.code);
        return s.code;
    }

    /** The latest code sent to the phone, or null. */
    public synchronized String latestCode(String mobile) {
        Sms s = sms.get(mobile);
        return s == null ? null : s.code;
    }

    /** Checks the code sent to the phone and uses it up; a wrong or expired code is an error. */
    public synchronized void useCode(String mobile, String code) {
        Sms s = sms.get(mobile);
        if (s == null || !s.code.equals(code)) throw BackendServer.fail("400", "验证码错误");
        sms.remove(mobile);
        if (System.currentTimeMillis() > s.expires) throw BackendServer.fail("400", "验证码已过期，请重新获取");
    }

    /** Checks the code sent to the phone and keeps it for the next step; a wrong or expired code is an error. */
    public synchronized void checkCode(String mobile, String code) {
        Sms s = sms.get(mobile);
        if (s == null || !s.code.equals(code)) throw BackendServer.fail("400", "验证码错误");
        if (System.currentTimeMillis() > s.expires) throw BackendServer.fail("400", "验证码已过期，请重新获取");
    }

    /** A new one-time ticket for the phone. */
    public synchronized String ticket(String mobile) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tickets.put(t, mobile);
        return t;
    }

    /** The phone that the ticket was handed out for, or null; the ticket is used up. */
    public synchronized String useTicket(String ticket) {
        return ticket == null ? null : tickets.remove(ticket);
    }

    /** A new member with the next id, named after the phone. */
    public synchronized Member addMember(String mobile, String password, int inviteId) {
        Member m = new Member();
        for (Member o : members) m.memberId = Math.max(m.memberId, o.memberId + 1);
        m.memberName = mobile;
        m.mobile = mobile;
        m.password = password;
        m.inviteId = inviteId;
        members.add(m);
        return m;
    }

    public synchronized Member memberByUnionId(String unionId) {
        for (Member m : members) if (unionId != null && unionId.equals(m.unionId)) return m;
        return null;
    }

    /** Issues a new token for the member. */
    public synchronized String login(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m);
        return token;
    }

    public synchronized Member byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Ends the session of the token; false if no session had it. */
    public synchronized boolean logout(String token) {
        return token != null && tokens.remove(token) != null;
    }

    /** A message of the member's message centre ("system" or "transaction"). */
    public static class Message {
        public int memberId;
        public String type, title, content, createTime;
    }

    /** A request that asker sent for guarantor to vouch for their cloud store: 2 waiting, 1 agreed, 3 refused. */
    public static class GuaranteeRequest {
        public int guarantorId;
        public String memberName;
        public int ensureStatus = 2;
    }

    public List<Message> messages = new ArrayList<>();
    public List<GuaranteeRequest> guaranteeRequests = new ArrayList<>();
    /** Favourite stores (storeIds) by member id. */
    public Map<Integer, List<Integer>> favoriteStores = new HashMap<>();
    /** A member's bank card for withdrawals; the field names are those of the app's BankCard. */
    public static class BankCard {
        public int memberId;
        public String bankName, bankAccount;
        public boolean defaultX;
        /** Its id (WalletApi hands one out), 1 for a company account, the holder, branch and region. */
        public int id, bankType;
        public String drawName, branch, province, city;
    }

    public List<BankCard> bankCards = new ArrayList<>();
    /** Wallet ledgers, SandPay account, tech-service orders, disabled-person certification (WalletApi), by member id. */
    public Map<Integer, WalletApi.Wallet> wallets = new HashMap<>();
    /** Wallet pay passwords by member id: set when the wallet is activated. */
    public Map<Integer, String> payPasswords = new HashMap<>();
    /** The newest app release that the version check offers (url empty: none to download). */
    public String appVersion = "1.003", appUrl = "";

    /** A line of a member's cart: goods of the catalogue and how many. */
    public static class CartLine {
        public int cartId, goodsId, buyNum;
    }

    /** Carts by member id. */
    public Map<Integer, List<CartLine>> carts = new HashMap<>();
    private int lastCartId;
    /** Favourite goods (commonIds) by member id. */
    public Map<Integer, List<Integer>> favoriteGoods = new HashMap<>();

    /** A store's coupon; each member may claim it once. */
    public static class CouponTemplate {
        public int templateId, storeId;
        public double templatePrice, limitAmount;
        public String useStartTime, useEndTime;
        public List<Integer> claimedBy = new ArrayList<>();
    }

    public List<CouponTemplate> couponTemplates = new ArrayList<>();

    /** A member's V figures (earned by shopping, checks, the business group, other) and balance. */
    public static class VAccount {
        public double shopV, checkV, groupV, otherV, balance;
    }

    public Map<Integer, VAccount> vAccounts = new HashMap<>();
    /** Members' records in the data-rights centre (DataFlowApi), by member id. */
    public Map<Integer, DataFlowApi.Centre> dataCentres = new HashMap<>();
    /** Members' profile requests and browsing history (ProfileApi), by member id. */
    public Map<Integer, ProfileApi.Profile> profiles = new HashMap<>();

    public synchronized List<CartLine> cart(int memberId) {
        return carts.computeIfAbsent(memberId, k -> new ArrayList<>());
    }

    /** Puts the goods into the member's cart, adding to the line that already holds them. */
    public synchronized CartLine addToCart(int memberId, int goodsId, int num) {
        for (CartLine l : cart(memberId)) {
            if (l.goodsId == goodsId) {
                l.buyNum += num;
                return l;
            }
        }
        CartLine l = new CartLine();
        for (List<CartLine> c : carts.values()) for (CartLine o : c) lastCartId = Math.max(lastCartId, o.cartId);
        l.cartId = ++lastCartId;
        l.goodsId = goodsId;
        l.buyNum = num;
        cart(memberId).add(l);
        return l;
    }

    public synchronized VAccount vAccount(int memberId) {
        return vAccounts.computeIfAbsent(memberId, k -> new VAccount());
    }

    /** Members who liked each article (articles are in the catalogue), by article id. */
    public Map<Integer, List<Integer>> articleLikes = new HashMap<>();
    /** Flash-sale sessions start and end this many minutes (in the catalogue) after this time. */
    public transient long seckillBase = System.currentTimeMillis();

    /** A member's delivery address; the field names are those of AddressListBean.AddressListEntity. */
    public static class Address {
        public int addressId, memberId, areaId, areaId1, areaId2, areaId3, areaId4, isDefault;
        public String realName, mobPhone, areaInfo, address;
    }

    /** A region of the address picker: provinces under parentId 0, then cities, districts, streets. */
    public static class Area {
        public int areaId, parentId;
        public String areaName;
    }

    /** A member's VAT invoice qualification; the field names are those of the app's VaInvoiceResponse. */
    public static class VaInvoice {
        public int id, memberId;
        public String title, code, bankName, bankAccount, phone, address, email, auditStatus, auditMsg;
    }

    public List<Address> addresses = new ArrayList<>();
    public List<Area> areas = new ArrayList<>();
    /** VAT invoice qualifications by member id. */
    public Map<Integer, VaInvoice> vaInvoices = new HashMap<>();

    public synchronized List<Address> addresses(int memberId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) if (a.memberId == memberId) list.add(a);
        return list;
    }

    /** A member's cloud store (UNI02), from its application on; its guarantee is the GuaranteeRequest under the owner's memberName. */
    public static class Uni02Store {
        public int storeId, memberId;
        public String storeName, companyName, contactsName, contactsPhone, addressDetail;
        public double vNumRate;
        /** The rest of the application (licence and its picture's object key, legal person, area), and the store's settings (logo and banner keys, phone). */
        public String companyPhone, businessLicenceNumber, businessLicenceImage, legalName, businessSphere, authorizationFiles,
                companyArea, companyCity, joininSubmitTime, storePhone, storeLogo, storeBanner;
        public List<Uni02Category> categories = new ArrayList<>();
        public List<Uni02Order> orders = new ArrayList<>();
        public List<Uni02Refund> refunds = new ArrayList<>();
        public List<Uni02Review> reviews = new ArrayList<>();
        public List<Uni02Goods> goods = new ArrayList<>();
        public List<Uni02Complaint> complaints = new ArrayList<>();
    }

    /** A category a cloud store is bound to, with its three levels; the field names are those of the app's beans. */
    public static class Uni02Category {
        public int categoryId1, categoryId2, categoryId3;
        public String categoryName1, categoryName2, categoryName3;
    }

    /** Goods a cloud store sells (uploaded on the merchant's PC back office): goodsState 1 on sale, 0 in the warehouse. */
    public static class Uni02Goods {
        public int commonId, goodsState = 1, isCommend;
        public String goodsName, specJson = "[]";
        public double goodsPrice, supplyPrice, v;
    }

    /** A buyer's complaint about a store's refund: complainState 20 the store may appeal, 30 talking, 40 waiting arbitration, 50 finished, 0 cancelled. */
    public static class Uni02Complaint {
        public int complainId, refundId, complainState = 20;
        public String accuserName, accuserContent, accuserTime, accusedContent, accusedImages;
        /** The negotiation: each entry talkUser, talkContent, proofUrl, talkTime. */
        public List<String[]> talks = new ArrayList<>();
    }

    /** An order of a cloud store: ordersState 10 unpaid, 20 paid (to ship), 30 sent, 40 finished, 0 cancelled. */
    public static class Uni02Order {
        public int ordersId, memberId, ordersState = 20, buyNum = 1;
        public String memberName, goodsName, receiverName, receiverPhone, receiverAreaInfo, receiverAddress, shipCode, shipSn, pzUrl, createTime, paymentTime;
        public double goodsPrice, freightAmount;
    }

    /** A refund on a store order: sellerState 1 waiting, 2 agreed, 3 refused; goodsState 2 sent back, 3 received. */
    public static class Uni02Refund {
        public int refundId, ordersId, refundType = 1, sellerState = 1, goodsState = 1;
        public String buyerMessage, sellerMessage, addTime;
        public double refundAmount;
    }

    /** A buyer's review of a store's goods; reply is the seller's answer once given. */
    public static class Uni02Review {
        public int evaluateId;
        public float scores = 5;
        public String memberName, goodsName, content, reply, evaluateTime;
    }

    public List<Uni02Store> uni02Stores = new ArrayList<>();
    /** Members allowed to sell (the store-entry password step passed). */
    public List<Integer> sellers = new ArrayList<>();
    public int uni02NextId = 1000;

    public synchronized Uni02Store uni02Store(int memberId) {
        for (Uni02Store st : uni02Stores) if (st.memberId == memberId) return st;
        return null;
    }

    /** The guarantee request of the member named, or null before an application. */
    public synchronized GuaranteeRequest guaranteeOf(String memberName) {
        for (GuaranteeRequest g : guaranteeRequests) if (g.memberName.equals(memberName)) return g;
        return null;
    }

    /** A goods line of a shop order; the field names are those of the app's order beans. */
    public static class OrderGoods {
        public int ordersGoodsId, goodsId, commonId, buyNum, refundId, refundState, goodsScore;
        public String goodsName, goodsFullSpecs, imageSrc, goodsComment;
        public double goodsPrice, vnum;
    }

    /** A shop order: ordersState 10 unpaid, 20 paid, 30 shipped, 40 received, 0 cancelled. */
    public static class Order {
        public int ordersId, memberId, storeId, ordersState, evaluationState, refundState, delayReceiveState;
        public String ordersSn, payId, storeName, receiverName, receiverPhone, receiverAreaInfo, receiverAddress,
                receiverMessage, shipSn, shipCode, createTime, paymentTime, sendTime, cancelTime, autoReceiveTime, cancelReason;
        public double itemAmount, ordersAmount, freightAmount, voucherPrice;
        public List<OrderGoods> ordersGoodsVoList = new ArrayList<>();
    }

    /** A refund of one order line: refundState 1 in progress, 2 done, 3 cancelled by the member. */
    public static class Refund {
        public int refundId, memberId, ordersId, ordersGoodsId, refundType, refundState, goodsNum;
        public double refundAmount;
        public String refundSn, reasonInfo, buyerMessage, addTime;
        /** The names of the uploaded photos, comma separated, as the refund form sends them. */
        public String picJson;
    }

    public List<Order> orders = new ArrayList<>();
    public List<Refund> refunds = new ArrayList<>();
    private int lastOrderId, lastPayId = 1000, lastOrdersGoodsId, lastRefundId;

    public synchronized int nextOrderId() { return ++lastOrderId; }
    public synchronized int nextPayId() { return ++lastPayId; }
    public synchronized int nextOrdersGoodsId() { return ++lastOrdersGoodsId; }
    public synchronized int nextRefundId() { return ++lastRefundId; }

    public synchronized Order order(int memberId, int ordersId) {
        for (Order o : orders) if (o.ordersId == ordersId && o.memberId == memberId) return o;
        return null;
    }

    /** Marks the pay's unpaid orders paid. No endpoint calls it (payments answer unpaid): only tests do. */
    public synchronized void markPaid(String payId) {
        for (Order o : orders) {
            if (o.payId.equals(payId) && o.ordersState == 10) {
                o.ordersState = 20;
                o.paymentTime = String.valueOf(new java.sql.Timestamp(System.currentTimeMillis())).substring(0, 19);
            }
        }
    }

    /** The store ships a paid order (the merchant side, which the app has no screen for). */
    public synchronized void ship(int ordersId, String shipSn, String shipCode) {
        for (Order o : orders) {
            if (o.ordersId == ordersId && o.ordersState == 20) {
                o.ordersState = 30;
                o.shipSn = shipSn;
                o.shipCode = shipCode;
                o.sendTime = String.valueOf(new java.sql.Timestamp(System.currentTimeMillis())).substring(0, 19);
                o.autoReceiveTime = String.valueOf(new java.sql.Timestamp(System.currentTimeMillis() + 10L * 86400000)).substring(0, 19);
            }
        }
    }

    /** A goods item a member shelved onto their V-shop, under one of their labels. */
    public static class ShelvedGoods {
        public int goodsCommonId, labelId;
    }

    /** A label of a member's V-shop; the field names are those of the app's MyLabel. */
    public static class VShopLabel {
        public int id;
        public String name;
    }

    /** V-shop labels and shelved goods by member id. */
    public Map<Integer, List<VShopLabel>> vShopLabels = new HashMap<>();
    public Map<Integer, List<ShelvedGoods>> vShopGoods = new HashMap<>();
    public int vShopNextLabelId = 100;
    /** Days ("yyyy-MM-dd") each member signed in on, and their task events and claimed bonuses ("day|taskType", "day|taskId"). */
    public Map<Integer, List<String>> signIns = new HashMap<>();
    public Map<Integer, List<String>> taskEvents = new HashMap<>();
    public Map<Integer, List<String>> taskClaims = new HashMap<>();
    /** Links behind the QR codes the server handed out, by the code's data token. */
    public transient Map<String, String> qrLinks = new HashMap<>();

    /** A token for a QR code that stands for the link (the same token each time for one link). */
    public synchronized String qrToken(String link) {
        if (qrLinks == null) qrLinks = new HashMap<>();
        for (Map.Entry<String, String> e : qrLinks.entrySet()) if (e.getValue().equals(link)) return e.getKey();
        String t = UUID.randomUUID().toString().replace("-", "");
        qrLinks.put(t, link);
        return t;
    }

    /** The picture bucket's objects (OssApi), by object key. */
    public transient Map<String, byte[]> objects = new HashMap<>();
}
