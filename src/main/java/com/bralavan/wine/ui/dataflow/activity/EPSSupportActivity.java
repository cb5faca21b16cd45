/*
 * Shows a screen with a white toolbar and two rows. Back finishes it, and each row opens its own
 * activity through an explicit Intent. EPSSupportActivity_ViewBinding fills the @BindView fields
 * and sends taps on the three clickable rows to onClick.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;

public class EPSSupportActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_fuchiedu)
    LinearLayout llFuchiedu;
    @BindView(R.id.ll_chuangyefuchi)
    LinearLayout llChuangyefuchi;

    @Override
    protected int setLayout() {
        // Layout that must contain every id bound above; a missing one makes binding throw.
        return R.layout.activity_dataflow_eps;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // The toolbar background turns white, so the centre title and back arrow are set to black
        // to remain visible.
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("商群创业扶持");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
    }

    /**
     * The same three ids get listeners in the binding; any other view never reaches this method.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.ll_fuchiedu, R.id.ll_chuangyefuchi})
    public void onClick(View view) {
        // Chooses the action by view id; an id with no case falls through and nothing happens.
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_fuchiedu:
                // Both rows launch with plain Intents that carry no extras, so the opened screens
                // receive no data from this one, and this screen stays on the back stack.
                startActivity(new Intent(this, EPSSupportQuotaActivity.class));
                break;
            case R.id.ll_chuangyefuchi:
                startActivity(new Intent(this, MyEPSSupportActivity.class));
                break;
        }
    }
}
