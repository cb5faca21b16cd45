/*
 * Bottom-anchored dialog that hosts an AddressSelector view for choosing an address. Every
 * constructor ends in init, which builds the selector from the fullScreen flag and data level set
 * so far. It then sizes the window to full width and a height of either 256dp or the full display.
 * The static show helpers build a default dialog (not full screen, level 3), attach an optional
 * listener and display it.
 */
package com.bralavan.wine.view.address;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.bralavan.wine.R;
import com.bralavan.wine.utils.DkUIUtils;

/**
 * Describe：
 * 地址选择弹窗
 */
public class AddressChooseDialog extends Dialog {

    private AddressSelector selector;
    /**
     * Default level, used by every constructor except the one that takes dataLevel.
     */
    private int             mDataLevel = 3;

    AddressChooseDialog dialog;

    boolean fullScreen = false;

    public AddressChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }


    public AddressChooseDialog(Context context, boolean fullScreen) {
        super(context, R.style.bottom_dialog);
        this.fullScreen = fullScreen;
        init(context);
    }

    /**
     * 弹窗
     *
     * @param context    交互上下文
     * @param fullScreen 是否全屏展示
     * @param dataLevel  数据级别
     * @throws AddressLevelException 级别选择错误
     */
    public AddressChooseDialog(Context context, boolean fullScreen, int dataLevel)
            throws AddressLevelException {
        super(context, R.style.bottom_dialog);

        this.fullScreen = fullScreen;

        mDataLevel = dataLevel;

        // Both fields must be assigned before init, because the selector is created there from
        // their values.
        init(context);

    }


    public AddressChooseDialog(Context context, boolean cancelable,
                               DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        selector = new AddressSelector(context, fullScreen, mDataLevel);
        setContentView(selector.getView());

        Window      window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // When not full screen, the height is fixed at 256dp. Full screen uses the device display
        // height from system resources, not the window's own size.
        if (!fullScreen) {
            params.height = DkUIUtils.dpToPx(context.getResources(), 256);
        }else{
            params.height = Resources. getSystem().getDisplayMetrics().heightPixels;
        }

        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        // Every constructor creates the selector, so this can be called any time after
        // construction.
        selector.setOnAddressSelectedListener(listener);
    }

    public static AddressChooseDialog show(Context context) {
        return show(context, null);
    }

    public static AddressChooseDialog show(Context context,
                                           OnAddressSelectedListener listener) {
        AddressChooseDialog dialog = new AddressChooseDialog(context, R.style.bottom_dialog);
        dialog.selector.setOnAddressSelectedListener(listener);
        dialog.show();
        return dialog;
    }

    public static class AddressLevelException extends Exception {

        AddressLevelException(String msg) {
            super(msg);
        }

    }

}
