/*
 * Binds a year text, a month text and an AAChartView from its layout. init and both click branches
 * are empty, so nothing is loaded, taps have no effect, and the chart shows only what the layout
 * gives it.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AAChartView;

public class UNI02PinLeiXiaoLiangFragment extends BaseFragment {

    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.aachartview)
    AAChartView aachartview;
    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_pinleixiaoliang;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_years, R.id.tv_month})
    public void onClick(View view) {
        // Both ids are matched, but neither branch takes any action.
        switch (view.getId()) {
            case R.id.tv_years:
                break;
            case R.id.tv_month:
                break;
        }
    }
}
