package com.bralavan.wine.ui.mine.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.ui.mine.store.dialog.CityShipCertificationDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 描述： 订单管理
 */
public class UNI02AllOrderActivity extends BaseActivity {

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

    @BindView(R.id.tl_guarantee)
    TabLayout tlGuarantee;
    @BindView(R.id.order_deawerlayout)
    LinearLayout orderDeawerlayout;

    /**
     * Status key for the visible tab. It is overwritten by the intent extra, which may be null.
     */
    private String mOrdersState = "default";
    /**
     * The order of these keys must match the tab order and fragment indices 0 to 5.
     */
    List<String> mOrdersStateList = new ArrayList<>();
    List<UNI02AllOrderFragment> mFragmentList = new ArrayList<>();

    //使用入口
    public static void startThis(Activity activity, String ordersState) {
        activity.startActivity(new Intent(activity, UNI02AllOrderActivity.class)
                .putExtra("OrdersState", ordersState));
    }

  @Override
  protected int setLayout() {
      return R.layout.activity_uni02_all_order;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
      setTitleWhite();
      tvToolbarCenter.setText("订单管理");
      tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
      ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
      toolbar.setBackgroundColor(getResources().getColor(R.color.white));
      ivToolbarRight.setImageResource(R.mipmap.icon_suosuo);

      // A missing extra leaves null here. Null matches no key, so position 0 is used.
      mOrdersState = getIntent().getStringExtra("OrdersState");
      initTabLayout();
      initFragment();
  }

    private void initFragment() {
        mOrdersStateList.clear();
        mFragmentList.clear();
        int defaultPosition = 0;

        //设置mOrdersStateList状态类型,6种
        mOrdersStateList.add("default");//全部订单
        mOrdersStateList.add("new");//待付款订单
        mOrdersStateList.add("pay");//待发货订单
        mOrdersStateList.add("send");//已发货订单
        mOrdersStateList.add("cancel");//已取消订单
        mOrdersStateList.add("finish");//已完成订单

        //每种状态创建一个fragment
        for (int i = 0; i <= mOrdersStateList.size() - 1; i++) {
            mFragmentList.add(UNI02AllOrderFragment.getInstance(i));
            if (mOrdersStateList.get(i).equals(mOrdersState)) {//是上一个页面带过来的选中值
                defaultPosition = i;
            }
        }
        // All six fragments are added up front and afterwards only hidden or shown, so each keeps
        // its state across tab switches. The list must hold exactly six entries.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContent, mFragmentList.get(0), "")
                .add(R.id.flContent, mFragmentList.get(1), "")
                .add(R.id.flContent, mFragmentList.get(2), "")
                .add(R.id.flContent, mFragmentList.get(3), "")
                .add(R.id.flContent, mFragmentList.get(4), "")
                .add(R.id.flContent, mFragmentList.get(5), "")
                .commit();
        // The hide/show transaction is committed after the add transaction, so it applies to
        // fragments that are already added.
        selectOrderFragment(defaultPosition);
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_left:
                this.finish();
                break;
            case R.id.ll_toolbar_right:
                startActivity(new Intent(this, UNI02OrderSearchActivity.class));//订单搜索入口
                break;
        }
    }

    public void initTabLayout() {
        tlGuarantee.addTab(tlGuarantee.newTab().setText("全部"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("待付款"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("待发货"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("已发货"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("已取消"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("已完成"));
        tlGuarantee.setTabIndicatorFullWidth(false);

        //tab切换监听
        tlGuarantee.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectOrderFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void selectOrderFragment(int position) {//选择订单
        switch (position) {
            case 0:
                mOrdersState = "default";
                // Calling select() on a tab that is already selected only fires the empty
                // onTabReselected, so this call does not loop. When coming from initFragment, a
                // different tab fires onTabSelected, which re-enters this method once.
                Objects.requireNonNull(tlGuarantee.getTabAt(0)).select();
                break;
            case 1:
                mOrdersState = "new";
                Objects.requireNonNull(tlGuarantee.getTabAt(1)).select();
                break;
            case 2:
                mOrdersState = "pay";
                Objects.requireNonNull(tlGuarantee.getTabAt(2)).select();
                break;
            case 3:
                mOrdersState = "send";
                Objects.requireNonNull(tlGuarantee.getTabAt(3)).select();
                break;
            case 4:
                mOrdersState = "cancel";
                Objects.requireNonNull(tlGuarantee.getTabAt(4)).select();
                break;
            case 5:
                mOrdersState = "finish";
                Objects.requireNonNull(tlGuarantee.getTabAt(5)).select();
                break;
        }
        // Hides every fragment and then shows only the chosen one. position must be between 0 and
        // 5.
        getSupportFragmentManager().beginTransaction()
                .hide(mFragmentList.get(0))
                .hide(mFragmentList.get(1))
                .hide(mFragmentList.get(2))
                .hide(mFragmentList.get(3))
                .hide(mFragmentList.get(4))
                .hide(mFragmentList.get(5))
                .show(mFragmentList.get(position))
                .commit();
    }
    /**
     * pzUrl is passed straight to the dialog. Touching outside the dialog dismisses it.
     */
    public void openShipDialog(String pzUrl) {
        CityShipCertificationDialog shipCertificationDialog = new CityShipCertificationDialog(this, pzUrl);
        shipCertificationDialog.setCanceledOnTouchOutside(true);
        shipCertificationDialog.getWindow().setGravity(Gravity.CENTER);
        shipCertificationDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 refreshes only fragments 2 and 3, the awaiting-shipment and shipped lists.
        if (resultCode == 1) {
            mFragmentList.get(2).update();
            mFragmentList.get(3).update();
        }
    }
}
