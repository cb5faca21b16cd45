// Stand-in for the shop server: the member's qualifications, that is the VAT invoice qualification
// (read, submit, modify, delete; a submission waits for review) and real-name verification (auto:
// name + ID number, verified at once; manual: with ID photos, waits for review).
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import java.util.Map;

final class QualifyApi {

    static void register(BackendServer s) {
        // BaseResponseBeanV1<VaInvoiceResponse>: null when the member has none
        s.on("GET", "/v1/member/va-invoice", r -> ok(r.state.vaInvoices.get(r.member().memberId)));
        // VaInvoiceResponse: a new qualification, waiting for review
        s.on("POST", "/v1/member/va-invoice", r -> {
            ShopState.Member m = r.member();
            ShopState.VaInvoice old = r.state.vaInvoices.get(m.memberId);
            if (old != null && !"REJECT".equals(old.auditStatus)) throw fail("400", "增票资质已提交");
            ShopState.VaInvoice v = checked(r);
            for (ShopState.VaInvoice o : r.state.vaInvoices.values()) v.id = Math.max(v.id, o.id);
            v.id++;
            v.memberId = m.memberId;
            r.state.vaInvoices.put(m.memberId, v);
            return msg("提交成功，请等待审核");
        });
        // VaInvoiceResponse: replaces the member's qualification, which goes back to review
        s.on("PUT", "/v1/member/va-invoice", r -> {
            ShopState.VaInvoice old = r.state.vaInvoices.get(r.member().memberId);
            if (old == null) throw fail("400", "暂无增票资质");
            ShopState.VaInvoice v = checked(r);
            v.id = old.id;
            v.memberId = old.memberId;
            r.state.vaInvoices.put(old.memberId, v);
            return msg("修改成功，请等待审核");
        });
        s.on("DELETE", "/v1/member/va-invoice", r -> {
            if (r.state.vaInvoices.remove(r.member().memberId) == null) throw fail("400", "暂无增票资质");
            return msg("删除成功");
        });
        // VerifyAuto {idCard, realName}: checked at once
        s.on("POST", "/v1/member/realName/auto", r -> {
            ShopState.Member m = unverified(r);
            m.isReal = 1;
            m.realName = r.str("realName").trim();
            m.idCard = r.str("idCard").trim();
            m.trueName = m.realName;
            return msg("实名认证成功");
        });
        // VerifyNotAuto {idCard, idImg1, idImg2, realName}: waits for manual review (isReal 2)
        s.on("POST", "/v1/member/realName", r -> {
            ShopState.Member m = unverified(r);
            if (blank(r.str("idImg1")) || blank(r.str("idImg2"))) throw fail("400", "请上传证件照片");
            m.isReal = 2;
            return msg("已提交人工审核，请耐心等待");
        });
    }

    private static ShopState.VaInvoice checked(BackendServer.Req r) {
        ShopState.VaInvoice v = r.as(ShopState.VaInvoice.class);
        if (blank(v.title)) throw fail("400", "请输入单位名称");
        if (blank(v.code)) throw fail("400", "请输入纳税人识别号");
        v.auditStatus = "WAIT";
        v.auditMsg = "";
        return v;
    }

    /** The signed-in member, if not verified yet and the name and ID number are well formed. */
    private static ShopState.Member unverified(BackendServer.Req r) {
        ShopState.Member m = r.member();
        if (m.isReal == 1) throw fail("400", "您已完成实名认证");
        if (blank(r.str("realName"))) throw fail("400", "请输入真实姓名");
        if (!idCard(String.valueOf(r.str("idCard")).trim())) throw fail("400", "身份证号码有误");
        return m;
    }

    /** An 18-character ID number whose last character is its ISO 7064 MOD 11-2 check digit. */
    static boolean idCard(String id) {
        if (!id.matches("[1-9]\\d{16}[0-9Xx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, Object> msg(String text) {
        Map<String, Object> m = ok(null);
        m.put("msg", text);
        return m;
    }
}
