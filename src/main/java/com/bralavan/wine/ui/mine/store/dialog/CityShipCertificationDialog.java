/*
 * Dialog that shows one image loaded from the URL given to its constructor. onCreate inflates the
 * layout, binds the ImageView, and then passes the URL and the view to GlideEngine.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralavan.wine.R;
import com.bralavan.wine.view.helper.GlideEngine;

public class CityShipCertificationDialog extends Dialog {

    @BindView(R.id.iv_shipcertification)
    ImageView ivShipcertification;
    private Context mContext;
    /**
     * Set by the (Context, String) constructor and read once in onCreate. The other constructors
     * never assign it.
     */
    private String mImgUrl;

    public CityShipCertificationDialog(@NonNull Context context, String imgUrl) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        mImgUrl = imgUrl;
    }

    public CityShipCertificationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CityShipCertificationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_cityshipcertification_dialog);
        ButterKnife.bind(this);
        // The load must come after ButterKnife.bind, because ivShipcertification is still
        // unassigned before that call.
        GlideEngine.createGlideEngine().loadImage(mContext, mImgUrl,ivShipcertification);

    }


}
