/*
 * Shows a final screen with a white toolbar and a black title, where both the back control and the
 * next button close the whole flow. On either click it passes ApplicationEPSSupport_1_Activity and
 * ApplicationEPSSupport_2_Activity to ActivityCollector.finishActivitys and then finishes itself.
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
import com.bralavan.wine.utils.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

public class ApplicationEPSSupport_3_Activity extends BaseActivity {
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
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



    @Override
    protected int setLayout() {
        return R.layout.activity_application_eps_3_support;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("申请商群创业扶持");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
    }

    @BindView(R.id.tv_next)
    TextView tvNext;

    @OnClick({R.id.ll_toolbar_left,R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back case falls through to next, so back does not return to step two, which was
            // left open when it started this screen; both paths end the flow the same way.
            case R.id.ll_toolbar_left:
            case R.id.tv_next:
                List<Class> activityList = new ArrayList<>();
                activityList.add(ApplicationEPSSupport_1_Activity.class);
                activityList.add(ApplicationEPSSupport_2_Activity.class);
                ActivityCollector.finishActivitys(activityList);
                // This class is not in the list, so it has to finish itself separately.
                finish();
                break;
        }
    }
}
