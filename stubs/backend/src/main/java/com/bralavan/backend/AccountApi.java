// Stand-in for the shop server: sign-in (SMS code, phone + code, password, WeChat bound to a phone),
// registration, password reset and the member's info.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.data;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi {

    static void register(BackendServer s) {
        // VerRequestBody {mobile}; the body names the phone the code went to (BindMobileActivity reads it)
        s.on("POST", "/v1/login/mobile-send-code", r -> {
            r.state.sendCode(registered(r, r.str("mobile")).mobile);
            return ok(r.str("mobile"));
        });
        // VerLoginRequest {mobile, code} -> RegistAndLoginResponse
        s.on("POST", "/v1/login/mobile", r -> {
            ShopState.Member m = registered(r, r.str("mobile"));
            r.state.useCode(m.mobile, r.str("code"));
            return ok(signedIn(r, m));
        });
        // PwdLoginRequest {username, password}: username is the phone number or the member name
        s.on("POST", "/v1/login/password", r -> {
            ShopState.Member m = r.state.memberByLogin(String.valueOf(r.str("username")));
            if (m == null || !m.password.equals(r.str("password"))) throw fail("400", "用户名或密码错误");
            return ok(signedIn(r, m));
        });
        // UserInfoBean, without the password
        s.on("GET", "/v1/member/info", r -> {
            JsonObject info = BackendServer.GSON.toJsonTree(r.member()).getAsJsonObject();
            info.remove("password");
            return ok(info);
        });
        // BaseUpdateDataBean<String>: the token that tagged requests send as vUserBaseInfo
        s.on("GET", "/v1/member/getWujieToken", r -> data(r.state.login(r.member())));
        // VerRequestBody {mobile}: a code for a phone that has no member yet
        s.on("POST", "/v1/login/register/mobile-send-code", r -> {
            String mobile = r.str("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw fail("400", "手机号格式不正确");
            if (r.state.memberByMobile(mobile) != null) throw fail("400", "该手机号已注册");
            r.state.sendCode(mobile);
            return ok(mobile);
        });
        // VerLoginRequest {mobile, code}: checks the code, keeps it for the next step, returns a ticket
        s.on("POST", "/v1/login/register/check-code", r -> {
            r.state.checkCode(r.str("mobile"), r.str("code"));
            return ok(r.state.ticket(r.str("mobile")));
        });
        // RegistRequestBean {mobile, code (ticket), mobileCode, password, inviteId, inviteName}
        s.on("POST", "/v1/login/register", r -> {
            String mobile = r.state.useTicket(r.str("code"));
            if (mobile == null || !mobile.equals(r.str("mobile"))) throw fail("400", "验证码已失效，请重新获取");
            r.state.useCode(mobile, r.str("mobileCode"));
            String invite = r.str("inviteId") == null ? "" : r.str("inviteId");
            if (!invite.matches("\\d*")) throw fail("400", "邀请人ID有误");
            ShopState.Member m = r.state.addMember(mobile, r.str("password"), invite.isEmpty() ? 0 : Integer.parseInt(invite));
            Map<String, Object> res = ok(signedIn(r, m));
            res.put("msg", "注册成功");
            return res;
        });
        // VerLoginRequest {mobile, code}: uses the code up, returns the ticket for reset-password
        s.on("POST", "/v1/login/retrieve-password", r -> {
            ShopState.Member m = registered(r, r.str("mobile"));
            r.state.useCode(m.mobile, r.str("code"));
            return ok(r.state.ticket(m.mobile));
        });
        // ModifyPwdRequest {code (ticket), password, mobileCode}
        s.on("POST", "/v1/login/reset-password", r -> {
            ShopState.Member m = r.state.memberByMobile(String.valueOf(r.state.useTicket(r.str("code"))));
            if (m == null) throw fail("400", "验证已失效，请重新获取验证码");
            m.password = r.str("password");
            Map<String, Object> res = ok(null);
            res.put("msg", "密码修改成功");
            return res;
        });
        // ThirdPardLogin: signs in the member bound to this WeChat user, else "404" (bind a phone first)
        s.on("POST", "/v1/login/wx", r -> {
            ShopState.Member m = r.state.memberByUnionId(r.str("unionId"));
            if (m == null) throw fail("404", "请绑定手机号");
            return ok(signedIn(r, m));
        });
        // H5LoginBody {mobile, code, wx}: signs in by phone + code and binds the WeChat user to it
        s.on("POST", "/v1/login/h5Login", r -> {
            ShopState.Member m = registered(r, r.str("mobile"));
            r.state.useCode(m.mobile, r.str("code"));
            JsonObject wx = r.body.getAsJsonObject("wx");
            if (wx != null && wx.has("unionId")) m.unionId = wx.get("unionId").getAsString();
            return ok(signedIn(r, m));
        });
    }

    private static ShopState.Member registered(BackendServer.Req r, String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw fail("400", "手机号格式不正确");
        ShopState.Member m = r.state.memberByMobile(mobile);
        if (m == null) throw fail("400", "该手机号未注册");
        return m;
    }

    /** RegistAndLoginResponse {token, memberId, memberName, inviteId} with a fresh token. */
    private static Map<String, Object> signedIn(BackendServer.Req r, ShopState.Member m) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("token", r.state.login(m));
        b.put("memberId", String.valueOf(m.memberId));
        b.put("memberName", m.memberName);
        b.put("inviteId", String.valueOf(m.inviteId));
        return b;
    }
}
