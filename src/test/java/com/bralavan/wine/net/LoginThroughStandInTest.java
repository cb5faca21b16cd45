/*
 * Sends logins through the real ApiService from RetrofitHelper, with its interceptors, to the
 * BackendServer that TestBackend.get() returns, and reads the server's ShopState to check the
 * outcome. One test asks for an SMS code, takes the issued code from the server state, logs in,
 * stores the token and checks that userInfo then answers for the same member. The other test
 * checks that a wrong password and a wrong code are refused before the right password is accepted.
 * Each Rx call is made synchronous with toBlocking().first().
 */
package com.bralavan.wine.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralavan.backend.BackendServer;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.bean.PwdLoginRequest;
import com.bralavan.wine.bean.RegistAndLoginResponse;
import com.bralavan.wine.bean.UserInfoBean;
import com.bralavan.wine.bean.VerLoginRequest;
import com.bralavan.wine.bean.VerRequestBody;
import com.bralavan.wine.subscriber.BaseResponseBeanV1;
import com.bralavan.wine.utils.DkSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A login goes through RetrofitHelper and the interceptor to the stand-in; the saved token is sent back. */
@RunWith(RobolectricTestRunner.class)
public class LoginThroughStandInTest {

    /**
     * Kept for its state(), which tells the test which verification code the server issued.
     */
    private final BackendServer server = TestBackend.get();
    private final ApiService api = RetrofitHelper.getInstance().getApiService();

    @Test
    public void smsLoginTokenIsSavedAndSentWithLaterCalls() {
        VerRequestBody send = new VerRequestBody();
        send.mobile = "13800000001";
        assertTrue(api.getLoginAndResetPwdVerCode(send).toBlocking().first().success);

        VerLoginRequest login = new VerLoginRequest();
        login.mobile = "13800000001";
        // The code is read from server state in place of a received SMS, so it is the one the
        // server expects for this mobile.
        login.code = server.state().latestCode("13800000001");
        BaseResponseBeanV1<RegistAndLoginResponse> response = api.verLogin(login).toBlocking().first();
        assertTrue(response.success);
        // Later requests get their token header from this stored value, which is what makes the
        // following userInfo call an authenticated one.
        DkSPUtils.saveString("token", response.body.token);

        BaseResponseBeanV1<UserInfoBean> info = api.userInfo().toBlocking().first();
        assertTrue(info.success);
        // The login body carries memberId as a String while the user info carries a number, so the
        // two are compared as strings.
        assertEquals(response.body.memberId, String.valueOf(info.body.memberId));
    }

    @Test
    public void wrongPasswordOrCodeIsRefused() {
        PwdLoginRequest pwd = new PwdLoginRequest();
        pwd.username = "13800000002";
        pwd.password = "wrong";
        BaseResponseBeanV1<RegistAndLoginResponse> refused = api.pwdLogin(pwd).toBlocking().first();
        assertFalse(refused.success);

        VerLoginRequest login = new VerLoginRequest();
        login.mobile = "13800000002";
        // This code was never issued for the number, so verLogin must report failure.
        login.code = "000000";
        assertFalse(api.verLogin(login).toBlocking().first().success);

        // The same request object is reused with only the password changed, so the earlier refusal
        // is shown to come from the password and not from the account.
        pwd.password = "abc12345";
        assertTrue(api.pwdLogin(pwd).toBlocking().first().success);
    }
}
