// Stand-in for the shop server: checkout (buy step1/step2, freight, totals), paying (channels; the
// wallet answers unpaid unless it holds the amount, SDK channels always answer unpaid), the member's
// orders (list, detail, cancel, receive, delay, tracking), reviews and refunds.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.num;
import static com.bralavan.backend.BackendServer.success;
import static com.bralavan.backend.BackendServer.datas;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {
    /** Stores charge this freight below FREE_FREIGHT worth of goods. */
    static final double FREIGHT = 10, FREE_FREIGHT = 99;
    /** The time an unpaid order is given to be paid, as its detail tells it. */
    static final long AUTO_CANCEL = 24 * 3600000L;
    static final List<String> REASONS = Arrays.asList("拍错了/不想要", "商品质量问题", "未按约定时间发货", "其他");

    static void register(BackendServer s) {
        s.on("POST", "/member/buy/step1", r -> {
            ShopState.Member m = r.member();
            Map<Integer, Map<String, Object>> stores = new LinkedHashMap<>();
            boolean fromCart = "1".equals(r.str("isCart"));
            for (JsonElement e : JsonParser.parseString(r.str("buyData")).getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                int goodsId = num(line.get("goodsId").getAsString()), cartId = 0;
                if (fromCart) {
                    // from the cart, goodsId holds the member's cart id
                    cartId = goodsId;
                    goodsId = 0;
                    for (ShopState.CartLine l : r.state.cart(m.memberId)) if (l.cartId == cartId) goodsId = l.goodsId;
                }
                JsonObject g = goods(r, goodsId);
                if (g == null) return failed("400", "商品不存在");
                int buyNum = line.get("buyNum").getAsInt();
                Map<String, Object> store = stores.computeIfAbsent(g.get("storeId").getAsInt(), id -> newStore(r, m, id));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("goodsId", goodsId);
                item.put("commonId", goodsId);
                item.put("cartId", cartId);
                item.put("buyNum", buyNum);
                item.put("goodsName", g.get("goodsName").getAsString());
                item.put("goodsPrice", price(g));
                item.put("vnum", String.valueOf(g.has("vnum") ? g.get("vnum").getAsDouble() : 0));
                list(store, "buyGoodsItemVoList").add(item);
                if (g.get("stock").getAsInt() < buyNum) store.put("inValid", 1);
                double amount = (double) store.get("buyItemAmount") + price(g) * buyNum;
                store.put("buyItemAmount", amount);
                store.put("totalSupplyAmount", amount);
                store.put("freightAmount", amount < FREE_FREIGHT ? FREIGHT : 0);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            for (ShopState.Address a : r.state.addresses(m.memberId)) if (a.isDefault == 1 || !d.containsKey("address")) d.put("address", a);
            d.put("buyStoreVoList", new ArrayList<>(stores.values()));
            return datas(d);
        });
        s.on("POST", "/member/buy/calc/freight", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("freightAmount", calc(r, r.member()).freight);
            return datas(d);
        });
        s.on("POST", "/member/buy/calc", r -> {
            Calc c = calc(r, r.member());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("freightAmount", c.freight);
            d.put("buyGoodsItemAmount", String.valueOf(c.items));
            d.put("storeTotalDiscountAmount", String.valueOf(c.discount));
            d.put("platTotalDiscountAmount", "0");
            d.put("totalDiscountAmount", c.discount);
            d.put("storeList", c.stores);
            return datas(d);
        });
        s.on("POST", "/member/buy/coupon/list", r -> {
            r.member();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("vGold", 0);
            d.put("voucherOutList", new ArrayList<>());
            return datas(d);
        });
        // buyData: BuyDataRequestBean; one order per store, all under one payId
        s.on("POST", "/member/buy/step2", r -> {
            ShopState.Member m = r.member();
            JsonObject buy = JsonParser.parseString(r.str("buyData")).getAsJsonObject();
            ShopState.Address address = null;
            for (ShopState.Address a : r.state.addresses(m.memberId)) if (a.addressId == buy.get("addressId").getAsInt()) address = a;
            if (address == null) return failed("400", "请选择收货地址");
            Calc c = calc(r, m);
            String payId = String.valueOf(r.state.nextPayId());
            List<ShopState.Order> made = new ArrayList<>();
            for (JsonElement se : buy.getAsJsonArray("storeList")) {
                JsonObject st = se.getAsJsonObject();
                ShopState.Order o = new ShopState.Order();
                o.ordersId = r.state.nextOrderId();
                o.ordersSn = "SN" + (100000 + o.ordersId);
                o.payId = payId;
                o.memberId = m.memberId;
                o.storeId = st.get("storeId").getAsInt();
                o.storeName = storeName(r, o.storeId);
                o.ordersState = 10;
                o.receiverName = address.realName;
                o.receiverPhone = address.mobPhone;
                o.receiverAreaInfo = address.areaInfo;
                o.receiverAddress = address.address;
                o.receiverMessage = st.has("receiverMessage") && !st.get("receiverMessage").isJsonNull() ? st.get("receiverMessage").getAsString() : "";
                o.createTime = now(0);
                for (JsonElement ge : st.getAsJsonArray("goodsList")) {
                    JsonObject gl = ge.getAsJsonObject();
                    JsonObject g = goods(r, gl.get("goodsId").getAsInt());
                    int num = gl.get("buyNum").getAsInt();
                    if (g == null || num < 1 || g.get("stock").getAsInt() < num) return failed("400", "商品库存不足");
                    ShopState.OrderGoods og = new ShopState.OrderGoods();
                    og.ordersGoodsId = r.state.nextOrdersGoodsId();
                    og.goodsId = og.commonId = g.get("goodsId").getAsInt();
                    og.goodsName = g.get("goodsName").getAsString();
                    og.goodsPrice = price(g);
                    og.buyNum = num;
                    o.ordersGoodsVoList.add(og);
                    o.itemAmount += og.goodsPrice * num;
                }
                o.freightAmount = o.itemAmount < FREE_FREIGHT ? FREIGHT : 0;
                o.voucherPrice = c.storeDiscount.getOrDefault(o.storeId, 0.0);
                o.ordersAmount = o.itemAmount + o.freightAmount - o.voucherPrice;
                made.add(o);
            }
            if (made.isEmpty()) return failed("400", "请选择商品");
            for (ShopState.Order o : made) {
                for (ShopState.OrderGoods og : o.ordersGoodsVoList) {
                    JsonObject g = goods(r, og.goodsId);
                    g.addProperty("stock", g.get("stock").getAsInt() - og.buyNum);
                }
                r.state.orders.add(o);
            }
            // an order placed from the cart empties the cart lines it was made of
            for (JsonElement se : buy.get("isCart").getAsInt() == 1 ? buy.getAsJsonArray("storeList") : new JsonArray()) {
                for (JsonElement ge : se.getAsJsonObject().getAsJsonArray("goodsList")) {
                    r.state.cart(m.memberId).removeIf(l -> l.cartId == ge.getAsJsonObject().get("cartId").getAsInt());
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("payId", payId);
            return datas(d);
        });
        s.on("GET", "/v1/member/order/payType", r -> {
            r.member();
            return ok(Arrays.asList(payType("0", "余额支付", 1), payType("721", "微信支付", 2), payType("810", "支付宝支付", 3)));
        });
        // with the member's pay password the wallet pays (unpaid while it holds less than the amount); the SDK
        // channels hand out no payment parameters: the order stays unpaid
        s.on("POST", "/v1/member/order/pay/{payId}/{bankId}", r -> {
            ShopState.Member m = r.member();
            double amount = 0;
            for (ShopState.Order o : r.state.orders) if (o.payId.equals(r.args.get(0)) && o.memberId == m.memberId && o.ordersState == 10) amount += o.ordersAmount;
            if (amount == 0) throw fail("400", "订单不存在或已支付");
            if (!"0".equals(r.args.get(1))) throw fail("400", "该支付方式暂不可用");
            if (r.str("password") == null || r.str("password").isEmpty()) throw fail("400", "请输入支付密码");
            WalletApi.checkPwd(r, m, r.str("password"));
            ShopState.VAccount v = r.state.vAccount(m.memberId);
            if (v.balance < amount) throw fail("400", "余额不足");
            v.balance -= amount;
            WalletApi.record(r.state, m.memberId, "consume", -amount, r.args.get(0), 1);
            r.state.markPaid(r.args.get(0));
            return ok(null);
        });
        // a data-flow/service order: its channels, and no channel hands out payment parameters
        s.on("POST", "/Pay/PayModeByUniAPPLogin", r -> {
            r.member();
            return BackendServer.data(Arrays.asList(payType("721", "微信支付", 1), payType("810", "支付宝支付", 2)));
        });
        s.on("POST", "/vapi/Pay/CreatedOrder", r -> {
            r.member();
            throw fail("400", "该支付方式暂不可用");
        });
        s.on("POST", "/member/orders/list", r -> {
            ShopState.Member m = r.member();
            String state = r.str("ordersState"), keyword = r.str("keyword");
            Map<String, List<Object>> pays = new LinkedHashMap<>();
            for (int i = r.state.orders.size() - 1; i >= 0; i--) {
                ShopState.Order o = r.state.orders.get(i);
                if (o.memberId != m.memberId || !inState(o, state)) continue;
                if (keyword != null && !keyword.isEmpty() && !o.ordersSn.contains(keyword)
                        && o.ordersGoodsVoList.stream().noneMatch(g -> g.goodsName.contains(keyword))) continue;
                pays.computeIfAbsent(o.payId, k -> new ArrayList<>()).add(o);
            }
            List<Object> list = new ArrayList<>();
            for (List<Object> os : pays.values()) list.add(map("ordersVoList", os));
            Map<String, Object> d = map("ordersPayVoList", list);
            d.put("pageEntity", map("hasMore", false));
            return datas(d);
        });
        s.on("POST", "/member/orders/info", r -> datas(map("ordersVo", detail(order(r)))));
        s.on("GET", "/cancel/order/reason/list", r -> {
            List<Object> list = new ArrayList<>();
            for (String reason : REASONS) list.add(map("reasonInfo", reason));
            return datas(map("CancelReasonList", list));
        });
        s.on("POST", "/member/orders/cancel", r -> {
            ShopState.Order o = order(r);
            if (o.ordersState != 10) return failed("400", "该订单不能取消");
            o.ordersState = 0;
            o.cancelReason = r.str("cancelReasonStr");
            o.cancelTime = now(0);
            for (ShopState.OrderGoods og : o.ordersGoodsVoList) {
                JsonObject g = goods(r, og.goodsId);
                g.addProperty("stock", g.get("stock").getAsInt() + og.buyNum);
            }
            return datas(success());
        });
        s.on("POST", "/member/orders/receive", r -> {
            ShopState.Order o = order(r);
            if (o.ordersState != 30) return failed("400", "该订单不能确认收货");
            o.ordersState = 40;
            return datas(success());
        });
        s.on("POST", "/member/orders/delay/receive", r -> {
            ShopState.Order o = order(r);
            if (o.ordersState != 30 || o.delayReceiveState == 1) return failed("400", "该订单不能延长收货");
            o.delayReceiveState = 1;
            o.autoReceiveTime = new Timestamp(Timestamp.valueOf(o.autoReceiveTime).getTime() + 3 * 86400000L).toString().substring(0, 19);
            return datas(success());
        });
        // the tracking of a shipped order: when it was sent and, once received, when it arrived
        s.on("POST", "/member/orders/ship/search", r -> {
            ShopState.Member m = r.member();
            ShopState.Order o = null;
            for (ShopState.Order x : r.state.orders) {
                if (x.memberId == m.memberId && x.shipSn != null && (String.valueOf(x.ordersId).equals(r.str("ordersId")) || x.shipSn.equals(r.str("shipSn")))) o = x;
            }
            if (o == null) return failed("400", "暂无物流信息");
            List<Object> trace = new ArrayList<>();
            if (o.ordersState == 40) trace.add(trace("已签收", o.autoReceiveTime));
            trace.add(trace(o.storeName + " 已发货", o.sendTime));
            Map<String, Object> d = map("shipName", o.shipCode);
            d.put("shipSn", o.shipSn);
            d.put("expressVoList", trace);
            return datas(d);
        });
        // ordersGoodsIdList, contentList, scoreList: comma separated, one per goods line
        s.on("POST", "/member/evaluate/add", r -> {
            ShopState.Order o = order(r);
            if (o.ordersState != 40 || o.evaluationState == 1) return failed("400", "该订单不能评价");
            String[] ids = r.str("ordersGoodsIdList").split(","), texts = r.str("contentList").split(","), scores = r.str("scoreList").split(",");
            if (texts.length != ids.length || r.str("contentList").isEmpty()) return failed("400", "请输入评论内容");
            for (int i = 0; i < ids.length; i++) {
                for (ShopState.OrderGoods og : o.ordersGoodsVoList) {
                    if (og.ordersGoodsId == num(ids[i])) {
                        og.goodsComment = texts[i];
                        og.goodsScore = i < scores.length ? num(scores[i]) : 5;
                    }
                }
            }
            o.evaluationState = 1;
            return datas(success());
        });
        s.on("POST", "/member/evaluate/info", r -> {
            List<Object> list = new ArrayList<>();
            for (ShopState.OrderGoods og : order(r).ordersGoodsVoList) {
                if (og.goodsComment == null) continue;
                Map<String, Object> e = map("goodsId", og.goodsId);
                e.put("goodsName", og.goodsName);
                e.put("scores", og.goodsScore);
                e.put("evaluateContent", og.goodsComment);
                list.add(e);
            }
            return datas(map("evaluateGoodsOrderVoList", list));
        });
        s.on("POST", "/member/refund/goods", OrderApi::refundPage);
        s.on("POST", "/member/return/add", OrderApi::refundPage);
        s.on("POST", "/member/refund/goods/save", r -> saveRefund(r, 1));
        s.on("POST", "/member/return/save", r -> saveRefund(r, 2));
        // refundStatus 1 all, 2 in progress, 3 finished (done or cancelled)
        s.on("POST", "/member/refund/list", r -> {
            ShopState.Member m = r.member();
            String status = String.valueOf(r.str("refundStatus"));
            List<Object> list = new ArrayList<>();
            for (ShopState.Refund f : r.state.refunds) {
                if (f.memberId != m.memberId || ("2".equals(status) && f.refundState != 1) || ("3".equals(status) && f.refundState == 1)) continue;
                list.add(refundView(r, f));
            }
            Map<String, Object> d = map("refundItemVoList", list);
            d.put("pageEntity", map("hasMore", false));
            return datas(d);
        });
        s.on("POST", "/member/refund/info", r -> datas(refundView(r, refund(r, r.str("refundId")))));
        s.on("POST", "/member/refund/cancel", r -> {
            ShopState.Refund f = refund(r, r.str("refundId"));
            if (f.refundState != 1) return failed("400", "该退款不能取消");
            f.refundState = 3;
            for (ShopState.OrderGoods og : r.state.order(f.memberId, f.ordersId).ordersGoodsVoList) if (og.refundId == f.refundId) og.refundState = 0;
            return datas(success());
        });
        s.on("GET", "/v1/member/order/refund", r -> {
            ShopState.Member m = r.member();
            List<Object> list = new ArrayList<>();
            for (ShopState.Refund f : r.state.refunds) if (f.memberId == m.memberId) list.add(v1Refund(r, f));
            return ok(map("content", list));
        });
        s.on("GET", "/v1/member/order/refund/{refundId}", r -> ok(v1Refund(r, refund(r, r.args.get(0)))));
    }

    private static boolean inState(ShopState.Order o, String state) {
        if (state == null || state.isEmpty()) return true;
        switch (state) {
            case "new": return o.ordersState == 10;
            case "pay": return o.ordersState == 20;
            case "send": return o.ordersState == 30;
            case "noeval": return o.ordersState == 40 && o.evaluationState == 0;
            default: return false;
        }
    }

    /** An order as its detail shows it: each goods line names its order, an unpaid one the time left to pay. */
    private static JsonObject detail(ShopState.Order o) {
        JsonObject v = BackendServer.GSON.toJsonTree(o).getAsJsonObject();
        for (JsonElement g : v.getAsJsonArray("ordersGoodsVoList")) g.getAsJsonObject().addProperty("ordersId", o.ordersId);
        if (o.ordersState == 10) {
            long minutes = Math.max(0, Timestamp.valueOf(o.createTime).getTime() + AUTO_CANCEL - System.currentTimeMillis()) / 60000;
            v.addProperty("autoCancelTimeTips", minutes / 60 + "小时" + minutes % 60 + "分钟");
        }
        return v;
    }

    /** The member's order named by ordersId; an error if there is none. */
    private static ShopState.Order order(BackendServer.Req r) {
        ShopState.Order o = r.state.order(r.member().memberId, num(r.str("ordersId")));
        if (o == null) throw fail("400", "订单不存在");
        return o;
    }

    private static ShopState.OrderGoods line(ShopState.Order o, String ordersGoodsId) {
        for (ShopState.OrderGoods og : o.ordersGoodsVoList) if (og.ordersGoodsId == num(ordersGoodsId)) return og;
        throw fail("400", "订单商品不存在");
    }

    private static Object refundPage(BackendServer.Req r) {
        ShopState.Order o = order(r);
        ShopState.OrderGoods og = line(o, r.str("ordersGoodsId"));
        Map<String, Object> goods = map("goodsName", og.goodsName);
        goods.put("goodsFullSpecs", og.goodsFullSpecs == null ? "" : og.goodsFullSpecs);
        goods.put("imageSrc", og.imageSrc);
        goods.put("basePrice", og.goodsPrice);
        goods.put("buyNum", og.buyNum);
        goods.put("maxRefundPrice", og.goodsPrice * og.buyNum);
        Map<String, Object> vo = map("storeName", o.storeName);
        vo.put("ordersState", o.ordersState);
        vo.put("freightAmount", o.freightAmount);
        vo.put("ordersGoodsVoList", Arrays.asList(goods));
        List<Object> reasons = new ArrayList<>();
        for (int i = 0; i < REASONS.size(); i++) {
            Map<String, Object> reason = map("reasonId", i + 1);
            reason.put("reasonInfo", REASONS.get(i));
            reasons.add(reason);
        }
        Map<String, Object> d = map("ordersGoodsVo", goods);
        d.put("ordersVo", vo);
        d.put("refundReasonList", reasons);
        return datas(d);
    }

    /** A refund (type 1) or return (type 2) of one line of a paid order, up to the line's amount. */
    private static Object saveRefund(BackendServer.Req r, int type) {
        ShopState.Order o = order(r);
        ShopState.OrderGoods og = line(o, r.str("ordersGoodsId"));
        if (o.ordersState < 20) return failed("400", "该订单不能退款");
        if (og.refundState == 1) return failed("400", "该商品已在退款中");
        int reason = num(r.str("reasonId"));
        if (reason < 1 || reason > REASONS.size()) return failed("400", "请选择退款原因");
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(r.str("refundAmount")).replace("¥", ""));
        } catch (NumberFormatException e) {
            return failed("400", "请输入退款金额");
        }
        // at most the line's amount and the order's freight, as the form offers it
        if (amount <= 0 || amount > og.goodsPrice * og.buyNum + o.freightAmount) return failed("400", "退款金额不能超过商品金额");
        ShopState.Refund f = new ShopState.Refund();
        f.refundId = r.state.nextRefundId();
        f.refundSn = "RF" + (100000 + f.refundId);
        f.memberId = o.memberId;
        f.ordersId = o.ordersId;
        f.ordersGoodsId = og.ordersGoodsId;
        f.refundType = type;
        f.refundState = 1;
        f.goodsNum = type == 2 ? Math.max(1, num(r.str("goodsNum"))) : og.buyNum;
        f.refundAmount = amount;
        f.reasonInfo = REASONS.get(reason - 1);
        f.buyerMessage = r.str("buyerMessage");
        f.picJson = r.str("picJson");
        f.addTime = now(0);
        r.state.refunds.add(f);
        og.refundId = f.refundId;
        og.refundState = 1;
        return datas(success());
    }

    private static ShopState.Refund refund(BackendServer.Req r, String refundId) {
        ShopState.Member m = r.member();
        for (ShopState.Refund f : r.state.refunds) if (f.memberId == m.memberId && f.refundId == num(refundId)) return f;
        throw fail("400", "退款不存在");
    }

    private static String stateText(ShopState.Refund f) {
        return f.refundState == 1 ? "处理中" : f.refundState == 2 ? "退款成功" : "用户取消";
    }

    private static Map<String, Object> refundView(BackendServer.Req r, ShopState.Refund f) {
        ShopState.Order o = r.state.order(f.memberId, f.ordersId);
        Map<String, Object> v = map("refundId", f.refundId);
        v.put("refundSn", f.refundSn);
        v.put("refundType", f.refundType);
        v.put("refundAmount", f.refundAmount);
        v.put("goodsNum", f.goodsNum);
        v.put("reasonInfo", f.reasonInfo);
        v.put("buyerMessage", f.buyerMessage);
        v.put("addTime", f.addTime);
        v.put("currentStateText", stateText(f));
        v.put("showCancelRefund", f.refundState == 1 ? 1 : 0);
        v.put("storeName", o.storeName);
        v.put("goodsName", line(o, String.valueOf(f.ordersGoodsId)).goodsName);
        return v;
    }

    private static Map<String, Object> v1Refund(BackendServer.Req r, ShopState.Refund f) {
        ShopState.Order o = r.state.order(f.memberId, f.ordersId);
        Map<String, Object> v = map("tradeId", f.refundId);
        v.put("refundAmount", f.refundAmount);
        v.put("stateText", stateText(f));
        v.put("storeName", o.storeName);
        v.put("goodsName", line(o, String.valueOf(f.ordersGoodsId)).goodsName);
        v.put("reason", f.reasonInfo);
        v.put("createTime", f.addTime);
        return v;
    }

    /** Totals of a BuyDataRequestBean: goods, freight per store, and the stores' coupons that apply. */
    private static final class Calc {
        double items, freight, discount;
        final Map<Integer, Double> storeDiscount = new LinkedHashMap<>();
        final List<Object> stores = new ArrayList<>();
    }

    private static Calc calc(BackendServer.Req r, ShopState.Member m) {
        Calc c = new Calc();
        JsonObject buy = JsonParser.parseString(r.str("buyData")).getAsJsonObject();
        JsonArray storeList = buy.has("storeList") && buy.get("storeList").isJsonArray() ? buy.getAsJsonArray("storeList") : new JsonArray();
        for (JsonElement se : storeList) {
            JsonObject st = se.getAsJsonObject();
            double amount = 0;
            List<Object> lines = new ArrayList<>();
            for (JsonElement ge : st.getAsJsonArray("goodsList")) {
                JsonObject gl = ge.getAsJsonObject();
                JsonObject g = goods(r, gl.get("goodsId").getAsInt());
                if (g == null) throw fail("400", "商品不存在");
                amount += price(g) * gl.get("buyNum").getAsInt();
                lines.add(map("buyNum", gl.get("buyNum").getAsInt()));
            }
            c.items += amount;
            c.freight += amount < FREE_FREIGHT ? FREIGHT : 0;
            int voucherId = st.has("voucherId") ? st.get("voucherId").getAsInt() : 0;
            for (ShopState.CouponTemplate t : r.state.couponTemplates) {
                if (t.templateId == voucherId && t.storeId == st.get("storeId").getAsInt() && t.claimedBy.contains(m.memberId) && amount >= t.limitAmount) {
                    double d = Math.min(t.templatePrice, amount);
                    c.discount += d;
                    c.storeDiscount.put(t.storeId, d);
                }
            }
            c.stores.add(map("buyGoodsItemVoList", lines));
        }
        return c;
    }

    private static Map<String, Object> newStore(BackendServer.Req r, ShopState.Member m, int storeId) {
        Map<String, Object> store = map("storeId", storeId);
        store.put("storeName", storeName(r, storeId));
        store.put("inValid", 0);
        store.put("buyItemAmount", 0.0);
        store.put("buyGoodsItemVoList", new ArrayList<>());
        List<Object> vouchers = new ArrayList<>();
        for (ShopState.CouponTemplate t : r.state.couponTemplates) {
            if (t.storeId != storeId || !t.claimedBy.contains(m.memberId)) continue;
            Map<String, Object> v = map("voucherId", t.templateId);
            v.put("price", t.templatePrice);
            v.put("limitAmount", t.limitAmount);
            v.put("limitText", "满" + t.limitAmount + "可用");
            v.put("startTime", t.useStartTime);
            v.put("endTime", t.useEndTime);
            v.put("useEnable", 1);
            vouchers.add(v);
        }
        store.put("voucherVoList", vouchers);
        return store;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> m, String key) {
        return (List<Object>) m.get(key);
    }

    private static Map<String, Object> payType(String bankId, String name, int sort) {
        Map<String, Object> p = map("BankId", bankId);
        p.put("Name", name);
        p.put("IconUrl", "");
        p.put("Sort", sort);
        return p;
    }

    private static Map<String, Object> trace(String context, String time) {
        Map<String, Object> t = map("context", context);
        t.put("time", time);
        return t;
    }

    private static JsonObject goods(BackendServer.Req r, int goodsId) {
        for (JsonElement e : r.state.catalogue.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return e.getAsJsonObject();
        }
        return null;
    }

    private static double price(JsonObject g) {
        return g.get("price").getAsDouble();
    }

    private static String storeName(BackendServer.Req r, int storeId) {
        for (JsonElement e : r.state.catalogue.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("storeId").getAsInt() == storeId) return e.getAsJsonObject().get("storeName").getAsString();
        }
        return "";
    }

    private static String now(long plusMillis) {
        return new Timestamp(System.currentTimeMillis() + plusMillis).toString().substring(0, 19);
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** A BaseResponseBean failure: the message in datas.error, which the screens show. */
    private static Map<String, Object> failed(String code, String msg) {
        Map<String, Object> m = map("code", code);
        m.put("datas", map("error", msg));
        return m;
    }
}
