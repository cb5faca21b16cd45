/*
 * Screen that binds its toolbar views and tvAllmoney, then sets the "财务结算" title and the toolbar
 * colour in init. It makes no requests, has no presenter and never writes to tvAllmoney, so that
 * view keeps whatever the layout gives it.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;

public class UNI02CaiBralaVanSuanActivity extends BaseActivity {
    @BindView(R.id.tv_allmoney)
    TextView tvAllmoney;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_cai_wu_jie_suan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvToolbarCenter.setText("财务结算");
        // Gives the toolbar the main_color2 background, the same as the logistics screen.
        toolbar.setBackgroundColor(this.getResources().getColor(R.color.main_color2));
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // No presenter is supplied, since this screen loads no data.
        return null;
    }



}
