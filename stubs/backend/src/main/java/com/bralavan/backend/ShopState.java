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
        public String memberName, mobile, password, trueName, realName, avatarUrl;
        public int isReal, inviteId;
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

    /** Issues a new token for the member. */
    public synchronized String login(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m);
        return token;
    }

    public synchronized Member byToken(String token) {
        return token == null ? null : tokens.get(token);
    }
}
