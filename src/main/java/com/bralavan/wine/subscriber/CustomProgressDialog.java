/*
 * Modal loading dialog showing a frame animation centred on screen. Construction sets the layout
 * and disables cancel on outside touch. The animation is loaded and started when the window gets a
 * focus event. It is stopped and released on dismiss or when the window detaches.
 */
package com.bralavan.wine.subscriber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.bralavan.wine.R;

public class CustomProgressDialog extends Dialog {

    private CustomProgressDialog mCustomProgressDialog = null;

    private Context mContext;

    private AnimationDrawable mAnimationDrawable;


    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public CustomProgressDialog(Context context) {
        this(context, R.style.CustomProgressDialog);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        // The context is kept so onWindowFocusChanged can load the drawable and
        // onDetachedFromWindow can check whether an Activity is finishing.
        mContext = context;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.retrofit_layout_custom_loading);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change, gain or loss, so the drawable is replaced and restarted
        // each time. It relies on the layout set in init containing iv_progress.
        ImageView imageView = (ImageView) findViewById(R.id.iv_progress);
        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.retrofit_anim_loading));
        // 获取ImageView上的动画背景
        mAnimationDrawable = (AnimationDrawable) imageView.getDrawable();
        // 开始播放动画
        mAnimationDrawable.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a dismiss that happens before the window ever got focus, when no
        // animation exists yet.
        if (mAnimationDrawable != null) mAnimationDrawable.stop();
        mAnimationDrawable = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mContext != null && mContext instanceof Activity) {
            if (mCustomProgressDialog != null && !((Activity) mContext).isFinishing()) {
                mCustomProgressDialog.dismiss();
                mCustomProgressDialog = null;
            }
        }
        // The animation is cleared on detach too, so a window removed without dismiss does not
        // leave it running.
        mCustomProgressDialog = null;
        if (mAnimationDrawable != null) mAnimationDrawable.stop();
        mAnimationDrawable = null;
    }
}
