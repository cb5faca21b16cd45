// Plain stand-in for the Sand cashier's PayUtil (com.pay.paytypelibrary): billing is not rebuilt. The
// cashier never opens and the order stays unpaid; the user is told so.
package com.pay.paytypelibrary;

import android.app.Activity;
import android.widget.Toast;

public class PayUtil {
    public static void CashierPay(Activity activity, String orderJson) {
        activity.runOnUiThread(() -> Toast.makeText(activity, "收银台不可用，订单未支付", Toast.LENGTH_LONG).show());
    }
}
