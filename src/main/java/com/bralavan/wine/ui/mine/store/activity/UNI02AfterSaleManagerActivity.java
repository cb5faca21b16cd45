/*
 * Shows the after-sale management screen with a white toolbar and a back arrow, then fetches the
 * store's order counts and shows them as badges on two entries. The count fetch runs from init and
 * again from every onResume, so returning from a child screen refreshes the badges. onClick sends
 * the back entry to finish and the other three entries to their screens. Two of those entries open
 * the same order screen, each with a different refoudType extra.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.StatStoreOrdersNumBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;

/**
 * @package: com.bralavan.wine.ui.mine.store.activity
 * 售后管理
 */

public class UNI02AfterSaleManagerActivity extends BaseActivity {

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
    @BindView(R.id.ll_tuikuan)
    LinearLayout llTuikuan;
    @BindView(R.id.ll_tuihuo)
    LinearLayout llTuihuo;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;


    /**
     * Starts this screen with an explicit Intent that carries no extras.
     */
    public static void startThis(Activity context) {
        context.startActivity(new Intent(context, UNI02AfterSaleManagerActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_aftersalemanager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("售后管理");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        getOrdersNum();
    }

    @OnClick({R.id.ll_tuikuan, R.id.ll_tuihuo, R.id.ll_toolbar_left,R.id.ll_tousu})
    public void onClick(View view) {
        // These ids match the four views the binding attaches listeners to. ll_tousu has no field
        // in this class and is handled only through this switch.
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_tuikuan:
                // Both entries open UNI02AfterSaleOrderActivity, and only the string extra
                // refoudType differs: "1" for ll_tuikuan and "2" for ll_tuihuo. The key keeps that
                // spelling.
                startActivity(new Intent(this, UNI02AfterSaleOrderActivity.class).putExtra("refoudType","1"));
                break;
            case R.id.ll_tuihuo:
                startActivity(new Intent(this, UNI02AfterSaleOrderActivity.class).putExtra("refoudType","2"));
                break;
            case R.id.ll_tousu:
                startActivity(new Intent(this,UNI02ComplaintActivity.class));
                break;
        }
    }

    @BindView(R.id.tv_refound_num)
    TextView tvRefoundNum;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    public void getOrdersNum() {
        RetrofitHelper.getInstance().getApiService()
                .getStoreOrderNum()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<StatStoreOrdersNumBean>() {
                    @Override
                    public void onComplete(StatStoreOrdersNumBean model) {
                        if (model.code == 200) {
                            // Only the exact string "0" hides a badge. A body value of "0" makes
                            // the view INVISIBLE, which keeps its layout space, while "12" makes
                            // it visible with the text 12.
                            if (TextUtils.equals(model.body.refundNum, "0")) {
                                tvRefoundNum.setVisibility(View.INVISIBLE);
                            } else {
                                tvRefoundNum.setVisibility(View.VISIBLE);
                                tvRefoundNum.setText(model.body.refundNum);
                            }

                            if (TextUtils.equals(model.body.returnNum, "0")) {
                                tvReturnNum.setVisibility(View.INVISIBLE);
                            } else {
                                tvReturnNum.setVisibility(View.VISIBLE);
                                tvReturnNum.setText(model.body.returnNum);
                            }
                        } else {
                            // Any response code other than 200 hides both badges, so counts from
                            // an earlier successful fetch do not stay on screen.
                            tvRefoundNum.setVisibility(View.INVISIBLE);
                            tvReturnNum.setVisibility(View.INVISIBLE);
                        }
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getOrdersNum();
    }
}
