/*
 * Feedback screen: it sets the toolbar title, and its click handler closes the screen from either
 * the submit button or the toolbar's left container. Submitting first shows a short toast.
 */
package com.bralavan.wine.ui.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;

public class UserReportActivity extends BaseActivity {


    @BindView(R.id.button5)
    Button button5;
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
        // Every id bound through @BindView must exist in this layout, or the binding throws when
        // the screen starts.
        return R.layout.activity_user_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);//标题栏
        tvToolbarCenter.setText("意见反馈");

    }

    /**
     * Both ids reach this method through the debounced listeners set up in
     * UserReportActivity_ViewBinding, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.button5, R.id.fl_toobar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button5:
                // The toast is shown before finish(), so it stays on screen after the activity
                // closes.
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            // The back area needs no check and just closes the screen.
            case R.id.fl_toobar_left:
                finish();
                break;
        }
    }
}
