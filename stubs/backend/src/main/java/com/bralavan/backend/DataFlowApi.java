// Stand-in for the shop server: the data-rights centre (ui/dataflow). Each member's records live
// in ShopState.dataCentres; the member levels, data-flow plans, agency regions and strategic
// projects below are the stand-in's own small catalogue.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.data;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each member's rows in a Centre made on first use, and routes filter them by month or key,
 * page them and edit them in place. Some flows need calls in order: a quota applied for (State 2)
 * is signed by opening its Sign link (State 1) before Pdf shows it, and a face flow from getFace
 * must be completed on facePage before one checkFace call consumes it. orderConfirm groups open
 * goods payments into a withdrawal, which withdraw moves to state 20. A member holds at most one
 * unpaid order of each kind, and a paid agency order marks its region taken for all members.
 */
public final class DataFlowApi {

    /** A member's records; each row is a map with the field names of the app's bean for it. */
    public static class Centre {
        /** V ledger of the store (VStoreDataFlowBean rows; VType 1 green, 2 red, 3 yellow). */
        public List<Map<String, Object>> vRecords = new ArrayList<>();
        /** Business group V by month (BusinessGroupDataFlowBean rows: Add_Mon, Jf, New_Jf). */
        public List<Map<String, Object>> groupMonths = new ArrayList<>();
        /** Retail revenue by month (MyRetailRevenueBean rows, with their DetailItems). */
        public List<Map<String, Object>> revenues = new ArrayList<>();
        /** Support amounts by month (MyEPSSupportBean rows: Amt, OtherIncome, DeductMoney). */
        public List<Map<String, Object>> supports = new ArrayList<>();
        /** Support quotas (ESPSupportQuotaBean rows): State -1/0 open, 2 to sign, 1 signed. */
        public List<Map<String, Object>> quotas = new ArrayList<>();
        /** Sold orders whose payment is due to the member (originId, settAmt...; drawId once applied for). */
        public List<Map<String, Object>> goodsPayments = new ArrayList<>();
        /** Applications to transfer goods payments out (PaymentOfGoodWithdrawBean rows). */
        public List<Map<String, Object>> withdrawals = new ArrayList<>();
        public List<Map<String, Object>> contracts = new ArrayList<>();
        public List<Map<String, Object>> coolings = new ArrayList<>();
        public List<Map<String, Object>> receipts = new ArrayList<>();
        /** V+ plan: share records (MyRecordBean rows); signed once the plan contract is signed. */
        public List<Map<String, Object>> shares = new ArrayList<>();
        public boolean shareSigned;
        /** Face-check flows (flowId: whether its face page was completed). */
        public Map<String, Boolean> faceFlows = new LinkedHashMap<>();
        /** Bookings of data-flow plans, agency orders and strategic-project orders. */
        public List<Map<String, Object>> planOrders = new ArrayList<>();
        public List<Map<String, Object>> agentOrders = new ArrayList<>();
        public List<Map<String, Object>> projectOrders = new ArrayList<>();
    }

    /** Member levels by the business group's V: level, name, V needed. */
    static final Object[][] LEVELS = {{0, "会员", 0d}, {1, "一星", 1000d}, {2, "二星", 5000d}, {3, "三星", 20000d}, {4, "四星", 50000d}};
    /** Data-flow plans: id, name, price, V, goods (id, name, price, V). */
    static final Object[][] PLANS = {
            {1, "数据流量套餐A", 1000d, 100d, new Object[][]{{11, "干红葡萄酒", 500d, 50d}, {12, "干白葡萄酒", 500d, 50d}}},
            {2, "数据流量套餐B", 3000d, 300d, new Object[][]{{13, "珍藏干红", 3000d, 300d}}}};
    /** Agency regions: code, name, type (10 province, 20 city, 30 county), parent code. */
    static final String[][] REGIONS = {
            {"440000", "广东省", "10", ""}, {"440100", "广州市", "20", "440000"}, {"440106", "天河区", "30", "440100"},
            {"440104", "越秀区", "30", "440100"}, {"440300", "深圳市", "20", "440000"}, {"440305", "南山区", "30", "440300"},
            {"330000", "浙江省", "10", ""}, {"330100", "杭州市", "20", "330000"}, {"330106", "西湖区", "30", "330100"}};
    static final Map<Integer, Double> AGENT_FEES = Map.of(10, 100000d, 20, 50000d, 30, 20000d);
    /** Strategic projects: id, name, price, V. */
    static final Object[][] PROJECTS = {{215, "战略项目", 10000d, 1000d}, {2527, "战略项目", 10000d, 1000d}};

    public static Centre centre(ShopState s, int memberId) {
        return s.dataCentres.computeIfAbsent(memberId, k -> new Centre());
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void register(BackendServer s) {
        s.on("GET", "/UserAccount/AllLevel", r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] l : LEVELS) list.add(level(l));
            return data(list);
        });
        // VStoreDataFlowBean: the store's V records of the month and kind, extendData1 their sum
        s.on("GET", "/v1/dCenter/getJifenList", r -> {
            int type = num(r, "vTypeId");
            List<Map<String, Object>> rows = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> v : c(r).vRecords) {
                if (!String.valueOf(v.get("AddTime")).replace("-", "").startsWith(r.params.getOrDefault("month", ""))) continue;
                if (type != 0 && ((Number) v.get("VType")).intValue() != type) continue;
                rows.add(v);
                sum += ((Number) v.get("JiFen")).doubleValue();
            }
            Map<String, Object> b = page(r, rows);
            b.put("extendData1", sum);
            return ok(b);
        });
        s.on("GET", "/v1/dCenter/getLevelLogList", r -> ok(page(r, byMonth(r, c(r).groupMonths, "Add_Mon"))));
        s.on("GET", "/v1/dCenter/getFanLiShopList", r -> ok(page(r, byMonth(r, c(r).revenues, "TJ_MON"))));
        s.on("GET", "/v1/dCenter/getFanLiShopDetail/{id}", r -> {
            Map<String, Object> m = byId(c(r).revenues, r.args.get(0));
            return ok(row("data", row("TJ_MON", m.get("TJ_MON"), "Tax", m.get("Tax"), "DaiKuan", m.get("DaiKuan"),
                    "TotalLixi", m.get("LiXi"), "AlreadySend", m.get("AlreadySend"), "DetailItems", m.get("DetailItems"))));
        });
        s.on("GET", "/v1/dCenter/getFanLiGroupListV2", r -> {
            for (Map<String, Object> m : c(r).supports) m.put("LastAmt", d(m, "Amt") + d(m, "OtherIncome") - d(m, "DeductMoney"));
            return ok(page(r, byMonth(r, c(r).supports, "TJ_MON")));
        });
        s.on("GET", "/v1/dCenter/getFanLiGroupDetailV2/{id}", r -> {
            Map<String, Object> m = byId(c(r).supports, r.args.get(0));
            String mon = String.valueOf(m.get("TJ_MON"));
            // the month's record with its parts (SameFanLi, Tax, LiXi... as stored), its name and what is paid out
            Map<String, Object> b = new LinkedHashMap<>(m);
            b.put("TjMonName", mon.substring(0, 4) + "年" + mon.substring(4) + "月");
            b.put("LastAmt", d(m, "Amt") + d(m, "OtherIncome") - d(m, "DeductMoney"));
            return ok(row("data", b));
        });
        s.on("GET", "/v1/dCenter/getSupportAmtList", r -> ok(page(r, byMonth(r, c(r).quotas, "Tj_Mon"))));
        // Applying for an open quota: it waits for the signature; Data is the signing page
        s.on("POST", "/SettSuportAmt/SettSupportAmtApplyV3", r -> {
            Map<String, Object> q = byId(c(r).quotas, r.str("id"));
            int st = ((Number) q.get("State")).intValue();
            if (st != -1 && st != 0) throw fail("400", "该额度已申请");
            q.put("State", 2);
            q.put("StateName", "待签约");
            return data(signUrl(r, q));
        });
        s.on("GET", "/SettSuportAmt/GetSignUrl", r -> {
            Map<String, Object> q = byId(c(r).quotas, r.str("id"));
            if (((Number) q.get("State")).intValue() != 2) throw fail("400", "该额度无需签约");
            return data(signUrl(r, q));
        });
        // The signing page (the e-sign service is not rebuilt): opening it signs the quota
        s.on("GET", "/SettSuportAmt/Sign", r -> {
            Map<String, Object> q = byId(centre(r.state, Integer.parseInt(r.str("member"))).quotas, r.str("id"));
            q.put("State", 1);
            q.put("StateName", "已签约");
            q.put("Amt_Ok", q.get("Amt"));
            q.put("ShowPdfUrl", "http://" + r.headers.getFirst("Host") + "/SettSuportAmt/Pdf?id=" + q.get("Id") + "&member=" + r.str("member"));
            return ok("签约成功");
        });
        // The signed support agreement that the viewer opens (no token): the member's signed quota row (404 for one not held or not signed)
        s.on("GET", "/SettSuportAmt/Pdf", r -> {
            ShopState.Member m = ProfileApi.byId(r, BackendServer.num(r.str("member")));
            for (Map<String, Object> q : m == null ? new ArrayList<Map<String, Object>>() : centre(r.state, m.memberId).quotas) {
                if (!String.valueOf(q.get("Id")).equals(r.str("id")) || ((Number) q.get("State")).intValue() != 1) continue;
                return Pdf.page("V+创业扶持协议书", "会员", m.memberName, "姓名", m.realName, "扶持月份", q.get("Tj_Mon"),
                        "扶持额度", q.get("Amt"), "签约额度", q.get("Amt_Ok"), "状态", q.get("StateName"));
            }
            return null;
        });
        // FaceRecognitionBean: starts a face-check flow; authUrl is its face page
        s.on("POST", "/v1/dCenter/getFace", r -> {
            String flowId = "F" + System.nanoTime();
            c(r).faceFlows.put(flowId, false);
            String url = "http://" + r.headers.getFirst("Host") + "/v1/dCenter/facePage?flowId=" + flowId + "&member=" + r.member().memberId;
            return ok(row("flowId", flowId, "authUrl", url, "originalUrl", url));
        });
        // The face page (the face service is not rebuilt): opening it completes the flow, then it
        // sends the browser back to the return address, which lies off the face service's host:
        // here this machine under its other name, localhost
        s.on("GET", "/v1/dCenter/facePage", r -> {
            Centre c = centre(r.state, Integer.parseInt(r.str("member")));
            if (c.faceFlows.replace(r.str("flowId"), true) == null) throw fail("400", "人脸识别流程不存在");
            String host = r.headers.getFirst("Host");
            return java.net.URI.create("http://localhost" + host.substring(host.lastIndexOf(':')) + "/v1/dCenter/faceBack?flowId=" + r.str("flowId"));
        });
        s.on("GET", "/v1/dCenter/faceBack", r -> ok("人脸识别已完成"));
        // CheckFaceRecognitionBean: a completed flow passes once; the V+ plan's check submits its agreement
        s.on("POST", "/v1/dCenter/applyShareCheckFace/{flowId}", r -> {
            faceChecked(r);
            c(r).shareSigned = true;
            return message("人脸识别通过，协议已递交");
        });
        s.on("POST", "/v1/dCenter/checkFace/{flowId}", r -> {
            faceChecked(r);
            return message("人脸识别通过");
        });
        // Goods payments: sold orders (originId, settAmt...) are applied for together; an application
        // (state 3 to transfer, 20 transferring, -1/4 failed) goes to a bank card with the pay password
        s.on("GET", "/api/pay/withDrawByOrderConfirm/getCanApplyPrice", r -> {
            double sum = 0;
            for (Map<String, Object> p : c(r).goodsPayments) if (p.get("drawId") == null) sum += d(p, "settAmt");
            return data(sum);
        });
        s.on("GET", "/api/pay/withDrawByOrderConfirm/getOrderConfirmList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : c(r).goodsPayments) if (p.get("drawId") == null) rows.add(p);
            return data(row("list", slice(r, rows)));
        });
        s.on("GET", "/api/pay/withDrawByOrderConfirm/getAllOrder", r -> data(row("list", slice(r, c(r).goodsPayments))));
        s.on("POST", "/api/pay/withDrawByOrderConfirm/orderConfirm", r -> {
            Centre c = c(r);
            int id = c.withdrawals.size() + 1;
            double sum = 0;
            for (Map<String, Object> p : c.goodsPayments) {
                if (p.get("drawId") != null) continue;
                p.put("drawId", id);
                sum += d(p, "settAmt");
            }
            if (sum < 100) throw fail("400", "可申请货款不足100元");
            c.withdrawals.add(0, row("id", id, "settAmt", sum, "applyTime", now(), "state", 3, "stateName", "待转出", "remark", ""));
            return data(id);
        });
        s.on("GET", "/api/pay/withDrawByOrderConfirm/getList", r -> data(row("list", slice(r, c(r).withdrawals))));
        s.on("GET", "/api/pay/withDrawByOrderConfirm/getOrderConfirmListByDrawId", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : c(r).goodsPayments) if (String.valueOf(p.get("drawId")).equals(r.str("drawId"))) rows.add(p);
            return data(row("total", rows.size(), "list", slice(r, rows)));
        });
        s.on("GET", "/api/pay/withDrawByOrderConfirm/getBankList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < r.state.bankCards.size(); i++) {
                ShopState.BankCard b = r.state.bankCards.get(i);
                if (b.memberId == r.member().memberId) list.add(row("bank", b.bankName, "bankAccount", b.bankAccount, "id", String.valueOf(i), "defaultX", b.defaultX));
            }
            return data(list);
        });
        // BySupportAmtWithdrawBody {merDrawId (the card's id), serviceId (the application), pwd}
        s.on("POST", "/api/pay/withDrawByOrderConfirm/withdraw", r -> {
            ShopState.Member m = r.member();
            String pwd = r.state.payPasswords.get(m.memberId);
            if (pwd == null) throw fail("400", "请先设置支付密码");
            if (!pwd.equals(r.str("pwd"))) throw fail("400", "支付密码错误");
            String card = String.valueOf(r.str("merDrawId"));
            if (!card.matches("\\d+") || Integer.parseInt(card) >= r.state.bankCards.size()
                    || r.state.bankCards.get(Integer.parseInt(card)).memberId != m.memberId) throw fail("400", "请选择银行卡");
            Map<String, Object> w = byKey(c(r).withdrawals, "id", r.str("serviceId"));
            int st = ((Number) w.get("state")).intValue();
            if (st != 3 && st != -1 && st != 4) throw fail("400", "该申请不能转出");
            w.put("state", 20);
            w.put("stateName", "转出中");
            return data("转出申请已提交");
        });
        // Contracts: 10 to sign, 100 signed
        s.on("GET", "/vapi/Contract/GetContractList", r -> list(r, c(r).contracts));
        s.on("POST", "/vapi/Contract/ContractSign", r -> {
            Map<String, Object> m = byKey(c(r).contracts, "Id", r.str("id"));
            if (((Number) m.get("ContractStatusTypeId")).intValue() != 10) throw fail("400", "合同已签署");
            m.put("ContractStatusTypeId", 100);
            return data("签署成功");
        });
        // Cooling-off period: a waiver ends it for the order
        s.on("GET", "/vapi/CoolingPeriod/GetCoolingPeriodListByUser", r -> list(r, c(r).coolings));
        s.on("POST", "/vapi/CoolingPeriod/Skip", r -> {
            Map<String, Object> m = byKey(c(r).coolings, "OrderMixId", r.str("OrderSn"));
            if (!Boolean.TRUE.equals(m.get("CanApply"))) throw fail("400", "该订单不在冷静期内");
            m.put("CanApply", false);
            return row("Success", true, "Message", "已放弃冷静期");
        });
        s.on("GET", "/vapi/Contract/GeReceiptList", r -> list(r, c(r).receipts));
        // V+ incentive plan
        s.on("GET", "/v1/dCenter/shareGetUserData", r -> {
            Centre c = c(r);
            int sum = 0, usable = 0, got = 0;
            for (Map<String, Object> m : c.shares) {
                sum += ((Number) m.get("ShareNum")).intValue();
                usable += ((Number) m.get("UsableNum")).intValue();
                got += ((Number) m.get("GetNum")).intValue();
            }
            return ok(row("success", true, "data", row("ShareNumSum", sum, "ShareNumAll", 1000000, "ShareXQNumSum", usable,
                    "ShareNumPrice", 1.0, "ShareNextYearNum", 0, "ShareUserNumSum", got,
                    "CheckV", r.state.vAccount(r.member().memberId).checkV)));
        });
        s.on("GET", "/v1/dCenter/checkShare", r -> ok(c(r).shareSigned ? row("btn", "showPdf", "pdfUrl", "http://" + r.headers.getFirst("Host") + "/v1/dCenter/sharePdf?member=" + r.member().memberId) : row("btn", "apply", "pdfUrl", "")));
        // The submitted V+ plan agreement that the viewer opens (no token); 404 before the member submitted it
        s.on("GET", "/v1/dCenter/sharePdf", r -> {
            ShopState.Member m = ProfileApi.byId(r, BackendServer.num(r.str("member")));
            if (m == null || !centre(r.state, m.memberId).shareSigned) return null;
            return Pdf.page("V+激励计划协议书", "会员", m.memberName, "姓名", m.realName, "手机号", m.mobile, "协议状态", "已递交");
        });
        s.on("GET", "/v1/dCenter/shareGetUserList", r -> ok(page(r, c(r).shares)));
        // Data-flow plans and their bookings: 1 unpaid, 5 paid, 0 closed, 6 refund applied
        s.on("POST", "/vapi/ProductMix/GetProductMixList", r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] p : PLANS) list.add(row("Id", p[0], "Name", p[1], "PicURL", "", "ProductPrice", p[2], "ProductPV", p[3], "FreeShipping", true, "IsAllPrice", true));
            int size = Math.max(1, r.body.has("PageSize") ? r.body.get("PageSize").getAsInt() : 20), idx = Math.max(1, r.body.has("PageIndex") ? r.body.get("PageIndex").getAsInt() : 1);
            return row("Data", list.subList(Math.min(list.size(), (idx - 1) * size), Math.min(list.size(), idx * size)), "HasNextPage", idx * size < list.size());
        });
        s.on("GET", "/vapi/ProductMix/ShoppingCart", r -> {
            Object[] p = plan(num(r, "id"));
            List<Object> goods = new ArrayList<>();
            for (Object[] g : (Object[][]) p[4]) goods.add(row("ProductMixId", p[0], "ProductId", g[0], "ProductName", g[1], "SalePrice", g[2], "SalePV", g[3], "BuyNum", 1));
            return data(row("Name", p[1], "ProductPrice", p[2], "ProductPV", p[3], "ProductMixDetailModels", goods));
        });
        // PostShoppingCartBody: books the plan with the goods counts of ProductJson; Data is the order id
        s.on("POST", "/vapi/ProductMix/ShoppingCart", r -> {
            Object[] p = plan(Integer.parseInt(String.valueOf(r.str("ProductMixId"))));
            Centre c = c(r);
            for (Map<String, Object> o : c.planOrders) if (((Number) o.get("OrderStatusTypeId")).intValue() == 1) throw fail("400", "您有订单未付款，请先处理");
            JsonArray items = JsonParser.parseString(String.valueOf(r.str("ProductJson"))).getAsJsonArray();
            double price = 0, v = 0;
            List<Object> lines = new ArrayList<>();
            for (JsonElement e : items) {
                int gid = e.getAsJsonObject().get("ProductId").getAsInt(), n = e.getAsJsonObject().get("StorageNum").getAsInt();
                for (Object[] g : (Object[][]) p[4]) {
                    if ((int) g[0] != gid) continue;
                    price += (double) g[2] * n;
                    v += (double) g[3] * n;
                    lines.add(row("ProductName", g[1], "OrderNum", n, "SalePrice", g[2], "SalePV", g[3]));
                }
            }
            if (lines.isEmpty()) throw fail("400", "请选择商品");
            String id = "M" + System.currentTimeMillis() % 100000000 + c.planOrders.size();
            c.planOrders.add(0, row("ProductMixName", p[1], "OrderMixId", id, "TotalPrice", price, "TotalV", v, "OrderMixDate", now(),
                    "OrderStatusTypeName", "待支付", "OrderStatusTypeId", 1, "Sendfee", 0, "BuyNum", 1, "PayPrice", price, "TranDate", "",
                    "OrderProductMixDetailList", lines));
            return data(id);
        });
        s.on("GET", "/vapi/UserOrder/GetOrderList", r -> list(r, c(r).planOrders));
        s.on("POST", "/vapi/UserOrder/OrderClose", r -> close(byKey(c(r).planOrders, "OrderMixId", r.str("orderId")), "OrderStatusTypeId", "OrderStatusTypeName", 1));
        s.on("POST", "/vapi/UserOrder/OrderRefundApply", r -> refund(byKey(c(r).planOrders, "OrderMixId", r.str("orderId")), "OrderStatusTypeId", "OrderStatusTypeName"));
        // The amount still to pay on an unpaid booking, agency or project order
        s.on("GET", "/vapi/Pay/GetPayPrice", r -> {
            Centre c = c(r);
            String id = r.str("OrderId");
            for (Map<String, Object> o : c.planOrders) if (id.equals(o.get("OrderMixId")) && ((Number) o.get("OrderStatusTypeId")).intValue() == 1) return data(String.valueOf(o.get("PayPrice")));
            for (Map<String, Object> o : c.agentOrders) if (id.equals(o.get("OrderSn")) && ((Number) o.get("State")).intValue() == 10) return data(String.valueOf(o.get("PayAmt")));
            for (Map<String, Object> o : c.projectOrders) if (id.equals(o.get("OrderId")) && ((Number) o.get("OrderStatusTypeId")).intValue() == 1) return data(String.valueOf(o.get("PayPrice")));
            if (WalletApi.itPrice(r.state, r.member().memberId, id) != null) return data(WalletApi.itPrice(r.state, r.member().memberId, id));
            throw fail("400", "订单不存在或无需支付");
        });
        // Agency: the regions, who holds them, the application and its orders (10 unpaid, 20 paid, 0 closed, 30 refund applied)
        s.on("GET", "/vapi/Agent/GetAgentMap", r -> data(regions(r.state, "")));
        s.on("GET", "/vapi/Agent/HasBeenAgent", r -> {
            Map<String, Object> b = row("ShowHasBeenAgentProvince", taken(r.state, "10"), "ShowHasBeenAgentCity", taken(r.state, "20"), "ShowHasBeenAgentArea", taken(r.state, "30"));
            return data(b);
        });
        s.on("GET", "/vapi/Agent/ShoppingCart", r -> {
            String[] reg = region(r.str("AreaName"), r.str("Id"), r.str("AgentType"));
            ShopState.Member m = r.member();
            double fee = AGENT_FEES.get(Integer.parseInt(reg[2]));
            return data(row("UserName", m.memberName, "RealName", m.realName, "FullName", reg[1], "AuthTypeName", m.isReal == 1 ? "已实名" : "未实名",
                    "AgentAmt", fee, "Mdl_ProductMix", row("Id", 0, "Name", reg[1] + "链接区保证金", "ProductPrice", fee, "ProductPV", 0d, "FreeShipping", true)));
        });
        // PostAgentShoppingCartBody: an unpaid agency order for a free region; Data is the order number
        s.on("POST", "/vapi/Agent/ShoppingCart", r -> {
            if (!Boolean.TRUE.equals(r.body.has("IsAgree") && r.body.get("IsAgree").getAsBoolean())) throw fail("400", "请先同意链接区合作协议");
            String[] reg = region(r.str("AreaName"), r.str("AgentCode"), r.str("AgentType"));
            if (!taken(r.state, reg[2]).isEmpty() && Arrays.asList(taken(r.state, reg[2]).split("、")).contains(reg[1])) throw fail("400", "该区域已被链接");
            Centre c = c(r);
            for (Map<String, Object> o : c.agentOrders) if (((Number) o.get("State")).intValue() == 10) throw fail("400", "您有订单未付款，请先处理");
            ShopState.Member m = r.member();
            double fee = AGENT_FEES.get(Integer.parseInt(reg[2]));
            String sn = "A" + System.currentTimeMillis() % 100000000 + c.agentOrders.size();
            c.agentOrders.add(0, row("UserId", m.memberId, "Id", c.agentOrders.size() + 1, "UserName", m.memberName, "RealName", m.realName,
                    "OrderSn", sn, "AgentType", Integer.parseInt(reg[2]), "AgentName", reg[1], "AgentCode", reg[0], "OrderAmt", fee, "AgentAmt", fee,
                    "PayAmt", fee, "AddTime", now(), "State", 10, "IsRefund", false, "Phone", r.str("Pone"), "Address", r.str("OfficeAddress"),
                    "AgentTypeName", reg[2].equals("10") ? "省链接区" : reg[2].equals("20") ? "市链接区" : "县(区)链接区",
                    "OfficeImgs", r.str("OfficeImgs")));
            return data(sn);
        });
        s.on("GET", "/vapi/UserOrder/AgenttOrderList", r -> list(r, c(r).agentOrders));
        s.on("POST", "/vapi/UserOrder/AgentOrderClose", r -> {
            Map<String, Object> o = byKey(c(r).agentOrders, "OrderSn", r.str("agentOrderSn"));
            if (((Number) o.get("State")).intValue() != 10) throw fail("400", "只能关闭未支付的订单");
            o.put("State", 0);
            return data("订单已关闭");
        });
        s.on("POST", "/vapi/UserOrder/AgentOrderRefundApply", r -> {
            Map<String, Object> o = byKey(c(r).agentOrders, "OrderSn", r.str("agentOrderSn"));
            if (((Number) o.get("State")).intValue() != 20) throw fail("400", "该订单不能退款");
            o.put("State", 30);
            o.put("IsRefund", false);
            return data("退款申请已提交");
        });
        // Strategic project: the order form, buying (an unpaid order) and the orders
        s.on("GET", "/vapi/Project/ShoppingCart", r -> {
            Object[] p = project(num(r, "Id"));
            return data(row("ProjectName", p[1], "TotalPrice", p[2], "TotalPv", p[3]));
        });
        s.on("POST", "/vapi/Project/ShoppingCart", r -> {
            Object[] p = project(Integer.parseInt(String.valueOf(r.str("Id"))));
            Centre c = c(r);
            for (Map<String, Object> o : c.projectOrders) if (((Number) o.get("OrderStatusTypeId")).intValue() == 1) throw fail("400", "您有订单未付款，请先处理");
            String id = "P" + System.currentTimeMillis() % 100000000 + c.projectOrders.size();
            c.projectOrders.add(0, row("OrderId", id, "ProjectName", p[1], "CreatedOn", now(), "OrderStatusTypeId", 1, "OrderStatusTypeName", "待支付", "TotalPrice", p[2], "PayPrice", p[2]));
            return data(id);
        });
        s.on("GET", "/vapi/UserOrder/ProjectOrderList", r -> list(r, c(r).projectOrders));
        s.on("POST", "/vapi/UserOrder/ProjectOrderClose", r -> close(byKey(c(r).projectOrders, "OrderId", r.str("orderId")), "OrderStatusTypeId", "OrderStatusTypeName", 1));
        s.on("POST", "/vapi/UserOrder/ProjectOrderRefundApply", r -> refund(byKey(c(r).projectOrders, "OrderId", r.str("orderId")), "OrderStatusTypeId", "OrderStatusTypeName"));
    }

    /** Adds the level figures of DataFlowMainBean to the member's V totals (/v1/member/v/total). */
    static void addLevels(ShopState s, ShopState.Member m, Map<String, Object> b) {
        double group = s.vAccount(m.memberId).groupV;
        int cur = 0;
        for (int i = 0; i < LEVELS.length; i++) if (group >= (double) LEVELS[i][2]) cur = i;
        Object[] next = LEVELS[Math.min(cur + 1, LEVELS.length - 1)];
        b.put("CurrentUserLevel", level(LEVELS[cur]));
        b.put("PrevUserLevel", level(LEVELS[Math.max(cur - 1, 0)]));
        b.put("NextUserLevel", level(next));
        b.put("NextMinGroupV", next[2]);
        b.put("NextGroupV", Math.max(0, (double) next[2] - group));
        double booked = 0, loan = 0, returned = 0;
        Centre c = centre(s, m.memberId);
        for (Map<String, Object> o : c.planOrders) if (((Number) o.get("OrderStatusTypeId")).intValue() == 5) booked += d(o, "TotalV");
        for (Map<String, Object> q : c.quotas) if (((Number) q.get("State")).intValue() == 1) loan += d(q, "Amt_Ok");
        for (Map<String, Object> p : c.supports) returned += d(p, "DeductMoney");
        double sold = 0;
        for (Map<String, Object> v : c.revenues) sold += d(v, "ShopV");
        b.put("Productamt", booked);
        b.put("Returnamt", Math.min(sold, booked));
        b.put("Notreturnamt", Math.max(0, booked - sold));
        b.put("Loandamt", loan);
        b.put("Returnloandamt", Math.min(returned, loan));
        b.put("Notreturnloandamt", Math.max(0, loan - returned));
    }

    private static Map<String, Object> level(Object[] l) {
        return row("Level", l[0], "LevelName", l[1], "GroupV", l[2], "Description", l[1] + "：商群V达到" + l[2] + "即可享受对应的数据流量分成权益");
    }

    private static Centre c(BackendServer.Req r) {
        return centre(r.state, r.member().memberId);
    }

    private static int num(BackendServer.Req r, String key) {
        String v = r.str(key);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    private static double d(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<Map<String, Object>> byMonth(BackendServer.Req r, List<Map<String, Object>> rows, String key) {
        String month = r.params.getOrDefault("month", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) if (String.valueOf(m.get(key)).startsWith(month)) out.add(m);
        return out;
    }

    private static Map<String, Object> byKey(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> m : rows) {
            Object v = m.get(key);
            if (v != null && value != null && (v instanceof Number ? String.valueOf(((Number) v).intValue()) : v.toString()).equals(value.trim())) return m;
        }
        throw fail("400", "记录不存在");
    }

    private static Map<String, Object> byId(List<Map<String, Object>> rows, String id) {
        return byKey(rows, rows.isEmpty() || rows.get(0).containsKey("Id") ? "Id" : "id", id);
    }

    /** The v1 page shape: data, pageIndex, pageSize, totalCount, totalPages, has*Page. */
    private static Map<String, Object> page(BackendServer.Req r, List<Map<String, Object>> rows) {
        int idx = Math.max(1, num(r, "pageIndex")), size = Math.max(1, r.str("pageSize") == null ? 20 : num(r, "pageSize"));
        int pages = (rows.size() + size - 1) / size;
        return row("data", new ArrayList<>(rows.subList(Math.min(rows.size(), (idx - 1) * size), Math.min(rows.size(), idx * size))),
                "pageIndex", idx, "pageSize", size, "totalCount", rows.size(), "totalPages", pages, "hasPreviousPage", idx > 1, "hasNextPage", idx < pages);
    }

    /** A page by PageIndex/PageSize (all rows without them). */
    private static List<Map<String, Object>> slice(BackendServer.Req r, List<Map<String, Object>> rows) {
        if (r.str("PageIndex") == null) return rows;
        int idx = Math.max(1, num(r, "PageIndex")), size = Math.max(1, num(r, "PageSize"));
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (idx - 1) * size), Math.min(rows.size(), idx * size)));
    }

    /** The BaseListDataBean shape: Data, HasNextPage. */
    private static Map<String, Object> list(BackendServer.Req r, List<Map<String, Object>> rows) {
        List<Map<String, Object>> page = slice(r, rows);
        boolean more = r.str("PageIndex") != null && num(r, "PageIndex") * Math.max(1, num(r, "PageSize")) < rows.size();
        Map<String, Object> m = row("Data", page, "HasNextPage", more);
        m.put("Success", true);
        return m;
    }

    private static Object close(Map<String, Object> o, String state, String name, int unpaid) {
        if (((Number) o.get(state)).intValue() != unpaid) throw fail("400", "只能关闭未支付的订单");
        o.put(state, 0);
        o.put(name, "已关闭");
        return data("订单已关闭");
    }

    private static Object refund(Map<String, Object> o, String state, String name) {
        if (((Number) o.get(state)).intValue() != 5) throw fail("400", "该订单不能退款");
        o.put(state, 6);
        o.put(name, "退款中");
        return data("退款申请已提交");
    }

    private static String signUrl(BackendServer.Req r, Map<String, Object> q) {
        return "http://" + r.headers.getFirst("Host") + "/SettSuportAmt/Sign?id=" + q.get("Id") + "&member=" + r.member().memberId;
    }

    /** Takes the path's face-check flow once its face page was completed. */
    private static void faceChecked(BackendServer.Req r) {
        Map<String, Boolean> flows = c(r).faceFlows;
        String flowId = r.args.get(0);
        if (!flows.containsKey(flowId)) throw fail("400", "人脸识别流程不存在");
        if (!flows.get(flowId)) throw fail("400", "人脸识别未通过，请重新识别");
        flows.remove(flowId);
    }

    /** The success shape with msg the text to show. */
    private static Map<String, Object> message(String msg) {
        Map<String, Object> m = ok(null);
        m.put("msg", msg);
        return m;
    }

    private static Object[] plan(int id) {
        for (Object[] p : PLANS) if ((int) p[0] == id) return p;
        throw fail("400", "套餐不存在");
    }

    private static Object[] project(int id) {
        for (Object[] p : PROJECTS) if ((int) p[0] == id) return p;
        throw fail("400", "项目不存在");
    }

    /** The region of the type: a county (30) by its name, the others by their own AgentCode. */
    private static String[] region(String name, String code, String type) {
        for (String[] g : REGIONS) if (("30".equals(type) ? g[1].equals(name) : g[0].equals(code)) && g[2].equals(type)) return g;
        throw fail("400", "区域不存在");
    }

    /** Names of the regions of the type that a paid agency order holds, joined by "、". */
    private static String taken(ShopState s, String type) {
        List<String> names = new ArrayList<>();
        for (Centre c : s.dataCentres.values())
            for (Map<String, Object> o : c.agentOrders)
                if (((Number) o.get("State")).intValue() == 20 && String.valueOf(o.get("AgentType")).equals(type)) names.add(String.valueOf(o.get("AgentName")));
        return String.join("、", names);
    }

    /** The AddressBean tree under the parent code. */
    private static List<Map<String, Object>> regions(ShopState s, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        int i = 0;
        for (String[] g : REGIONS) {
            i++;
            if (!g[3].equals(parent)) continue;
            boolean bought = Arrays.asList(taken(s, g[2]).split("、")).contains(g[1]);
            out.add(row("AgentName", g[1], "AgentFullName", g[1], "AgentCode", g[0], "Id", i, "AgentType", Integer.parseInt(g[2]),
                    "IsBuy", bought, "child", regions(s, g[0])));
        }
        return out;
    }
}
