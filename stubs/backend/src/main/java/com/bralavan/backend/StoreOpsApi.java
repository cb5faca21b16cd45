// Stand-in for the shop server: the running of a member's cloud store (UNI02) beside StoreManageApi.
// Complaints against the store (appeal, negotiation), its goods (shelve, recommend), its operational
// data (goods ranking, operation report, settlement report) and its guarantee (a new guarantor when
// the present one can't be reached or refused), all on ShopState.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.StoreManageApi.amount;
import static com.bralavan.backend.StoreManageApi.empty;
import static com.bralavan.backend.StoreManageApi.map;
import static com.bralavan.backend.StoreManageApi.result;
import static com.bralavan.backend.StoreManageApi.store;

import com.google.gson.JsonElement;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoreOpsApi {

    static void register(BackendServer s) {
        // StatStoreOrdersNumBean: refunds and returns still to handle, as text
        s.on("GET", "/v1/uni02_store/statStoreOrdersNum", r -> {
            int refunds = 0, returns = 0, orders = 0;
            ShopState.Uni02Store st = store(r);
            for (ShopState.Uni02Refund f : st.refunds) {
                if (!StoreManageApi.finished(f) && f.refundType == 1) refunds++;
                if (!StoreManageApi.finished(f) && f.refundType == 2) returns++;
            }
            for (ShopState.Uni02Order o : st.orders) if (o.ordersState == 20) orders++;
            Map<String, Object> b = map("refundNum", String.valueOf(refunds));
            b.put("returnNum", String.valueOf(returns));
            b.put("storeOrdersNum", orders);
            return result(200, "success", b);
        });

        // UNI02GetComplaintReqeustBody {complainState default/doing/finish/cancel} -> UNI02ComplaintBean
        s.on("POST", "/v1/uni02_store/complain/list", r -> {
            ShopState.Uni02Store st = store(r);
            String state = r.str("complainState");
            List<Map<String, Object>> body = new ArrayList<>();
            for (ShopState.Uni02Complaint c : st.complaints) {
                int cs = c.complainState;
                if ("doing".equals(state) && (cs == 0 || cs == 50) || "finish".equals(state) && cs != 50
                        || "cancel".equals(state) && cs != 0) continue;
                body.add(complaint(st, c));
            }
            return result(200, "success", body);
        });
        // UNI02ComplaintDetailBean: the complaint, its order and the refund it is about
        s.on("GET", "/v1/uni02_store/complain/info/{complainId}", r -> {
            ShopState.Uni02Store st = store(r);
            ShopState.Uni02Complaint c = complaint(st, r.args.get(0));
            ShopState.Uni02Refund f = StoreManageApi.refund(st, String.valueOf(c.refundId));
            ShopState.Uni02Order o = StoreManageApi.order(st, String.valueOf(f.ordersId));
            Map<String, Object> item = map("refundId", f.refundId);
            item.put("refundSn", f.refundId);
            item.put("reasonInfo", f.buyerMessage);
            item.put("buyerMessage", f.buyerMessage);
            item.put("refundAmount", f.refundAmount);
            Map<String, Object> vo = map("ordersId", o.ordersId);
            vo.put("ordersAmount", amount(o));
            vo.put("refundItemVo", item);
            Map<String, Object> b = map("complain", complaint(st, c));
            b.put("ordersVo", vo);
            return result(200, "success", b);
        });
        // PostAppealReqeustBody: the store answers a complaint once; it then goes to talks and arbitration
        s.on("POST", "/v1/uni02_store/complain/access", r -> {
            ShopState.Uni02Complaint c = complaint(store(r), r.str("complainId"));
            if (c.complainState != 20) throw fail("400", "该投诉当前不能申诉");
            if (empty(r.str("accusedContent"))) throw fail("400", "请填写申诉内容");
            c.accusedContent = r.str("accusedContent");
            c.accusedImages = r.str("accusedImages");
            c.complainState = 30;
            return result(200, "申诉已提交", null);
        });
        // PostTalkReqeustBody: a message of the store in the negotiation, while it is open
        s.on("POST", "/v1/uni02_store/complain/talk/save", r -> {
            ShopState.Uni02Store st = store(r);
            ShopState.Uni02Complaint c = complaint(st, r.str("complainId"));
            if (c.complainState != 30 && c.complainState != 40) throw fail("400", "该投诉当前不能发起对话");
            if (empty(r.str("talkContent"))) throw fail("400", "消息内容不能为空");
            c.talks.add(new String[]{st.storeName, r.str("talkContent"), r.str("proofUrl"), now()});
            return result(200, "发送成功", null);
        });
        // form refundId (the complaint's id) -> BaseResponseBean<TalkListBean> in datas
        s.on("POST", "/member/complain/talk/list", r -> {
            List<Map<String, Object>> talks = new ArrayList<>();
            for (String[] t : complaint(store(r), r.str("refundId")).talks) {
                Map<String, Object> e = map("talkUser", t[0]);
                e.put("talkContent", t[1]);
                e.put("proofUrl", t[2]);
                e.put("talkTime", t[3]);
                talks.add(e);
            }
            Map<String, Object> out = map("code", "200");
            out.put("datas", map("talkList", talks));
            return out;
        });

        // UNI02GoodsManagerBean: default all, online on sale, offline in the warehouse; ?goodsName filters
        s.on("GET", "/v1/uni02_store/goodList/{state}", r -> {
            String state = r.args.get(0), name = r.str("goodsName");
            List<Map<String, Object>> body = new ArrayList<>();
            for (ShopState.Uni02Goods g : store(r).goods) {
                if ("online".equals(state) && g.goodsState != 1 || "offline".equals(state) && g.goodsState != 0) continue;
                if (!empty(name) && !g.goodsName.contains(name.trim())) continue;
                Map<String, Object> e = map("commonId", g.commonId);
                e.put("goodsName", g.goodsName);
                e.put("goodsPrice", g.goodsPrice);
                e.put("supplyPrice", g.supplyPrice);
                e.put("v", g.v);
                e.put("specJson", g.specJson);
                e.put("goodsState", g.goodsState);
                e.put("isCommend", g.isCommend);
                body.add(e);
            }
            return result(200, "success", body);
        });
        // UNI02UpLoadGoodsRequestBody {commonIds, goodsState 1 shelve / 0 unshelve}
        s.on("POST", "/v1/uni02_store/updateGoodsState", r -> {
            ShopState.Uni02Store st = store(r);
            String state = r.str("goodsState");
            if (!"0".equals(state) && !"1".equals(state)) throw fail("400", "状态不正确");
            List<ShopState.Uni02Goods> picked = new ArrayList<>();
            if (r.body.has("commonIds")) for (JsonElement id : r.body.getAsJsonArray("commonIds")) picked.add(goods(st, id.getAsString()));
            if (picked.isEmpty()) throw fail("400", "请选择商品");
            for (ShopState.Uni02Goods g : picked) g.goodsState = Integer.parseInt(state);
            return result(200, "1".equals(state) ? "上架成功" : "下架成功", null);
        });
        // UNI02GoodsCommentRequestBean {commonId, isCommend 1/0}: only goods on sale are recommended
        s.on("POST", "/v1/uni02_store/updateIsCommend", r -> {
            ShopState.Uni02Goods g = goods(store(r), r.str("commonId"));
            boolean on = "1".equals(r.str("isCommend"));
            if (on && g.goodsState != 1) throw fail("400", "仓库中的商品不能推荐");
            g.isCommend = on ? 1 : 0;
            return result(200, on ? "推荐成功" : "已取消推荐", null);
        });

        // UNI02GoodsRankBean: the goods sold (paid orders) by pieces sold, a page at a time
        s.on("GET", "/v1/uni02Stat/goodsHotTop", r -> {
            Map<String, Map<String, Object>> byName = new LinkedHashMap<>();
            for (ShopState.Uni02Order o : store(r).orders) {
                if (o.ordersState < 20) continue;
                Map<String, Object> e = byName.computeIfAbsent(o.goodsName, n -> map("goodsName", n));
                e.put("hotNum", (Integer) e.getOrDefault("hotNum", 0) + o.buyNum);
                e.put("price", o.goodsPrice);
            }
            List<Map<String, Object>> all = new ArrayList<>(byName.values());
            all.sort((a, b) -> (Integer) b.get("hotNum") - (Integer) a.get("hotNum"));
            return result(200, "success", page(all, r));
        });
        // UNI02OperationReportTotalBean: takings and number of the paid orders
        s.on("GET", "/v1/uni02Stat/report", r -> {
            double sales = 0;
            int n = 0;
            for (ShopState.Uni02Order o : store(r).orders) {
                if (o.ordersState < 20) continue;
                sales += amount(o);
                n++;
            }
            Map<String, Object> b = map("sales", sales);
            b.put("ordersNum", n);
            return result(200, "success", b);
        });
        // ?queryParam=yyyy-MM -> UNI02OperationReportSaleNumBean: the takings of each day of that month
        s.on("GET", "/v1/uni02Stat/reportSale", r -> {
            YearMonth month = month(r.str("queryParam"));
            List<String> dates = new ArrayList<>();
            List<Double> prices = new ArrayList<>();
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                String day = month.atDay(d).toString();
                double sum = 0;
                for (ShopState.Uni02Order o : store(r).orders) if (o.ordersState >= 20 && day(o).equals(day)) sum += amount(o);
                dates.add(day.substring(5));
                prices.add(sum);
            }
            Map<String, Object> b = map("dateList", dates);
            b.put("priceList", prices);
            return result(200, "success", b);
        });
        // ?queryParam=yyyy-MM -> UNI02OperationReportDetail: that month's paid orders, newest first
        s.on("GET", "/v1/uni02Stat/reportSaleDetails", r -> {
            String month = month(r.str("queryParam")).toString();
            List<Map<String, Object>> body = new ArrayList<>();
            for (ShopState.Uni02Order o : store(r).orders) {
                if (o.ordersState < 20 || !day(o).startsWith(month)) continue;
                Map<String, Object> e = map("goodsName", o.goodsName);
                e.put("date", day(o));
                e.put("price", amount(o));
                body.add(0, e);
            }
            return result(200, "success", body);
        });
        // ?queryParam= "" / yyyy / yyyy-MM / yyyy-MM-dd -> CTJiSuanBaoBiaoBean: the finished (settled) orders of that period
        s.on("GET", "/v1/uni02Stat/settlementReport", r -> {
            String period = r.str("queryParam") == null ? "" : r.str("queryParam");
            double prices = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (ShopState.Uni02Order o : store(r).orders) {
                if (o.ordersState != 40 || !day(o).startsWith(period)) continue;
                prices += amount(o);
                Map<String, Object> e = map("ordersSn", String.valueOf(o.ordersId));
                e.put("date", day(o));
                e.put("price", amount(o));
                rows.add(e);
            }
            Map<String, Object> b = map("prices", prices);
            b.put("page", page(rows, r));
            return result(200, "success", b);
        });
        // UNI02SettlementReportTotal: all that was ever settled
        s.on("GET", "/v1/uni02Stat/settlementReportTotal", r -> {
            double total = 0;
            for (ShopState.Uni02Order o : store(r).orders) if (o.ordersState == 40) total += amount(o);
            return result(200, "success", map("pricesTotal", total));
        });

        // RequestResutleBaseBean: the guarantor can't be reached; the waiting request goes one up the invite chain
        s.on("GET", "/v1/myEnsure/replaceEnsure", r -> {
            nextGuarantor(r, 2);
            return result(200, "已为您更换担保人", null);
        });
        // UNI02DanBaoShengJiBean: the guarantor refused; the request goes one up the invite chain
        s.on("POST", "/v1/uni02_store/upEnsure", r -> {
            Map<String, Object> b = map("data", StoreManageApi.guarantorInfo(nextGuarantor(r, 3)));
            b.put("success", true);
            return result(200, "担保升级已提交", b);
        });
    }

    /** Hands the member's guarantee request in state `from` to their guarantor's inviter, to answer anew. */
    private static ShopState.Member nextGuarantor(BackendServer.Req r, int from) {
        ShopState.Member m = r.member();
        ShopState.GuaranteeRequest q = r.state.guaranteeOf(m.memberName);
        if (q == null) throw fail("610", "您还没有申请入驻");
        if (q.ensureStatus != from) throw fail("400", from == 2 ? "担保人已答复" : "担保人未拒绝担保");
        ShopState.Member now = StoreManageApi.guarantor(r, m), next = null;
        for (ShopState.Member g : r.state.members) if (now != null && g.memberId == now.inviteId && g.memberId != m.memberId) next = g;
        if (next == null) throw fail("400", "没有更高一级的担保人");
        q.guarantorId = next.memberId;
        q.ensureStatus = 2;
        return next;
    }

    private static Map<String, Object> complaint(ShopState.Uni02Store st, ShopState.Uni02Complaint c) {
        ShopState.Uni02Refund f = StoreManageApi.refund(st, String.valueOf(c.refundId));
        ShopState.Uni02Order o = StoreManageApi.order(st, String.valueOf(f.ordersId));
        Map<String, Object> e = map("complainId", c.complainId);
        e.put("refundId", c.refundId);
        e.put("ordersId", o.ordersId);
        e.put("complainState", c.complainState);
        e.put("complainStateName", c.complainState == 20 ? "待申诉" : c.complainState == 30 ? "对话中"
                : c.complainState == 40 ? "待仲裁" : c.complainState == 50 ? "已完成" : "已撤销");
        e.put("accuserName", c.accuserName);
        e.put("accuserContent", c.accuserContent);
        e.put("accuserTime", c.accuserTime);
        e.put("accusedName", st.storeName);
        e.put("accusedContent", c.accusedContent);
        e.put("accusedImages", c.accusedImages);
        e.put("goodsName", o.goodsName);
        e.put("buyNum", o.buyNum);
        e.put("resultText", f.sellerState == 3 ? "已拒绝退款" : f.sellerState == 2 ? "已同意退款" : "待处理");
        return e;
    }

    private static ShopState.Uni02Complaint complaint(ShopState.Uni02Store st, String id) {
        for (ShopState.Uni02Complaint c : st.complaints) if (String.valueOf(c.complainId).equals(id)) return c;
        throw fail("404", "投诉不存在");
    }

    private static ShopState.Uni02Goods goods(ShopState.Uni02Store st, String id) {
        for (ShopState.Uni02Goods g : st.goods) if (String.valueOf(g.commonId).equals(id)) return g;
        throw fail("404", "商品不存在");
    }

    /** The page ?page (from 1) of ?pageSize rows, in the shape currPage, pageSize, totalCount, totalPage, list. */
    private static Map<String, Object> page(List<Map<String, Object>> all, BackendServer.Req r) {
        int page = Math.max(1, Integer.parseInt(r.str("page"))), size = Math.max(1, Integer.parseInt(r.str("pageSize")));
        Map<String, Object> p = map("currPage", page);
        p.put("pageSize", size);
        p.put("totalCount", all.size());
        p.put("totalPage", (all.size() + size - 1) / size);
        p.put("list", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
        return p;
    }

    private static YearMonth month(String s) {
        try {
            return YearMonth.parse(String.valueOf(s));
        } catch (DateTimeParseException e) {
            throw fail("400", "请选择月份");
        }
    }

    /** The order's day, yyyy-MM-dd, or "" without a time. */
    private static String day(ShopState.Uni02Order o) {
        return o.createTime == null ? "" : o.createTime.substring(0, 10);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
