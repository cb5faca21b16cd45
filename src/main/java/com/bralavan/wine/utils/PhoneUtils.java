/*
 * Thin checks: the phone-number format check goes to DkCheckUtils.isMobile, and the GPS state
 * comes from the system LocationManager.
 */
package com.bralavan.wine.utils;

import android.content.Context;
import android.location.LocationManager;

public class PhoneUtils {

    public static boolean isPhone(String phone) {
        return DkCheckUtils.isMobile(phone);
    }

    public static boolean isGpsOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If no location service is returned, GPS counts as off.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
