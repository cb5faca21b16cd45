package com.bralavan.wine.ui.order;

import android.os.Bundle;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;

public class ChooseRefundGoodsActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_choose_refund_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
