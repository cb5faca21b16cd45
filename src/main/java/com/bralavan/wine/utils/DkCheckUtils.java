package com.bralavan.wine.utils;

import android.text.TextUtils;

/**
 * Input checks: mainland mobile numbers, ID card numbers, image URLs.
 */
public class DkCheckUtils {

    public static boolean isMobile(String phone) {
        return isMobile(phone, 11);
    }

    /**
     * A mobile number of the given length: "1", a second digit 3-9, then digits only.
     */
    public static boolean isMobile(String phone, int length) {
        return phone != null && length > 2 && phone.matches("1[3-9]\\d{" + (length - 2) + "}");
    }

    /**
     * An 18-character ID card number whose last character matches the ISO 7064 check digit, or an
     * old 15-digit one.
     */
    public static boolean isIDCard(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("[1-9]\\d{14}")) {
            return true;
        }
        if (!id.matches("[1-9]\\d{16}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * Image URLs from the server may repeat slashes after the host ("https://host//a.png"); this
     * folds them into one. null becomes "".
     */
    public static String checkErrorUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.replaceAll("(?<!:)/{2,}", "/");
    }
}
