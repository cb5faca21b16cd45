/*
 * Menu screen for operational data. It styles a white toolbar with a black title and back icon,
 * then opens one of three report screens depending on which tile is tapped. It holds no data of
 * its own: each tap starts a new activity on top, and the back area finishes this one.
 */
package com.bralavan.wine.ui.mine.store.activity;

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

public class UNI02OperationalDataMainActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_shangpinfenxi)
    LinearLayout llShangpinfenxi;
    @BindView(R.id.ll_yunyingbaogao)
    LinearLayout llYunyingbaogao;
    @BindView(R.id.ll_jiesuanbaobiao)
    LinearLayout llJiesuanbaobiao;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_operational_data_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("运营数据");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
    }

    /**
     * Dispatches on the tapped view's id. The ids handled here match the four views given
     * listeners; any other id falls to default and does nothing.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.ll_shangpinfenxi, R.id.ll_jiesuanbaobiao, R.id.ll_yunyingbaogao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_shangpinfenxi:
                // Each tile starts its screen with a plain intent that carries no extras.
                startActivity(new Intent(UNI02OperationalDataMainActivity.this, UNI02CommodityAnalysisActivity.class));
                break;
            case R.id.ll_yunyingbaogao:
                startActivity(new Intent(UNI02OperationalDataMainActivity.this, UNI02OperationReportActivity.class));
                break;
            case R.id.ll_jiesuanbaobiao:
                startActivity(new Intent(UNI02OperationalDataMainActivity.this, UNI02SettlementReportActivity.class));
                break;
            default:
                break;
        }
    }
}
