/*
 * Shows the fragment_uni02_rexiaoshangpin layout, which holds a chart view and two labels, and
 * ButterKnife binds all three to the fields below. Clicks on either label reach one handler that
 * branches on the clicked view's id.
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

public class UNI02ReXiaoShangPinFragment extends BaseFragment {


    @BindView(R.id.aachartview)
    AAChartView aachartview;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_years)
    TextView tvYears;

    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_rexiaoshangpin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


    }

    /**
     * Both label ids share this handler, so a new label needs its id added here and a matching
     * case in the switch.
     */
    @OnClick({R.id.tv_month, R.id.tv_years})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_month:
                break;
            case R.id.tv_years:
                break;
            default:
                break;
        }
    }


}
