// Stand-in for the shop server: the IM user signature (UserSig) that the app hands to the IM SDK.
// The IM service itself is not rebuilt (stubs/tuikit); the signature is the member id and an expiry,
// signed with HMAC-SHA256 under a key of this server.
package com.bralavan.backend;

import static com.bralavan.backend.BackendServer.ok;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class ImApi {
    private static final byte[] KEY = new byte[32];

    static {
        new SecureRandom().nextBytes(KEY);
    }

    static void register(BackendServer s) {
        // BaseResponseBeanV1<String>: the signed-in member's UserSig, valid for a day
        s.on("POST", "/v1/member/im/userSig", r -> {
            String payload = r.member().memberId + ":" + (System.currentTimeMillis() / 1000 + 86400);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            return ok(b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "."
                    + b64.encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))));
        });
    }
}
