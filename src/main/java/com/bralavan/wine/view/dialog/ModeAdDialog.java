/*
 * Shows one promotional image from the ad bean, loaded through the Glide engine into a
 * transparent-styled dialog. The callbacks set through setCallBack report either an image tap with
 * the bean or a close tap, and both paths dismiss afterwards.
 */
package com.bralavan.wine.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import com.bralavan.wine.R;
import com.bralavan.wine.bean.SpecialResponse;
import com.bralavan.wine.view.helper.GlideEngine;

/**
 * 专题页弹窗广告: 点图片回调 onClick 并关闭, 点关闭回调 cancel。
 */
public class ModeAdDialog extends Dialog {

    private final Activity activity;
    private final SpecialResponse.ItemTypeAd bean;
    private ModeAdDialogCallback callBack;

    public ModeAdDialog(Activity activity, SpecialResponse.ItemTypeAd bean) {
        super(activity, R.style.TransparentDialog);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mode_ad);
        ImageView ivAd = findViewById(R.id.iv_ad);
        // The image loads in onCreate, when the dialog is first shown, using the activity as the
        // load context.
        GlideEngine.createGlideEngine().loadImage(activity, bean.getImageUrl(), ivAd);
        ivAd.setOnClickListener(v -> {
            // The callback runs before dismiss. Without a callback the dialog still closes.
            if (callBack != null) {
                callBack.onClick(bean);
            }
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.cancel();
            }
            dismiss();
        });
    }

    public void setCallBack(ModeAdDialogCallback callBack) {
        this.callBack = callBack;
    }

    public interface ModeAdDialogCallback {
        void onClick(SpecialResponse.ItemTypeAd bean);

        void cancel();
    }
}
