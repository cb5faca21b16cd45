// Stand-in for the shop server: the member's cloud store (UNI02). Applying to open one (guaranteed
// by the member's inviter, who answers through MemberApi's /v1/myEnsure/auditUni02), its settle-in
// status, the store dashboard, its orders and shipping, refunds and returns, buyers' reviews, and
// its settings, settle-in contacts and contract, all on ShopState.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoreManageApi {
    /** The express companies a store ships with: code, name. */
    private static final List<String[]> SHIP_COMPANIES = Arrays.asList(
            new String[]{"shunfeng", "顺丰速运"}, new String[]{"yuantong", "圆通速递"}, new String[]{"zhongtong", "中通快递"});

    static void register(BackendServer s) {
        // UNI02SettleinBean: 999 before an application, else the guarantee status and guarantor
        s.on("GET", "/v1/uni02/detail", r -> {
            ShopState.Member m = r.member();
            // a guarantor reads the application of a member who asked them (UNI02DetailActivity)
            String asker = r.str("memberName");
            if (asker != null && !asker.equals(m.memberName)) {
                ShopState.GuaranteeRequest q = r.state.guaranteeOf(asker);
                if (q == null || q.guarantorId != m.memberId) throw fail("403", "无权查看该申请");
                m = r.state.memberByLogin(asker);
            }
            ShopState.Uni02Store st = r.state.uni02Store(m.memberId);
            if (st == null) return result(999, "未申请入驻", null);
            ShopState.Member g = guarantor(r, m);
            Map<String, Object> joinin = new LinkedHashMap<>();
            joinin.put("storeName", st.storeName);
            joinin.put("vInviteId", g.memberId);
            joinin.put("vName", g.memberName);
            joinin.put("vMobile", g.mobile);
            joinin.put("phone", st.contactsPhone);
            joinin.put("pcUrl", pcUrl(r, st));
            joinin.put("joininSubmitTime", st.joininSubmitTime);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ensureStatus", r.state.guaranteeOf(m.memberName).ensureStatus);
            data.put("storeJoinin", joinin);
            data.put("storeCertificate", certificate(st));
            return result(200, "success", map("data", data));
        });
        // UNI02JingYingLeiMuBean: the catalogue's categories under one (0: the top level)
        s.on("GET", "/v1/uni02/category/list/{categoryId}", r -> {
            List<Map<String, Object>> body = new ArrayList<>();
            for (JsonElement e : r.state.catalogue.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!String.valueOf(c.get("parentId").getAsInt()).equals(r.args.get(0))) continue;
                Map<String, Object> m = map("categoryId", c.get("id").getAsInt());
                m.put("categoryName", c.get("name").getAsString());
                body.add(m);
            }
            return result(200, "success", body);
        });
        // v1/member/store/seller: BaseResponseBeanV1<Boolean>, may the member sell yet
        s.on("GET", "/v1/member/store/seller", r -> ok(r.state.sellers.contains(r.member().memberId)));
        // StoreIntoRequest {password}, the member's pay password -> BaseResponseBeanV1: the member becomes a seller
        s.on("POST", "/v1/member/store/seller", r -> {
            int id = r.member().memberId;
            if (empty(r.str("password"))) throw fail("400", "密码不能为空");
            if (!r.str("password").equals(r.state.payPasswords.get(id))) throw fail("400", "密码错误");
            if (!r.state.sellers.contains(id)) r.state.sellers.add(id);
            return ok(true);
        });
        // UNI02RequestBodyBean -> UNI02UpLoadResultBean: the application, sent to the inviter to vouch for
        s.on("POST", "/v1/uni02/save", r -> {
            ShopState.Member m = r.member();
            if (r.state.uni02Store(m.memberId) != null) throw fail("400", "已提交过入驻申请");
            ShopState.Member g = guarantor(r, m);
            if (g == null) throw fail("400", "没有可担保的邀请人");
            UploadBody b = r.as(UploadBody.class);
            if (b.storeJoinin == null || empty(b.storeJoinin.storeName)) throw fail("400", "请填写店铺名称");
            ShopState.Uni02Store st = new ShopState.Uni02Store();
            st.storeId = ++r.state.uni02NextId;
            st.memberId = m.memberId;
            st.storeName = b.storeJoinin.storeName;
            st.vNumRate = b.storeJoinin.vNumRate;
            if (b.storeCertificate != null) {
                st.companyName = b.storeCertificate.companyName;
                st.contactsName = b.storeCertificate.contactsName;
                st.contactsPhone = b.storeCertificate.contactsPhone;
                st.addressDetail = b.storeCertificate.addressDetail;
                st.companyPhone = b.storeCertificate.companyPhone;
                st.businessLicenceNumber = b.storeCertificate.businessLicenceNumber;
                st.businessLicenceImage = b.storeCertificate.businessLicenceImage;
                st.legalName = b.storeCertificate.legalName;
                st.businessSphere = b.storeCertificate.businessSphere;
                st.authorizationFiles = b.storeCertificate.authorizationFiles;
                st.storePhone = b.storeCertificate.contactsPhone;
                List<String> area = areaLine(r.state, b.storeCertificate.bankAddressId);
                st.companyArea = area.isEmpty() ? "" : area.get(0);
                st.companyCity = area.size() < 2 ? "" : area.get(1);
            }
            if (b.bindCategory != null) st.categories = b.bindCategory;
            st.joininSubmitTime = StoreOpsApi.now();
            r.state.uni02Stores.add(st);
            ShopState.GuaranteeRequest q = new ShopState.GuaranteeRequest();
            q.guarantorId = g.memberId;
            q.memberName = m.memberName;
            r.state.guaranteeRequests.add(q);
            Map<String, Object> data = guarantorInfo(g);
            data.put("pcUrl", pcUrl(r, st));
            Map<String, Object> body = map("data", data);
            body.put("success", true);
            body.put("id", st.storeId);
            Map<String, Object> out = result(200, "提交成功", body);
            out.put("success", true);
            return out;
        });
        // UNI02StoreInfoBean: 200 for an open store, 611 while its guarantee is pending, 612 once refused
        s.on("GET", "/v1/uni02_store/store", r -> {
            ShopState.Member m = r.member();
            ShopState.Uni02Store st = r.state.uni02Store(m.memberId);
            if (st == null) throw fail("610", "您还没有开通云仓店铺");
            // 612: the guarantor refused, the mine tab offers a guarantee upgrade (StoreOpsApi's upEnsure)
            if (r.state.guaranteeOf(m.memberName).ensureStatus == 3) return result(612, "担保人拒绝担保", null);
            if (r.state.guaranteeOf(m.memberName).ensureStatus != 1) return result(611, "等待担保人担保", guarantorInfo(guarantor(r, m)));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("storeId", st.storeId);
            b.put("storeName", st.storeName);
            b.put("pcUrl", pcUrl(r, st));
            b.put("vNumRate", st.vNumRate);
            double sale = 0, goods = 0;
            int[] count = new int[50];
            for (ShopState.Uni02Order o : st.orders) {
                count[o.ordersState]++;
                if (o.ordersState >= 20) sale += amount(o);
                if (o.ordersState >= 20) goods += o.goodsPrice * o.buyNum;
            }
            b.put("sale", sale);
            // the red V the store gives on the goods of its paid orders, at its rate (per cent)
            b.put("redV", Math.round(goods * st.vNumRate) / 100.0);
            b.put("newCount", count[10]);
            b.put("payCount", count[20]);
            b.put("sendCount", count[30]);
            int replies = 0, refunds = 0;
            for (ShopState.Uni02Review v : st.reviews) if (v.reply == null) replies++;
            for (ShopState.Uni02Refund f : st.refunds) if (!finished(f)) refunds++;
            b.put("waitEvaluationCount", replies);
            b.put("refundCount", refunds);
            return result(200, "success", b);
        });
        // UNI02SendGoodsRequestBody (before orders/{ordersState}, which would match it too): express needs a company and waybill, same-city a voucher photo
        s.on("POST", "/v1/uni02_store/orders/sendSave", r -> {
            ShopState.Uni02Order o = order(store(r), r.str("ordersId"));
            if (o.ordersState != 20) throw fail("400", "该订单不能发货");
            boolean express = !"0".equals(r.str("isExpressage"));
            if (express && (empty(r.str("shipCode")) || empty(r.str("shipSn")))) throw fail("400", "请填写快递公司和运单号");
            if (!express && empty(r.str("pzUrl"))) throw fail("400", "请上传配送凭证");
            o.ordersState = 30;
            o.shipCode = r.str("shipCode");
            o.shipSn = r.str("shipSn");
            o.pzUrl = r.str("pzUrl");
            if (!empty(r.str("receiverName"))) o.receiverName = r.str("receiverName");
            if (!empty(r.str("receiverPhone"))) o.receiverPhone = r.str("receiverPhone");
            if (!empty(r.str("receiverAddress"))) o.receiverAddress = r.str("receiverAddress");
            return result(200, "发货成功", null);
        });
        // UNI02GuaranteerInfoBean: who vouches for the store
        s.on("GET", "/v1/uni02_store/getEnsure", r -> {
            ShopState.Member g = guarantor(r, r.member());
            if (g == null) throw fail("610", "您还没有开通云仓店铺");
            Map<String, Object> b = map("inviteId", g.memberId);
            b.put("vName", g.memberName);
            b.put("vMobile", g.mobile);
            return result(200, "success", b);
        });
        // ?dbrname= -> ChangeGrateenBean: ask another member to vouch; the store waits for them again
        s.on("GET", "/v1/uni02/updateEnsure", r -> {
            ShopState.Member m = r.member();
            ShopState.GuaranteeRequest q = r.state.guaranteeOf(m.memberName);
            if (q == null) throw fail("610", "您还没有申请入驻");
            ShopState.Member g = r.state.memberByLogin(r.str("dbrname"));
            if (g == null || g.memberId == m.memberId) throw fail("400", "担保人不存在");
            q.guarantorId = g.memberId;
            q.ensureStatus = 2;
            return result(200, "修改成功", null);
        });
        // UNI02OrderRequestBody {searchType, keyword} -> UNI02OrderBean, by state key
        s.on("POST", "/v1/uni02_store/orders/{ordersState}", r -> {
            ShopState.Uni02Store st = store(r);
            int state = Arrays.asList("cancel", "", "", "", "", "", "", "", "", "", "new", "", "", "", "", "", "", "", "", "", "pay")
                    .indexOf(r.args.get(0));
            if ("send".equals(r.args.get(0))) state = 30;
            if ("finish".equals(r.args.get(0))) state = 40;
            String keyword = r.str("keyword");
            List<Map<String, Object>> body = new ArrayList<>();
            for (ShopState.Uni02Order o : st.orders) {
                if (!"default".equals(r.args.get(0)) && o.ordersState != state) continue;
                if (!empty(keyword) && !(o.goodsName + " " + o.ordersId + " " + o.memberName).contains(keyword)) continue;
                Map<String, Object> e = order(o);
                e.put("storeName", st.storeName);
                body.add(e);
            }
            return result(200, "success", body);
        });
        // UNI02OrderDetailBean
        s.on("GET", "/v1/uni02_store/orders/info/{ordersId}", r -> {
            ShopState.Uni02Store st = store(r);
            ShopState.Uni02Order o = order(st, r.args.get(0));
            Map<String, Object> b = order(o);
            b.put("ordersSn", o.ordersId);
            b.put("storeName", st.storeName);
            b.put("storeId", st.storeId);
            b.put("freightAmount", o.freightAmount);
            b.put("receiverName", o.receiverName);
            b.put("receiverPhone", o.receiverPhone);
            b.put("receiverAreaInfo", o.receiverAreaInfo);
            b.put("receiverAddress", o.receiverAddress);
            b.put("createTime", o.createTime);
            b.put("paymentTime", o.paymentTime == null ? "" : o.paymentTime);
            b.put("showStoreSend", o.ordersState == 20 ? 1 : 0);
            return result(200, "success", b);
        });
        // UNI02ShipCompanyBean
        s.on("GET", "/v1/uni02_store/orders/shipCompanyList", r -> {
            List<Map<String, Object>> body = new ArrayList<>();
            for (int i = 0; i < SHIP_COMPANIES.size(); i++) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("shipId", i + 1);
                e.put("shipCode", SHIP_COMPANIES.get(i)[0]);
                e.put("shipName", SHIP_COMPANIES.get(i)[1]);
                e.put("shipState", 1);
                body.add(e);
            }
            return result(200, "success", body);
        });
        // UNI02SearchAferSaleOrderRequestBody {refundType} -> UNI02AfterSaleBean: default, new (pending) or finish
        s.on("POST", "/v1/uni02_store/refund/list/{refundStatus}", r -> {
            ShopState.Uni02Store st = store(r);
            String type = r.str("refundType");
            List<Map<String, Object>> body = new ArrayList<>();
            for (ShopState.Uni02Refund f : st.refunds) {
                if (!empty(type) && !type.equals(String.valueOf(f.refundType))) continue;
                if ("new".equals(r.args.get(0)) && finished(f) || "finish".equals(r.args.get(0)) && !finished(f)) continue;
                body.add(refund(st, f));
            }
            return result(200, "success", body);
        });
        // UNI02AfterSaleDetailBean
        s.on("GET", "/v1/uni02_store/refund/info/{refundId}", r -> {
            ShopState.Uni02Store st = store(r);
            ShopState.Uni02Refund f = refund(st, r.args.get(0));
            ShopState.Uni02Order o = order(st, String.valueOf(f.ordersId));
            Map<String, Object> b = refund(st, f);
            b.put("refundSn", String.valueOf(f.refundId));
            b.put("buyerMessage", f.buyerMessage);
            b.put("sellerMessage", f.sellerMessage);
            b.put("picList", new ArrayList<>());
            Map<String, Object> vo = order(o);
            vo.put("ordersSn", String.valueOf(o.ordersId));
            vo.put("freightAmount", o.freightAmount);
            vo.put("createTime", o.createTime);
            vo.put("receiverName", o.receiverName);
            vo.put("receiverPhone", o.receiverPhone);
            vo.put("receiverAddress", o.receiverAddress);
            b.put("ordersVo", vo);
            return result(200, "success", b);
        });
        // UNI02AgreeRefuseReqeustBody {refundId, sellerState 2 agree / 3 refuse, sellerMessage}
        s.on("POST", "/v1/uni02_store/refund/auditRefund", r -> {
            ShopState.Uni02Refund f = refund(store(r), r.str("refundId"));
            String state = r.str("sellerState");
            if (!"2".equals(state) && !"3".equals(state)) throw fail("400", "状态不正确");
            if (f.sellerState != 1) throw fail("400", "该售后已处理");
            f.sellerState = Integer.parseInt(state);
            f.sellerMessage = r.str("sellerMessage");
            return result(200, f.sellerState == 2 ? "已同意" : "已拒绝", null);
        });
        // the returned goods arrived: only for an agreed return whose goods were sent back
        s.on("GET", "/v1/uni02_store/return/receivesave/{refundId}", r -> {
            ShopState.Uni02Refund f = refund(store(r), r.args.get(0));
            if (f.sellerState != 2 || f.goodsState != 2) throw fail("400", "买家尚未退回商品");
            f.goodsState = 3;
            return result(200, "已确认收货", null);
        });
        // UNI02CommentBean: default all, new (not answered yet), finish (answered)
        s.on("GET", "/v1/uni02_store/evaluate/{state}", r -> {
            List<Map<String, Object>> body = new ArrayList<>();
            for (ShopState.Uni02Review v : store(r).reviews) {
                if ("new".equals(r.args.get(0)) && v.reply != null || "finish".equals(r.args.get(0)) && v.reply == null) continue;
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("evaluateId", v.evaluateId);
                e.put("state", v.reply == null ? "new" : "finish");
                e.put("memberName", v.memberName);
                e.put("evaluateTime", v.evaluateTime);
                e.put("scores", v.scores);
                e.put("content", v.content);
                e.put("goodsName", v.goodsName);
                e.put("imagesUrlList", new ArrayList<>());
                body.add(e);
            }
            return result(200, "success", body);
        });
        // UNI02ReplyCommentRequestBody {evaluateId, explainContent}
        s.on("POST", "/v1/uni02_store/saveEvaluate", r -> {
            String text = r.str("explainContent");
            if (empty(text)) throw fail("400", "回复内容不能为空");
            for (ShopState.Uni02Review v : store(r).reviews) {
                if (String.valueOf(v.evaluateId).equals(r.str("evaluateId"))) {
                    v.reply = text;
                    return result(200, "回复成功", null);
                }
            }
            throw fail("404", "评价不存在");
        });
        // UNI02StoreSettingBean: the store's settings and bound categories
        s.on("GET", "/v1/uni02_store/storeDetail", r -> {
            ShopState.Uni02Store st = store(r);
            Map<String, Object> b = map("storeId", st.storeId);
            b.put("memberId", st.memberId);
            b.put("storeName", st.storeName);
            b.put("companyName", st.companyName);
            b.put("storeLogo", st.storeLogo);
            b.put("storeAvatar", st.storeLogo);
            b.put("storeBanner", st.storeBanner);
            b.put("storeLogoUrl", picUrl(st.storeLogo));
            b.put("storeAvatarUrl", picUrl(st.storeLogo));
            b.put("storeBannerUrl", picUrl(st.storeBanner));
            b.put("storePhone", st.storePhone);
            b.put("storeAddress", st.addressDetail);
            b.put("companyArea", st.companyArea == null ? "" : st.companyArea);
            b.put("companyCity", st.companyCity == null ? "" : st.companyCity);
            b.put("vNumRate", (int) st.vNumRate);
            Map<String, Object> body = map("store", b);
            body.put("storeBindCategoryList", st.categories);
            return result(200, "success", body);
        });
        // UNI02StoreSettingBean.BodyBean {store, storeBindCategoryList}: the settings change
        s.on("POST", "/v1/uni02_store/save", r -> {
            ShopState.Uni02Store st = store(r);
            SettingBody b = r.as(SettingBody.class);
            if (b.store == null || empty(b.store.storeLogo)) throw fail("400", "请上传店铺Logo");
            if (b.storeBindCategoryList == null || b.storeBindCategoryList.isEmpty()) throw fail("400", "请选择店铺经营类目");
            if (b.store.storePhone == null || !b.store.storePhone.matches("1\\d{10}")) throw fail("400", "手机号格式有误");
            if (b.store.vNumRate < 0 || b.store.vNumRate > 20) throw fail("400", "红V比例只能在0到20之间");
            st.storeLogo = b.store.storeLogo;
            st.storeBanner = b.store.storeBanner;
            st.storePhone = b.store.storePhone;
            st.addressDetail = b.store.storeAddress;
            st.companyArea = b.store.companyArea;
            st.companyCity = b.store.companyCity;
            st.vNumRate = b.store.vNumRate;
            st.categories = b.storeBindCategoryList;
            return result(200, "保存成功", null);
        });
        // UNI02UpDateSetInfoRequestBody -> UNI02StoreSettingBean: the settle-in contacts change
        s.on("POST", "/v1/uni02_store/joinSave", r -> {
            ShopState.Uni02Store st = store(r);
            if (empty(r.str("contactsName"))) throw fail("400", "请填写联系人");
            if (!String.valueOf(r.str("contactsPhone")).matches("1\\d{10}")) throw fail("400", "手机号格式有误");
            st.contactsName = r.str("contactsName");
            st.contactsPhone = r.str("contactsPhone");
            st.companyPhone = r.str("companyPhone");
            return result(200, "保存成功", null);
        });
        // UNI02ContractBean: the store's contract, a PDF on this server
        s.on("GET", "/v1/uni02_store/getSignUrl", r ->
                result(200, "success", "http://" + r.headers.getFirst("Host") + "/files/contract-" + store(r).storeId + ".pdf"));
        // The contract that address names: the store and its settle-in details (404 for a store not held)
        s.on("GET", "/files/contract-{storeId}.pdf", r -> {
            for (ShopState.Uni02Store st : r.state.uni02Stores) {
                if (!String.valueOf(st.storeId).equals(r.args.get(0))) continue;
                return Pdf.page("云仓店铺入驻合同", "店铺", st.storeName, "店铺编号", st.storeId, "公司名称", st.companyName,
                        "营业执照号", st.businessLicenceNumber, "法人", st.legalName, "经营范围", st.businessSphere,
                        "联系人", st.contactsName, "联系电话", st.contactsPhone, "地址", st.addressDetail, "入驻申请时间", st.joininSubmitTime);
            }
            return null;
        });
        // ?memberName= -> UNI02YingYeZhiZhaoBean: the licence data of the store application (UNI02_4_Activity) from the member's store certification,
        // else their passed company upgrade; empty without either
        s.on("GET", "/v1/member/store/getCompanyInfo", r -> {
            ProfileApi.Profile p = ProfileApi.profile(r.state, r.member().memberId);
            Map<String, String> cert = p.certifications.isEmpty() ? null : p.certifications.get(p.certifications.size() - 1);
            Map<String, String> company = p.companyStatus == 1 ? p.company : null;
            Map<String, Object> d = new LinkedHashMap<>();
            String[][] keys = {{"companyName", "companyName"}, {"businessLic", "companyCode"}, {"realName", "realName"},
                    {"businessLicPic", "companyPicUrl"}, {"authPic", "authPic"}};
            for (String[] k : keys) {
                String v = cert != null ? cert.get(k[0]) : company != null ? company.get(k[1]) : null;
                d.put(k[0], v == null ? "" : v);
            }
            // the pictures as the step reads them: the picture host's address of the object key
            for (String k : new String[]{"businessLicPic", "authPic"}) {
                String key = ((String) d.get(k)).replaceFirst("^[a-z]+://[^/]+", "").replaceFirst("^/+", "");
                d.put(k, imagesUrl(key));
            }
            return result(200, "success", map("data", d));
        });
    }

    /** The request body of /v1/uni02_store/save, the parts kept. */
    static final class SettingBody {
        Setting store;
        List<ShopState.Uni02Category> storeBindCategoryList;

        static final class Setting {
            String storeLogo, storeBanner, storePhone, storeAddress, companyArea, companyCity;
            int vNumRate;
        }
    }

    /** UNI02SettleinBean's storeCertificate: the application's contacts, company and licence. */
    private static Map<String, Object> certificate(ShopState.Uni02Store st) {
        Map<String, Object> c = map("companyName", st.companyName);
        c.put("contactsName", st.contactsName);
        c.put("contactsPhone", st.contactsPhone);
        c.put("companyPhone", st.companyPhone);
        c.put("addressDetail", st.addressDetail);
        c.put("businessLicenceNumber", st.businessLicenceNumber);
        c.put("businessLicenceImage", st.businessLicenceImage);
        c.put("businessLicenceImageUrl", imagesUrl(st.businessLicenceImage));
        c.put("legalName", st.legalName);
        c.put("businessSphere", st.businessSphere);
        c.put("authorizationFilesList", empty(st.authorizationFiles) ? new ArrayList<>()
                : Arrays.asList("https://images.example/" + st.authorizationFiles));
        return c;
    }

    /** A picture's URL on the picture host, from its key; "" without one. */
    private static String picUrl(String key) {
        return empty(key) ? "" : "https://pics.example/" + key;
    }

    /** The key's address on the host whose prefix the settle-in steps strip back to the key. */
    private static String imagesUrl(String key) {
        return empty(key) ? "" : "https://images.example/" + key;
    }

    /** The names of the area and of those above it, the top level (province) first. */
    private static List<String> areaLine(ShopState state, int areaId) {
        List<String> names = new ArrayList<>();
        for (ShopState.Area a = area(state, areaId); a != null && names.size() < 5; a = area(state, a.parentId)) names.add(0, a.areaName);
        return names;
    }

    private static ShopState.Area area(ShopState state, int areaId) {
        for (ShopState.Area a : state.areas) if (a.areaId == areaId) return a;
        return null;
    }

    /** The request body of /v1/uni02/save (UNI02RequestBodyBean), the parts kept. */
    static final class UploadBody {
        Joinin storeJoinin;
        Certificate storeCertificate;
        List<ShopState.Uni02Category> bindCategory;

        static final class Joinin {
            String storeName;
            double vNumRate;
        }

        static final class Certificate {
            String companyName, contactsName, contactsPhone, addressDetail, companyPhone, businessLicenceNumber,
                    businessLicenceImage, legalName, businessSphere, authorizationFiles;
            int bankAddressId;
        }
    }

    /** The signed-in member's open store; 610 without one. */
    static ShopState.Uni02Store store(BackendServer.Req r) {
        ShopState.Uni02Store st = r.state.uni02Store(r.member().memberId);
        if (st == null) throw fail("610", "您还没有开通云仓店铺");
        return st;
    }

    /** The member asked to vouch for m's store, before an application m's inviter; null if none. */
    static ShopState.Member guarantor(BackendServer.Req r, ShopState.Member m) {
        ShopState.GuaranteeRequest q = r.state.guaranteeOf(m.memberName);
        int id = q != null ? q.guarantorId : m.inviteId;
        for (ShopState.Member g : r.state.members) if (g.memberId == id) return g;
        return null;
    }

    static Map<String, Object> guarantorInfo(ShopState.Member g) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("UserId", g.memberId);
        d.put("Username", g.memberName);
        d.put("Phone", g.mobile);
        return d;
    }

    static String pcUrl(BackendServer.Req r, ShopState.Uni02Store st) {
        return "http://" + r.headers.getFirst("Host") + "/uni02/store/" + st.storeId;
    }

    static ShopState.Uni02Order order(ShopState.Uni02Store st, String id) {
        for (ShopState.Uni02Order o : st.orders) if (String.valueOf(o.ordersId).equals(id)) return o;
        throw fail("404", "订单不存在");
    }

    static ShopState.Uni02Refund refund(ShopState.Uni02Store st, String id) {
        for (ShopState.Uni02Refund f : st.refunds) if (String.valueOf(f.refundId).equals(id)) return f;
        throw fail("404", "售后单不存在");
    }

    /** A refund is done once refused, or agreed and (for a return) its goods received. */
    static boolean finished(ShopState.Uni02Refund f) {
        return f.sellerState == 3 || f.sellerState == 2 && (f.refundType == 1 || f.goodsState == 3);
    }

    static double amount(ShopState.Uni02Order o) {
        return o.goodsPrice * o.buyNum + o.freightAmount;
    }

    private static Map<String, Object> order(ShopState.Uni02Order o) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("ordersId", o.ordersId);
        e.put("memberId", o.memberId);
        e.put("memberName", o.memberName);
        e.put("ordersAmount", amount(o));
        e.put("buyNumSum", o.buyNum);
        e.put("ordersState", o.ordersState);
        e.put("ordersStateName", o.ordersState == 10 ? "待付款" : o.ordersState == 20 ? "待发货" : o.ordersState == 30 ? "已发货"
                : o.ordersState == 40 ? "已完成" : "已取消");
        e.put("shipCode", o.shipCode);
        e.put("shipSn", o.shipSn);
        e.put("pzUrl", o.pzUrl);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("goodsName", o.goodsName);
        g.put("goodsPrice", o.goodsPrice);
        g.put("buyNum", o.buyNum);
        e.put("ordersGoodsVoList", new ArrayList<>(Arrays.asList(g)));
        return e;
    }

    private static Map<String, Object> refund(ShopState.Uni02Store st, ShopState.Uni02Refund f) {
        ShopState.Uni02Order o = order(st, String.valueOf(f.ordersId));
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("refundId", f.refundId);
        e.put("memberId", o.memberId);
        e.put("memberName", o.memberName);
        e.put("addTime", f.addTime);
        e.put("refundAmount", f.refundAmount);
        e.put("refundType", f.refundType);
        e.put("sellerState", f.sellerState);
        e.put("goodsState", f.goodsState);
        e.put("currentStateText", f.sellerState == 1 ? "待处理" : f.sellerState == 3 ? "已拒绝" : finished(f) ? "已完成" : "待买家退货");
        e.put("ordersGoodsVoList", order(o).get("ordersGoodsVoList"));
        return e;
    }

    /** The shape of the UNI02 beans: an int code, msg, success, body. */
    static Map<String, Object> result(int code, String msg, Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("success", code == 200);
        m.put("body", body);
        return m;
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
