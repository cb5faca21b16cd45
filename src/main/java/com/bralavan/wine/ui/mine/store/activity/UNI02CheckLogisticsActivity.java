/*
 * Logistics screen that binds toolbar views, the user id, name and phone views and a logistics
 * list. init only sets the "物流信息" title and the toolbar colour. No data is loaded and the list
 * gets no adapter here, so every view shows only its layout content.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;

public class UNI02CheckLogisticsActivity extends BaseActivity {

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
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    /**
     * The view under tv_userphone in the layout must be an EditText, because the binding looks it
     * up with that class.
     */
    @BindView(R.id.tv_userphone)
    EditText tvUserphone;
    @BindView(R.id.rv_logist)
    RecyclerView rvLogist;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_check_logistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvToolbarCenter.setText("物流信息");
        toolbar.setBackgroundColor(this.getResources().getColor(R.color.main_color2));
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // No presenter is supplied, since this screen makes no requests.
        return null;
    }


}
