// Stand-in for the shop server: the member's wallet (activation, pay password, ledgers, bank cards),
// the business group, the guarantee document, SandPay profit sharing (an account is recorded, nothing
// is ever paid out), the tech-service fee orders and the disabled-person certification, on ShopState.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.num;
import static com.bralavan.backend.BackendServer.data;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;
import static com.bralavan.backend.DataFlowApi.row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class WalletApi {

    /** The tech-service fee of one month, and how many paid months (or V of data flow) free a member of it. */
    static final double IT_FEE = 100;
    static final int IT_FREE_MONTHS = 36;
    static final double IT_FREE_V = 1000;

    /** A member's wallet records; rows carry the field names of the app's beans. */
    public static class Wallet {
        /** TongBaoBalanceItemInfo rows (bankOrderId, amt, platTime, state 1 done / -1 in progress / 0 failed) and their kind: consume, income, withdraw. */
        public List<Map<String, Object>> ledger = new ArrayList<>();
        /** The SandPay sharing account (BillInfoBean), null until one is set up. */
        public Map<String, Object> sandAccount;
        /** Tech-service fee orders: OrderId, OrderStatusTypeId (1 unpaid, 5 paid), PayPrice, CreateTime. */
        public List<Map<String, Object>> itOrders = new ArrayList<>();
        /** The disabled-person certification sent for review (HandicappedIn), null before one. */
        public Map<String, Object> handicapped;
    }

    static Wallet wallet(ShopState state, int memberId) {
        return state.wallets.computeIfAbsent(memberId, k -> new Wallet());
    }

    /** Writes a ledger row for the member (kind consume, income or withdraw). */
    static void record(ShopState state, int memberId, String kind, double amt, String orderId, int st) {
        wallet(state, memberId).ledger.add(0, row("kind", kind, "bankOrderId", orderId, "amt", amt, "platTime", now(), "state", st));
    }

    /** The member's cards, each with its id (cards added without one get the next free id). */
    static List<ShopState.BankCard> cards(ShopState state, int memberId) {
        int max = 0;
        for (ShopState.BankCard c : state.bankCards) max = Math.max(max, c.id);
        List<ShopState.BankCard> out = new ArrayList<>();
        for (ShopState.BankCard c : state.bankCards) {
            if (c.id == 0) c.id = ++max;
            if (c.memberId == memberId) out.add(c);
        }
        return out;
    }

    static ShopState.BankCard card(ShopState state, int memberId, String id) {
        for (ShopState.BankCard c : cards(state, memberId)) if (String.valueOf(c.id).equals(id)) return c;
        throw fail("400", "银行卡不存在");
    }

    /** The price still to pay on an unpaid tech-service order of the member, else null. */
    static String itPrice(ShopState state, int memberId, String orderId) {
        for (Map<String, Object> o : wallet(state, memberId).itOrders) {
            if (o.get("OrderId").equals(orderId) && ((Number) o.get("OrderStatusTypeId")).intValue() == 1) return String.valueOf(o.get("PayPrice"));
        }
        return null;
    }

    static void register(BackendServer s) {
        // FansResponse: the members the member invited (the business group), a page at a time
        s.on("GET", "/v1/member/invite", r -> {
            int me = r.member().memberId, page = Math.max(1, num(r.str("page"))), size = Math.max(1, num(r.str("size")));
            List<Map<String, Object>> all = new ArrayList<>();
            for (ShopState.Member m : r.state.members) {
                if (m.inviteId != me || m.memberId == me) continue;
                all.add(row("memberId", m.memberId, "memberName", m.memberName, "trueName", m.trueName, "mobile", m.mobile,
                        "avatar", m.avatarUrl, "real", m.isReal == 1));
            }
            List<Map<String, Object>> content = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
            return ok(row("content", content, "number", page - 1, "size", size, "numberOfElements", content.size(),
                    "totalElements", all.size(), "totalPages", (all.size() + size - 1) / size, "first", page == 1,
                    "last", page * size >= all.size(), "empty", content.isEmpty()));
        });
        // GetPDFResuleBean: the written guarantee the member signs by agreeing
        s.on("GET", "/v1/myEnsure/signWord", r -> {
            Map<String, Object> out = row("code", 200, "msg", "success", "success", true,
                    "body", row("data", "http://" + r.headers.getFirst("Host") + "/files/ensure-" + r.member().memberId + ".pdf"));
            return out;
        });
        // The guarantee letter that address names: the member and the stores they are asked to guarantee (404 for a member not held)
        s.on("GET", "/files/ensure-{memberId}.pdf", r -> {
            ShopState.Member m = ProfileApi.byId(r, num(r.args.get(0)));
            if (m == null) return null;
            List<Object> lines = new ArrayList<>(Arrays.asList("担保人", m.memberName, "姓名", m.realName, "手机号", m.mobile));
            for (ShopState.GuaranteeRequest q : r.state.guaranteeRequests) {
                if (q.guarantorId != m.memberId) continue;
                ShopState.Member asker = r.state.memberByLogin(q.memberName);
                ShopState.Uni02Store st = asker == null ? null : r.state.uni02Store(asker.memberId);
                lines.addAll(Arrays.asList("被担保店铺", (st == null ? "" : st.storeName + " ") + "申请人 " + q.memberName));
            }
            return Pdf.page("担保责任书", lines.toArray());
        });
        // certapi: BaseExtDataBean<Int>: 1 once the member's real name is verified
        s.on("GET", "/RealName/GetRealNameState", r -> data(r.member().isReal == 1 ? 1 : 0));
        // The wallet's activation: a code to the member's phone, then the pay password with it
        s.on("POST", "/v1/member/taiping-pay/send-code", r -> {
            ShopState.Member m = r.member();
            if (m.mobile == null || m.mobile.isEmpty()) throw fail("400", "请先绑定手机号");
            r.state.sendCode(m.mobile);
            return message("验证码已发送");
        });
        s.on("POST", "/v1/member/taiping-pay/activation", r -> {
            ShopState.Member m = r.member();
            if (m.isReal != 1) throw fail("400", "请实名后再激活账户");
            if (r.state.payPasswords.containsKey(m.memberId)) throw fail("400", "账户已激活");
            String pwd = r.str("payPassword");
            if (empty(pwd) || pwd.length() > 20) throw fail("400", "请输入20位以内的支付密码");
            r.state.useCode(m.mobile, r.str("code"));
            r.state.payPasswords.put(m.memberId, pwd);
            return message("激活成功");
        });
        // TongBaoChangePwd {oldPwd, newPWd}
        s.on("POST", "/v1/member/taiping-pay/paypwd/change", r -> {
            ShopState.Member m = r.member();
            checkPwd(r, m, r.str("oldPwd"));
            String pwd = r.str("newPWd");
            if (empty(pwd) || pwd.length() > 20) throw fail("400", "请输入20位以内的支付密码");
            r.state.payPasswords.put(m.memberId, pwd);
            return message("支付密码修改成功");
        });
        // Forgotten pay password: a temporary one replaces it and goes to the phone by SMS
        s.on("POST", "/v1/member/taiping-pay/paypwd/send", r -> {
            ShopState.Member m = r.member();
            if (!r.state.payPasswords.containsKey(m.memberId)) throw fail("400", "请先激活账户");
            String tmp = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
            r.state.payPasswords.put(m.memberId, tmp);
            System.out.println("[backend] temporary pay password for " + m.mobile + ": " + tmp);
            return message("临时支付密码已发送至" + m.mobile);
        });
        // Ledgers (BaseUpdateDataBean<TongBaoBalanceInfo>): every transaction (within startDate,
        // endDate), the consumption and the income, newest first
        s.on("GET", "/api/pay/transaction/getTransactionListByUser", r -> ledger(r, null));
        s.on("GET", "/api/pay/accountDetail/getShopListByUser", r -> ledger(r, "consume"));
        s.on("GET", "/api/pay/accountDetail/getSupportListByUser", r -> ledger(r, "income"));
        // Bank cards: BaseExtDataBean<List<BankCard>>, the member's own or the company's (BankType 1)
        s.on("POST", "/UserBank/GetUserBankList", r -> data(cardRows(r, -1)));
        s.on("POST", "/UserBank/GetUserBankListByCompany", r -> data(cardRows(r, 1)));
        s.on("POST", "/UserBank/AddUserBank", r -> addCard(r, 0));
        s.on("POST", "/UserBank/AddCompanyBank", r -> addCard(r, 1));
        // TongBaoPwdRequest {payPwd}: the card becomes the default one, or is unbound
        s.on("PUT", "/v1/member/taiping-pay/bankcard/{id}/default", r -> {
            ShopState.Member m = r.member();
            ShopState.BankCard card = card(r.state, m.memberId, r.args.get(0));
            checkPwd(r, m, r.str("payPwd"));
            for (ShopState.BankCard c : cards(r.state, m.memberId)) c.defaultX = c == card;
            return message("设置成功");
        });
        s.on("DELETE", "/v1/member/taiping-pay/bankcard/{id}", r -> {
            ShopState.Member m = r.member();
            ShopState.BankCard card = card(r.state, m.memberId, r.args.get(0));
            checkPwd(r, m, r.str("payPwd"));
            r.state.bankCards.remove(card);
            List<ShopState.BankCard> left = cards(r.state, m.memberId);
            if (card.defaultX && !left.isEmpty()) left.get(0).defaultX = true;
            return message("解绑成功");
        });
        // uapi: BaseUpdateDataBean<CompanyDataBean>, the upgraded company (Success false before its review passed)
        s.on("GET", "/api/member/memberCompany/getInfo", r -> {
            Map<String, String> co = company(r.state, r.member().memberId);
            return co != null ? data(co) : row("Success", false, "Message", "您还未进行企业升级");
        });
        // SandPay profit sharing (payapi): the account set up from a company card, BaseExtDataBean<BillInfoBean>
        s.on("GET", "/Sharing/GetSharingAccountSandResDto", r -> {
            Map<String, Object> acc = wallet(r.state, r.member().memberId).sandAccount;
            return acc != null ? data(acc) : result(false, "未设置分账账户", null);
        });
        // BillCommitBody {AccountBankCode (the bank's clearing number), DrawId (a company card)}
        s.on("POST", "/Sharing/AddAccountByCompany", r -> {
            ShopState.Member m = r.member();
            String code = r.str("AccountBankCode");
            if (code == null || !code.matches("\\d{12}")) return result(false, "请输入12位联行号", null);
            ShopState.BankCard card = card(r.state, m.memberId, r.str("DrawId"));
            if (card.bankType != 1) return result(false, "请选择对公账户", null);
            Map<String, String> co = company(r.state, m.memberId);
            if (co == null) return result(false, "您还未进行企业升级", null);
            wallet(r.state, m.memberId).sandAccount = row("accountname", co.get("companyName"), "businesslicense", co.get("companyCode"),
                    "account", card.bankAccount, "accountbank", card.bankName, "accountbankcode", code);
            return data("提交成功");
        });
        // Tech-service fee (vshop): "20" not yet agreed, "1" has orders, "10" free of the fee
        s.on("GET", "/vapi/TechnicalService/GetStatus", r -> {
            ShopState.Member m = r.member();
            List<Map<String, Object>> orders = wallet(r.state, m.memberId).itOrders;
            int paid = 0;
            for (Map<String, Object> o : orders) if (((Number) o.get("OrderStatusTypeId")).intValue() == 5) paid++;
            ShopState.VAccount v = r.state.vAccount(m.memberId);
            if (paid >= IT_FREE_MONTHS || v.shopV + v.checkV + v.otherV >= IT_FREE_V) return data("10");
            return data(orders.isEmpty() ? "20" : "1");
        });
        s.on("GET", "/vapi/TechnicalService/GetOrderList", r -> {
            Map<String, Object> out = row("Data", wallet(r.state, r.member().memberId).itOrders, "HasNextPage", false);
            out.put("Success", true);
            return out;
        });
        // The unpaid month's order (a new one when none waits): its id, to be paid through the pay channels
        s.on("POST", "/vapi/TechnicalService/CreateOrGetOrder", r -> {
            ShopState.Member m = r.member();
            Wallet w = wallet(r.state, m.memberId);
            for (Map<String, Object> o : w.itOrders) if (((Number) o.get("OrderStatusTypeId")).intValue() == 1) return data(o.get("OrderId"));
            String id = "JS" + m.memberId + "-" + (w.itOrders.size() + 1);
            w.itOrders.add(0, row("OrderId", id, "OrderStatusTypeId", 1, "PayPrice", IT_FEE, "CreateTime", now()));
            return data(id);
        });
        // HandicappedIn: the certificate number and five uploaded images, kept for review
        s.on("POST", "/v1/member/handicapped", r -> {
            ShopState.Member m = r.member();
            if (empty(r.str("Verifycode"))) throw fail("400", "请输入证件上面的号码");
            Map<String, Object> in = row("Verifycode", r.str("Verifycode"), "state", "审核中");
            for (int i = 1; i <= 5; i++) {
                if (empty(r.str("Userimg" + i))) throw fail("400", "请上传证件图片");
                in.put("Userimg" + i, r.str("Userimg" + i));
            }
            wallet(r.state, m.memberId).handicapped = in;
            return message("提交成功，请等待审核");
        });
    }

    private static Object ledger(BackendServer.Req r, String kind) {
        int page = Math.max(1, num(r.str("pageIndex"))), size = Math.max(1, num(r.str("pageSize")));
        String from = r.str("startDate"), to = r.str("endDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : wallet(r.state, r.member().memberId).ledger) {
            String t = (String) e.get("platTime");
            if (kind != null && !kind.equals(e.get("kind"))) continue;
            if (!empty(from) && t.compareTo(from) < 0 || !empty(to) && t.compareTo(to) >= 0) continue;
            rows.add(e);
        }
        return data(row("list", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
    }

    /** The member's cards as BankCard rows; bankType -1: all of them. */
    private static List<Map<String, Object>> cardRows(BackendServer.Req r, int bankType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ShopState.BankCard c : cards(r.state, r.member().memberId)) {
            if (bankType >= 0 && c.bankType != bankType) continue;
            rows.add(row("id", String.valueOf(c.id), "bank", c.bankName, "bankAccount", c.bankAccount, "BankType", c.bankType,
                    "DrawName", c.drawName, "Province", c.province, "City", c.city, "defaultX", c.defaultX));
        }
        return rows;
    }

    /** BindCardRequest -> BaseExtDataBean<String>; a company card needs the member's upgraded company. */
    private static Object addCard(BackendServer.Req r, int bankType) {
        ShopState.Member m = r.member();
        checkPwd(r, m, r.str("PayPwd"));
        String account = r.str("BankAccount");
        if (account == null || !account.matches("\\d{12,19}")) return result(false, "请输入正确的银行账号", null);
        if (empty(r.str("Bank")) || empty(r.str("Province")) || empty(r.str("City"))) return result(false, "请填写完整的开户信息", null);
        for (ShopState.BankCard c : cards(r.state, m.memberId)) if (c.bankAccount.equals(account)) return result(false, "该银行卡已绑定", null);
        ShopState.BankCard c = new ShopState.BankCard();
        if (bankType == 1) {
            Map<String, String> co = company(r.state, m.memberId);
            if (co == null) return result(false, "您还未进行企业升级", null);
            c.drawName = co.get("companyName");
        } else {
            c.drawName = m.realName;
        }
        c.memberId = m.memberId;
        c.bankType = bankType;
        c.bankName = r.str("Bank");
        c.bankAccount = account;
        c.branch = r.str("BankName");
        c.province = r.str("Province");
        c.city = r.str("City");
        c.defaultX = cards(r.state, m.memberId).isEmpty();
        r.state.bankCards.add(c);
        cards(r.state, m.memberId);
        return data(String.valueOf(c.id));
    }

    /** The member's company once its upgrade passed review (ProfileApi), else null. */
    private static Map<String, String> company(ShopState state, int memberId) {
        ProfileApi.Profile p = ProfileApi.profile(state, memberId);
        return p.companyStatus == 1 ? p.company : null;
    }

    /** The wallet must be activated and the pay password given must be its own. */
    static void checkPwd(BackendServer.Req r, ShopState.Member m, String given) {
        String pwd = r.state.payPasswords.get(m.memberId);
        if (pwd == null) throw fail("400", "请先激活账户");
        if (!pwd.equals(given)) throw fail("400", "支付密码错误");
    }

    /** BaseResponseBeanV1 success with no body and the message the screen shows. */
    private static Map<String, Object> message(String msg) {
        Map<String, Object> out = ok(null);
        out.put("msg", msg);
        return out;
    }

    /** The BaseExtDataBean shape with its Success flag set as given. */
    private static Map<String, Object> result(boolean success, String msg, Object d) {
        return row("Success", success, "Message", msg, "Data", d);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
