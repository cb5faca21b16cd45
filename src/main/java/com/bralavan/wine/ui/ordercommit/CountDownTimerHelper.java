/*
 * Drives a one-second countdown that writes a prefix plus the remaining time into a TextView, and
 * fires SyncOrderInfoCallback when the time runs out. The view is held weakly so a row that is no
 * longer shown is not kept alive. cancelHelper is how callers stop the countdown early; the inner
 * adapter calls it when a view or position is bound again.
 */
package com.bralavan.wine.ui.ordercommit;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.bralavan.wine.utils.DateTimeUtil;
import com.bralavan.wine.utils.DkLogUtils;

import java.lang.ref.WeakReference;

public class CountDownTimerHelper {
    private WeakReference<TextView> mTextView;
    private CountDownTimer timer;
    private final long time;
    private final String prefix;
    private final int position;
    private SyncOrderInfoCallback mCallback;
    private OrderConfirmActivity mActivity;

    public CountDownTimerHelper(OrderConfirmActivity activity, TextView tv, long time, int position,
                                String prefix, SyncOrderInfoCallback callback) {
        this.mTextView = new WeakReference<>(tv);
        this.mActivity = activity;
        this.time = time;
        this.prefix = prefix;
        this.mCallback = callback;
        this.position = position;
    }

    public void start() {
        // Ticks every 1000 ms for time milliseconds; Android's CountDownTimer finishes at once
        // when time is zero or less.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mTextView.get() != null) {
                    mTextView.get().setText(String.format("%s%s",
                            prefix, DateTimeUtil.getCountDownTimeStr(millisUntilFinished)));
                }

                // Once the confirm screen is finishing, the countdown is cancelled from this tick,
                // so no later text updates or onFinish callback follow.
                if (mActivity!=null&&mActivity instanceof OrderConfirmActivity&&mActivity.isFinishing()){
                    cancelHelper();
                }
            }

            @Override
            public void onFinish() {

                if (mCallback != null) {
                    mCallback.syncOrderInfo();
                }

                // This is the CountDownTimer's own cancel, so the timer field stays set and a
                // later cancelHelper still takes the cancelling branch.
                cancel();
            }
        }.start();
    }


    public void cancelHelper() {
        if (timer != null) {
            DkLogUtils.d("取消：" + position);
            mTextView.clear();
            timer.cancel();
            // Nulling the timer makes a second call only log an error instead of cancelling again.
            timer = null;
        } else {
            DkLogUtils.e("取消：timer = null");
        }
    }

}
