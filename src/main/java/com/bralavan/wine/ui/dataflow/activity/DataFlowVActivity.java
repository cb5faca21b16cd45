/*
 * Shows a screen with a white toolbar and two entries, each of which opens another screen, plus a
 * back row that closes this one. DataFlowVActivity_ViewBinding fills the @BindView fields and
 * routes taps on the back row and both entries to onClick.
 */
package com.bralavan.wine.ui.dataflow.activity;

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

public class DataFlowVActivity extends BaseActivity {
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
    @BindView(R.id.ll_wode)
    LinearLayout llWode;
    @BindView(R.id.ll_shangqun)
    LinearLayout llShangqun;

    @Override
    protected int setLayout() {
        // Layout that must contain every id bound above, or binding throws.
        return R.layout.activity_dataflow_v;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // After the inherited setTitleWhite call, the toolbar is painted white, so the title and
        // back icon are switched to black to stay visible.
        this.setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("数据流量V值");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
    }

    /**
     * These ids match the three views the binding attaches listeners to.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.ll_wode, R.id.ll_shangqun})
    public void onClick(View view) {
        // Dispatches on the tapped view's id; an id with no case here does nothing.
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_wode:
                // Each entry opens its screen through that activity's static startThis, and this
                // screen stays on the back stack.
                VStoreDataFlowVActivity.startThis(this);
                break;
            case R.id.ll_shangqun:
                BusinessGroupDataFlowVActivity.startThis(this);
                break;
        }
    }
}
