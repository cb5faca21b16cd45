// Stand-in for the shop server: the member's profile requests, working on ShopState.profiles:
// account deletion (a request that waits for review), changing the inviter (once, checked by SMS),
// store certification and the cloud store's business certificate, the company upgrade, Huifu
// (Adapay) registration of a person or a company with its bank card, the browsing history, and
// binding, changing or unbinding the member's phone (each checked by an SMS code).
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.num;
import static com.bralavan.backend.BackendServer.data;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProfileApi {

    /** What the member asked for on their own pages; a request's status is 0 waiting for review. */
    public static class Profile {
        /** The account deletion request {reason, img1, img2}, once sent. */
        public Map<String, String> cancellation;
        /** The inviter was changed already (allowed once). */
        public boolean inviterChanged;
        /** The company upgrade (CompanyDataBean fields) and its status: 0 in review, 1 passed, -1 refused. */
        public Map<String, String> company;
        public int companyStatus;
        /** Store certifications sent (UpLoadReviewBody fields). */
        public List<Map<String, String>> certifications = new ArrayList<>();
        /** The Huifu registration (HFRegisterMemberBody or HFRegisterCompanyBody fields), once sent. */
        public Map<String, String> huifu;
        /** Goods the member looked at, newest last: commonId and time ("yyyy-MM-dd HH:mm"). */
        public List<Map<String, Object>> footprints = new ArrayList<>();
        /** SMS ids handed out with the phone codes, by id: the phone the code went to. */
        public Map<String, String> smsIds = new LinkedHashMap<>();
    }

    /** Bank codes that Huifu accounts may name. */
    static final String[][] BANKS = {{"01020000", "中国工商银行"}, {"01030000", "中国农业银行"},
            {"01040000", "中国银行"}, {"01050000", "中国建设银行"}, {"03080000", "招商银行"}};

    public static synchronized Profile profile(ShopState state, int memberId) {
        return state.profiles.computeIfAbsent(memberId, k -> new Profile());
    }

    static void register(BackendServer s) {
        // BaseExtDataBean<AccountCancelInfo>: may the member apply, and the identity the form shows
        s.on("POST", "/RegisterLogout/ApplyInfo", r -> {
            ShopState.Member m = r.member();
            boolean waiting = profile(r.state, m.memberId).cancellation != null;
            return data(map("CanApply", !waiting, "StateName", waiting ? "审核中" : "",
                    "StateContent", waiting ? "您的注销申请正在审核中，请耐心等待" : "",
                    "UserName", m.memberName, "RealName", m.realName, "IdCard", m.idCard));
        });
        // AccountCancelBody {reason, img1, img2} -> BaseExtDataBean<String>: the request waits for review
        s.on("POST", "/RegisterLogout/Apply", r -> {
            Profile p = profile(r.state, r.member().memberId);
            if (p.cancellation != null) throw fail("400", "注销申请已提交，请耐心等待");
            if (blank(r.str("reason"))) throw fail("400", "请填写注销原因");
            if (blank(r.str("img1")) || blank(r.str("img2"))) throw fail("400", "请上传身份证照片");
            p.cancellation = fields(r, "reason", "img1", "img2");
            return data("");
        });
        // ChangeLianJieRenBean: body.success tells whether the inviter may still be changed
        s.on("GET", "/v1/invite/canInvitePeopleChange", r -> {
            ShopState.Member m = r.member(), inviter = byId(r, m.inviteId);
            String name = inviter == null ? "" : inviter.trueName != null ? inviter.trueName : inviter.memberName;
            Map<String, Object> d = map("InviterName", name, "Username", inviter == null ? "" : inviter.memberName,
                    "UserId", m.inviteId, "memberId", m.inviteId);
            Map<String, Object> out = map("code", 200, "success", true);
            out.put("body", map("success", !profile(r.state, m.memberId).inviterChanged, "data", d));
            return out;
        });
        // VerRequestBody {mobile} -> LianJieRenSendCodeBean: a code to the member's own phone
        s.on("POST", "/v1/invite/mobile-send-code", r -> {
            String mobile = own(r, r.str("mobile"));
            r.state.sendCode(mobile);
            return map("code", 200, "success", true, "msg", "验证码已发送");
        });
        // ChangeLianJieRenRequestBody {inviterId, mobile, phoneCode} -> ChangeLianJieRenResultBean
        s.on("POST", "/v1/invite/invitePeopleChange", r -> {
            ShopState.Member m = r.member();
            Profile p = profile(r.state, m.memberId);
            if (p.inviterChanged) throw fail("400", "溯源数字ID只能修改一次");
            String id = String.valueOf(r.str("inviterId")).trim();
            ShopState.Member to = id.matches("\\d{1,9}") ? byId(r, Integer.parseInt(id)) : null;
            if (to == null) throw fail("400", "溯源数字ID不存在");
            // neither the member nor anyone below them in the invite chain may become their inviter
            for (ShopState.Member up = to; up != null; up = byId(r, up.inviteId)) {
                if (up == m) throw fail("400", "不能填写自己或自己邀请的会员");
            }
            r.state.useCode(own(r, r.str("mobile")), r.str("phoneCode"));
            m.inviteId = to.memberId;
            p.inviterChanged = true;
            return map("success", true, "msg", "修改成功");
        });
        // BaseUpdateDataBean<OnLineUrlV2Bean>: the open cloud store's business certificate and address
        s.on("GET", "/v1/uni02/getOnlineUrlV2", r -> {
            ShopState.Member m = r.member();
            ShopState.Uni02Store st = r.state.uni02Store(m.memberId);
            ShopState.GuaranteeRequest g = r.state.guaranteeOf(m.memberName);
            if (st == null || g == null || g.ensureStatus != 1) throw fail("400", "您还没有开通云仓店铺");
            String host = "http://" + r.headers.getFirst("Host");
            return data(map("onlineUrl", host + "/v1/uni02/certificate/" + st.storeId, "domainUrl", host + "/uni02/store/" + st.storeId));
        });
        // The certificate as a PNG: a QR code carrying the store's public business data
        s.on("GET", "/v1/uni02/certificate/{storeId}", r -> {
            for (ShopState.Uni02Store st : r.state.uni02Stores) {
                if (String.valueOf(st.storeId).equals(r.args.get(0))) {
                    return StoreApi.png("网店经营者营业执照信息公示\n" + st.storeName + "\n" + st.companyName + "\n" + st.addressDetail);
                }
            }
            throw fail("404", "店铺不存在");
        });
        // UpLoadBusinesslicenseBean: the licence data behind a licence picture the shop already knows
        s.on("GET", "/v1/member/store/getShowCompanyInfo", r -> {
            ShopState.Member m = r.member();
            String pic = r.str("pic");
            for (Map.Entry<Integer, Profile> e : r.state.profiles.entrySet()) {
                Map<String, String> c = e.getValue().company;
                if (pic == null || c == null || !pic.equals(c.get("companyPicUrl"))) continue;
                Map<String, Object> d = map("isSelf", e.getKey() == m.memberId, "type", "有限责任公司",
                        "companyName", c.get("companyName"), "creditCode", c.get("companyCode"), "legalPerson", c.get("realName"));
                return map("code", 200, "body", map("data", d));
            }
            throw fail("400", "图片识别失败");
        });
        // UpLoadReviewBody -> UpLoadReviewBean: a store certification, waiting for review
        s.on("POST", "/v1/member/store/companyApply", r -> {
            ShopState.Member m = r.member();
            if (!m.memberName.equals(r.str("memberName"))) throw fail("400", "用户信息有误");
            if (blank(r.str("businessLic")) || blank(r.str("realName")) || blank(r.str("companyName"))) throw fail("400", "请填写所有信息");
            Profile p = profile(r.state, m.memberId);
            for (Map<String, String> c : p.certifications) {
                if ("0".equals(c.get("status"))) throw fail("400", "认证资料已提交，请等待审核");
            }
            Map<String, String> c = fields(r, "businessLic", "realName", "companyName", "businessLicPic", "authPic");
            c.put("status", "0");
            p.certifications.add(c);
            return map("code", 200, "msg", "提交成功，请等待审核");
        });
        // CompanyDataBean -> BaseUpdateDataBean<String>: the company upgrade, waiting for review
        s.on("POST", "/api/member/memberCompany/apply", r -> {
            Profile p = profile(r.state, r.member().memberId);
            if (p.company != null && p.companyStatus != -1) throw fail("400", "企业升级已提交，请勿重复提交");
            Map<String, String> c = fields(r, "companyName", "companyCode", "companyDate", "companyPicUrl",
                    "realName", "identityCard", "identityCardPicUrl1", "identityCardPicUrl2");
            for (String v : c.values()) if (blank(v)) throw fail("400", "请填写完整的企业信息");
            if (!QualifyApi.idCard(c.get("identityCard"))) throw fail("400", "法人身份证号有误");
            c.put("auditContent", "");
            p.company = c;
            p.companyStatus = 0;
            return data("");
        });
        // BaseUpdateDataBean<CompanyDataBean>: the member's company upgrade as sent
        s.on("GET", "/api/member/memberCompany/get", r -> {
            Map<String, String> c = profile(r.state, r.member().memberId).company;
            if (c == null) throw fail("400", "暂无企业信息");
            return data(c);
        });
        // BaseUpdateDataBean<CompanyStatusBean>: the company upgrade's status; no Data before an application
        s.on("GET", "/api/member/memberCompany/getStatus", r -> {
            Profile p = profile(r.state, r.member().memberId);
            return data(p.company == null ? null : map("status", p.companyStatus));
        });
        // SendCodeBody {Mobile, Type: 11 unbind, else bind or change} -> BaseExtDataBean<String>: the sms id
        s.on("POST", "/vapi/SMS/Send", r -> {
            String mobile = String.valueOf(r.str("Mobile")).trim();
            if (!mobile.matches("1\\d{10}")) throw fail("400", "手机号格式有误");
            if ("11".equals(r.str("Type"))) own(r, mobile);
            else free(r, mobile);
            r.state.sendCode(mobile);
            String id = java.util.UUID.randomUUID().toString().replace("-", "");
            profile(r.state, r.member().memberId).smsIds.put(id, mobile);
            return data(id);
        });
        // UserPhoneBody {phone, phoneCode, smsId} -> BaseExtDataBean<String>: a phone for a member who has none
        s.on("POST", "/User/BindPhone", r -> {
            ShopState.Member m = r.member();
            if (!blank(m.mobile)) throw fail("400", "当前账号已绑定手机号");
            newPhone(r);
            m.mobile = used(r, "smsId", "phoneCode");
            return data("");
        });
        // UserPhoneBody {phoneCode2, smsId2 (the old phone), phone, phoneCode, smsId, pwd}: another phone
        s.on("POST", "/User/UpdatePhone", r -> {
            ShopState.Member m = r.member();
            password(m, r.str("pwd"));
            own(r, checked(r, "smsId2", "phoneCode2"));
            newPhone(r);
            used(r, "smsId2", "phoneCode2");
            m.mobile = used(r, "smsId", "phoneCode");
            return data("");
        });
        // UserPhoneBody {phoneCode, smsId, pwd}: the member's phone is unbound
        s.on("POST", "/User/DelPhone", r -> {
            ShopState.Member m = r.member();
            password(m, r.str("pwd"));
            own(r, checked(r, "smsId", "phoneCode"));
            used(r, "smsId", "phoneCode");
            m.mobile = "";
            return data("");
        });
        // BaseUpdateDataBean<ArrayList<AdaPayBank>>
        s.on("GET", "/api/pay/div/adapayByYszz/getBankCode", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] b : BANKS) list.add(map("bankCode", b[0], "bankName", b[1]));
            return data(list);
        });
        // HFRegisterMemberBody -> BaseUpdateDataBean<String>: the card must be in the member's own name
        s.on("POST", "/api/pay/div/adapayByYszz/createMember", r -> {
            Profile p = unregistered(r);
            Map<String, String> b = fields(r, "realName", "certId", "telNo", "bankCode", "cartId", "cardName");
            if (blank(b.get("realName")) || !QualifyApi.idCard(b.get("certId"))) throw fail("400", "请输入正确的姓名和身份证号码");
            if (!String.valueOf(b.get("telNo")).matches("1\\d{10}")) throw fail("400", "手机号码有误");
            card(b.get("bankCode"), b.get("cartId"));
            if (!b.get("realName").equals(b.get("cardName"))) throw fail("400", "持卡人姓名须与实名姓名一致");
            p.huifu = b;
            return data("");
        });
        // HFRegisterCompanyBody -> BaseUpdateDataBean<String>: the card must be in the legal person's name
        s.on("POST", "/api/pay/div/adapayByYszz/createCompany", r -> {
            Profile p = unregistered(r);
            Map<String, String> b = fields(r, "name", "provCode", "areaCode", "address", "socialCreditCode", "socialCreditCodeExpires",
                    "businessScope", "legalPerson", "legalCertId", "legalCertIdExpires", "legalMp", "img1", "img2", "img3", "img4",
                    "bankCode", "cardNo", "cardName");
            for (String v : b.values()) if (blank(v)) throw fail("400", "请填写完整的企业信息");
            if (!QualifyApi.idCard(b.get("legalCertId"))) throw fail("400", "法人身份证号码有误");
            card(b.get("bankCode"), b.get("cardNo"));
            if (!b.get("legalPerson").equals(b.get("cardName"))) throw fail("400", "持卡人姓名须与法人姓名一致");
            p.huifu = b;
            return data("");
        });
        // GoodsBrowseBean: the goods the member (or one of the fans they invited) looked at, newest first
        s.on("GET", "/v1/member/goods-browse", r -> {
            ShopState.Member m = r.member();
            int memberId = m.memberId;
            if (r.str("memberId") != null) {
                ShopState.Member fan = byId(r, num(r.str("memberId")));
                if (fan == null || fan.inviteId != m.memberId) throw fail("403", "只能查看自己粉丝的足迹");
                memberId = fan.memberId;
            }
            List<Map<String, Object>> all = new ArrayList<>(profile(r.state, memberId).footprints);
            java.util.Collections.reverse(all);
            int page = Math.max(1, num(r.str("page"))), size = Math.max(1, num(r.str("size")));
            List<Object> content = new ArrayList<>();
            for (Map<String, Object> f : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
                JsonObject g = goods(r, ((Number) f.get("commonId")).intValue());
                if (g == null) continue;
                content.add(map("commonId", g.get("goodsId").getAsInt(), "goodsName", g.get("goodsName").getAsString(),
                        "storeId", g.get("storeId").getAsInt(), "goodsPrice", g.get("price").getAsDouble(), "time", f.get("time"),
                        "imageSrc", g.has("imageSrc") ? g.get("imageSrc").getAsString() : ""));
            }
            return ok(map("content", content, "size", size, "number", page - 1, "totalElements", all.size(),
                    "last", all.size() <= page * size, "first", page == 1, "empty", content.isEmpty()));
        });
    }

    /** Records that the member looked at the goods (the product page reports this). */
    public static synchronized void browsed(ShopState state, int memberId, int commonId, String time) {
        List<Map<String, Object>> list = profile(state, memberId).footprints;
        list.removeIf(f -> ((Number) f.get("commonId")).intValue() == commonId);
        list.add(map("commonId", commonId, "time", time));
    }

    private static Profile unregistered(BackendServer.Req r) {
        Profile p = profile(r.state, r.member().memberId);
        if (p.huifu != null) throw fail("400", "汇付注册已提交，请耐心等待审核结果");
        return p;
    }

    private static void card(String bankCode, String cardNo) {
        boolean known = false;
        for (String[] b : BANKS) known |= b[0].equals(bankCode);
        if (!known) throw fail("400", "请选择银行类型");
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) throw fail("400", "银行卡号有误");
    }

    /** The phone given, if it is the signed-in member's. */
    private static String own(BackendServer.Req r, String mobile) {
        if (!r.member().mobile.equals(mobile == null ? null : mobile.trim())) throw fail("400", "手机号与当前账号不符");
        return r.member().mobile;
    }

    /** Checks the body's new phone: its code (smsId, phoneCode) went to it, and no other member holds it. */
    private static void newPhone(BackendServer.Req r) {
        String mobile = checked(r, "smsId", "phoneCode");
        if (!mobile.equals(r.str("phone"))) throw fail("400", "手机号与验证码不符");
        free(r, mobile);
    }

    /** Refuses a phone that another member holds. */
    private static void free(BackendServer.Req r, String mobile) {
        ShopState.Member holder = r.state.memberByMobile(mobile);
        if (holder != null && holder != r.member()) throw fail("400", "该手机号已被其他账号绑定");
    }

    private static void password(ShopState.Member m, String pwd) {
        if (m.password == null || !m.password.equals(pwd)) throw fail("400", "登录密码错误");
    }

    /** The phone that the body's sms id names, once the code beside it is checked (it stays valid). */
    private static String checked(BackendServer.Req r, String smsIdKey, String codeKey) {
        String mobile = profile(r.state, r.member().memberId).smsIds.get(String.valueOf(r.str(smsIdKey)));
        if (mobile == null) throw fail("400", "请先获取验证码");
        r.state.checkCode(mobile, r.str(codeKey));
        return mobile;
    }

    /** Uses up a checked code and its sms id; the phone it went to. */
    private static String used(BackendServer.Req r, String smsIdKey, String codeKey) {
        String mobile = profile(r.state, r.member().memberId).smsIds.remove(String.valueOf(r.str(smsIdKey)));
        r.state.useCode(mobile, r.str(codeKey));
        return mobile;
    }

    static ShopState.Member byId(BackendServer.Req r, int memberId) {
        for (ShopState.Member m : r.state.members) if (m.memberId == memberId) return m;
        return null;
    }

    private static JsonObject goods(BackendServer.Req r, int goodsId) {
        for (JsonElement e : r.state.catalogue.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return e.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, String> fields(BackendServer.Req r, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, r.str(k) == null ? null : r.str(k).trim());
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
