// Stand-in for the shop server: sign-in (SMS code, phone + code, password) and the member's info.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.data;
import static com.bralavan.backend.BackendServer.fail;
import static com.bralavan.backend.BackendServer.ok;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi {

    static void register(BackendServer s) {
        // VerRequestBody {mobile}
        s.on("POST", "/v1/login/mobile-send-code", r -> {
            r.state.sendCode(registered(r, r.str("mobile")).mobile);
            return ok(null);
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
