/*
 * Payment password dialog that adds nothing to InputPassWordDialog. Its constructor passes the
 * amount, the outside-cancel flag, the parent view and the activity unchanged to it.
 */
package com.bralavan.wine.view.dialog;

import android.app.Activity;
import android.view.View;

/**
 * 支付密码输入框 (支付与货款转出使用), 与 InputPassWordDialog 相同。
 */
public class OMYOInputPassWordDialog extends InputPassWordDialog {

    public OMYOInputPassWordDialog(String money, boolean outsideCancelable, View parent, Activity activity) {
        super(money, outsideCancelable, parent, activity);
    }
}
