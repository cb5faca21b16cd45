/*
 * Feeds hand-built BaseResponseBeanV1 objects straight into DkSubscriberV1.onNext and logs each
 * listener callback as one string in calls, so the order of callbacks and their arguments can be
 * checked together. A successful response reaches onSuccess with its body, and a failed one
 * reaches onFailure with its code and msg. A code of "401" also blanks the stored "token" and
 * "member_id".
 */
package com.bralavan.wine.subscriber;

import static org.junit.Assert.assertEquals;

import com.bralavan.wine.utils.DkSPUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The success, failure and expired-token branches that every V1 call rests on. */
@RunWith(RobolectricTestRunner.class)
public class DkSubscriberV1Test {

    /**
     * JUnit builds a new test instance for each test method, so this log starts empty in every
     * test and is shared by all subscribers that test creates.
     */
    private final List<String> calls = new ArrayList<>();

    private DkSubscriberV1<String> subscriber() {
        // Each subscriber gets the Robolectric application as its context and this test class as
        // its tag class; both listener methods only append to calls.
        return new DkSubscriberV1<>(RuntimeEnvironment.getApplication(), getClass(), new DkListenerV1<String>() {
            @Override
            public void onSuccess(String data, String code, String message) {
                calls.add("success " + data);
            }

            @Override
            public void onFailure(String data, String code, String message) {
                calls.add("failure " + code + " " + message);
            }
        });
    }

    private static BaseResponseBeanV1<String> response(boolean success, String code, String body, String msg) {
        BaseResponseBeanV1<String> response = new BaseResponseBeanV1<>();
        response.success = success;
        response.code = code;
        response.body = body;
        response.msg = msg;
        return response;
    }

    @Test
    public void successAndFailureReachTheListener() {
        DkSPUtils.saveString("token", "t");
        subscriber().onNext(response(true, "200", "ok", ""));
        subscriber().onNext(response(false, "500", null, "busy"));
        assertEquals("[success ok, failure 500 busy]", calls.toString());
        // An ordinary failure such as 500 leaves the stored token in place, unlike the 401 case
        // below.
        assertEquals("t", DkSPUtils.getString("token", ""));
    }

    @Test
    public void expiredTokenLogsOut() {
        DkSPUtils.saveString("token", "t");
        DkSPUtils.saveString("member_id", "7");
        subscriber().onNext(response(false, "401", null, "expired"));
        assertEquals("[failure 401 expired]", calls.toString());
        // The default "x" can only come back if the key is absent, so reading "" proves the value
        // was saved as empty.
        assertEquals("", DkSPUtils.getString("token", "x"));
        assertEquals("", DkSPUtils.getString("member_id", "x"));
    }
}
