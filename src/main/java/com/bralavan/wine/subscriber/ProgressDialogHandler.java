/*
 * Shows and dismisses one CustomProgressDialog in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages, handled on this handler's thread. A show builds the dialog
 * only when none exists. When the dialog is cancelable, its cancel is forwarded to the
 * ProgressCancelListener. A dismiss closes and discards the dialog, so the next show builds a
 * fresh one. Messages are ignored when no context was given.
 */
package com.bralavan.wine.subscriber;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 *弹窗
 */

public class ProgressDialogHandler extends Handler {
    /**
     * Message codes read in handleMessage; MyNewSubscriber posts them through obtainMessage.
     */
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private Context context;
    //弹窗控件
    private CustomProgressDialog pd;
    private boolean cancelable;
    private ProgressCancelListener mProgressCancelListener;

    /**
     * The context must be an AppCompatActivity, because show and dismiss cast it to check
     * isFinishing and isDestroyed.
     */
    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    /**
     * Leaves context null, so handleMessage ignores every message sent to a handler built this
     * way.
     */
    public ProgressDialogHandler(ProgressCancelListener mProgressCancelListener,
                                 boolean cancelable) {
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }


    /**
     * 初始化对弹框
     */
    private void initProgressDialog() {
        // A repeated SHOW while a dialog exists does nothing, so two shows still need only one
        // dismiss.
        if (pd == null) {
            pd = new CustomProgressDialog(context);
            pd.setCancelable(cancelable);

            // Only cancelable dialogs report a cancel back to the listener.
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mProgressCancelListener != null){
                            mProgressCancelListener.onCancelProgress();
                        }
                    }
                });
            }

            // Showing is skipped when the activity is finishing, and exceptions from show are
            // printed rather than thrown. In both cases pd stays set, so further SHOW messages do
            // nothing until a DISMISS clears it.
            if (!pd.isShowing()&&!((AppCompatActivity)context).isFinishing()) {
                try {
                    pd.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            // The dialog is cleared even when the activity is finishing, so the next SHOW builds a
            // new one. A destroyed activity's window is already gone, and dismissing throws.
            if (pd.isShowing() && !((AppCompatActivity)context).isDestroyed()) {
                pd.dismiss();
            }
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                if (context != null) {
                    initProgressDialog();
                }
                break;
            case DISMISS_PROGRESS_DIALOG:
                if (context != null) {
                    dismissProgressDialog();
                }
                break;
            default:
                break;
        }
    }
}
