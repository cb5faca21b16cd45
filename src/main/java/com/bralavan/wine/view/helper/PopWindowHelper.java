/*
 * A PopupWindow preset with a bottom animation, a transparent background and outside-tap
 * dismissal, plus an option to dim the host activity while it shows. lightOff and
 * setDismissListener each install their own PopupWindow dismiss listener, so the later call wins.
 * Calling lightOff last keeps the alpha restore and still forwards to the stored listener.
 */
package com.bralavan.wine.view.helper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bralavan.wine.R;

public class PopWindowHelper extends PopupWindow {
    private OnDismissListener mOnDismissListener;

    public PopWindowHelper(View contentView, int width, int height) {
        super(contentView, width, height);
        setHeight(height);
        setWidth(width);
        setAnimationStyle(R.style.default_bottom_pop_style);
        // Colour 0 gives a fully transparent background; with focusable and outside-touchable also
        // set, a tap outside the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setAnimateStyle(int style) {
        setAnimationStyle(style);
    }

    public void lightOff(Activity activity) {
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Alpha 0.4 leaves the whole activity window at 40% opacity until dismissal sets it back
        // to 1.
        attributes.alpha = 0.4f;
        window.setAttributes(attributes);
        setOnDismissListener(() -> {
            attributes.alpha = 1f;
            window.setAttributes(attributes);
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    public void setDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        setOnDismissListener(() -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
