/*
 * Builds and shows an AlertDialog from settings collected on DKBuilderHelper. The buttons are
 * created with null listeners, and their click handlers are replaced after show(), because the
 * Button views exist only then. A caller's listener replaces the default dismiss, so the dialog
 * stays open until that listener dismisses it. show(int) reuses show() and then resizes the
 * window.
 */
package com.bralavan.wine.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirmation dialogs: title, message, a sure button and an optional cancel button (shown when
 * its text is not empty). The click listeners do not close the dialog; callers dismiss it.
 */
public class DKAlertHelper {

    public static class DKBuilderHelper {
        private final Context context;
        private final boolean cancelable;
        private CharSequence title;
        private CharSequence message;
        private CharSequence sureText = "确定";
        private CharSequence cancelText;
        /**
         * Boxed so that null means keeping the theme's button colour.
         */
        private Integer sureTextColor;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        /**
         * Dialogs are cancelable by default.
         */
        public DKBuilderHelper(Context context) {
            this(context, true);
        }

        /**
         * @param cancelable whether back and a touch outside close the dialog
         */
        public DKBuilderHelper(Context context, boolean cancelable) {
            this.context = context;
            this.cancelable = cancelable;
        }

        public DKBuilderHelper setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public DKBuilderHelper setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public DKBuilderHelper setSureText(CharSequence sureText) {
            this.sureText = sureText;
            return this;
        }

        public DKBuilderHelper setSureTextColor(int color) {
            this.sureTextColor = color;
            return this;
        }

        public DKBuilderHelper setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public DKBuilderHelper setOnPositiveClickListener(View.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * Without a cancel text this listener is never attached, because no cancel button exists.
         */
        public DKBuilderHelper setOnNagetiveClickListener(View.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(sureText, null);
            // A null or empty cancel text adds no negative button, so getButton later returns null
            // for it.
            if (!TextUtils.isEmpty(cancelText)) {
                builder.setNegativeButton(cancelText, null);
            }
            // builder.show() creates and shows the dialog, and getButton returns the buttons only
            // after this call.
            AlertDialog dialog = builder.show();
            Button sure = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (sureTextColor != null) {
                sure.setTextColor(sureTextColor);
            }
            // Setting the listener on the Button itself bypasses AlertDialog's automatic dismiss.
            // The fallback dismiss keeps the usual behaviour when no listener was given.
            sure.setOnClickListener(positiveListener != null ? positiveListener : v -> dialog.dismiss());
            Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (cancel != null) {
                cancel.setOnClickListener(negativeListener != null ? negativeListener : v -> dialog.dismiss());
            }
            return dialog;
        }

        /**
         * Shows the dialog widthDp wide.
         */
        public AlertDialog show(int widthDp) {
            AlertDialog dialog = show();
            Window window = dialog.getWindow();
            if (window != null) {
                // The height stays as the window already has it and only the width changes; for
                // example, 280 dp at density 3.0 gives 840 px.
                window.setLayout(DkUIUtils.dpToPx(context.getResources(), widthDp), window.getAttributes().height);
            }
            return dialog;
        }
    }
}
