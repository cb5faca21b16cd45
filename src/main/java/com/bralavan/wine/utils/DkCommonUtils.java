/*
 * Small helpers for phone-number input and SMS codes, hiding the keyboard, detecting Alipay, and
 * turning a query string into JSON. The phone check goes through DkCheckUtils.isMobile, and
 * countDown drives a TextView from an Rx interval on the main thread.
 */
package com.bralavan.wine.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.bralavan.wine.bean.SendCodeBody;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DkCommonUtils {

    /**
     * The countdown length. countDown takes one tick more than this, so the final tick can reset
     * the button.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    /**
     * The typed phone number without the spaces that a formatted field may hold.
     */
    public static String getPhoneNumber(EditText editText) {
        return editText.getText().toString().replace(" ", "").trim();
    }

    public static boolean isPhone(String phone) {
        return DkCheckUtils.isMobile(phone);
    }

    /**
     * 13812345678 shows as 138****5678; shorter text is left as it is.
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // The first three and the last four characters are kept. For a string longer than 11, the
        // extra middle characters are dropped rather than masked one by one.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // True when some installed app handles the alipays scheme; nothing is launched.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * SMS code button: disabled and counting "59秒" ... "1秒" down each second, then enabled again
     * as "获取验证码". Unsubscribing stops the count.
     */
    public static Subscription countDown(TextView textView, Context context) {
        textView.setEnabled(false);
        // The first tick comes at once. Tick 0 writes "60秒", tick 59 writes "1秒", and tick 60
        // (left 0) re-enables the button, after which take(61) completes the stream.
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(COUNT_DOWN_SECONDS + 1)
                .subscribe(tick -> {
                    long left = COUNT_DOWN_SECONDS - tick;
                    if (left > 0) {
                        textView.setText(String.format("%s秒", left));
                    } else {
                        textView.setEnabled(true);
                        textView.setText("获取验证码");
                    }
                });
    }

    /**
     * "a=1&b=x%20y" becomes {"a":"1","b":"x y"}: the cashier takes its parameters as JSON.
     */
    public static String queryToGson(String query) {
        JsonObject json = new JsonObject();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs with no '=' or with an empty name. A repeated name keeps its
                // last value, because addProperty replaces the earlier one.
                if (eq > 0) {
                    json.addProperty(pair.substring(0, eq), decode(pair.substring(eq + 1)));
                }
            }
        }
        return json.toString();
    }

    private static String decode(String value) {
        try {
            // A malformed escape such as "%zz" makes decode throw IllegalArgumentException, and
            // the raw value is then kept; '+' decodes to a space.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    public static SendCodeBody getSendCodeBody(String phone, int type) {
        SendCodeBody body = new SendCodeBody();
        body.Mobile = phone;
        body.Type = type;
        return body;
    }
}
