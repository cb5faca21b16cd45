/*
 * Lists the store's complaints filtered by a status tab and opens follow-up screens from each row.
 * init sets up the toolbar, adds four tabs and fetches the first list; each tab selection rewrites
 * mStatus and fetches again. A response with code 200 is stored in mBean and fed to
 * initRecycleView, which creates the adapter on the first success and only swaps its data
 * afterwards. Row button clicks read the row from mBean.body by position and start the detail,
 * appeal or history screen according to the button and the complaint state.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02ComplaintBean;
import com.bralavan.wine.bean.UNI02GetComplaintReqeustBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02Complaint0rderListAdapter;
import com.bralavan.wine.utils.ClickUtil;

public class UNI02ComplaintActivity extends BaseActivity {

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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_complaint)
    TabLayout tlComplaint;
    @BindView(R.id.rv_complaint_order)
    RecyclerView rvComplaintOrder;
    /**
     * Sent as complainState; the tab listener sets it to default, doing, finish or cancel.
     */
    private String mStatus = "default";//状态
    /**
     * Last response with code 200; null until the first success, and both the adapter and the
     * click handler read its body list.
     */
    private UNI02ComplaintBean mBean;
    /**
     * Null until the first successful load creates it.
     */
    private UNI02Complaint0rderListAdapter mAdapter = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_complaint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();//沉浸式 白色
        tvToolbarCenter.setText("投诉管理");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // The listener is added after the tabs, so the first tab's selection during setup fires no
        // request; the next call loads the default list instead.
        initTabLayout();//投诉状态切换
        getComplaintDate();//获取接口数据
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_toolbar_right:

                break;
        }
    }


    /**
     * 投诉状态切换
     */
    public void initTabLayout() {
        tlComplaint.addTab(tlComplaint.newTab().setText("全部"));
        tlComplaint.addTab(tlComplaint.newTab().setText("待处理"));
        tlComplaint.addTab(tlComplaint.newTab().setText("已完成"));
        tlComplaint.addTab(tlComplaint.newTab().setText("已撤销"));
        tlComplaint.setTabIndicatorFullWidth(false);
        tlComplaint.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions map to status strings: 0 default, 1 doing, 2 finish, and any other
                // position, which with four tabs is 3, cancel.
                if (tab.getPosition() == 0) {
                    mStatus = "default";
                    getComplaintDate();
                } else if (tab.getPosition() == 1) {
                    mStatus = "doing";
                    getComplaintDate();
                } else if (tab.getPosition() == 2) {
                    mStatus = "finish";
                    getComplaintDate();
                } else {
                    mStatus = "cancel";
                    getComplaintDate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again does not fetch, because this callback is empty.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Each call builds a fresh request body from the current mStatus, so the tab listener sets
     * mStatus before calling it.
     */
    public void getComplaintDate() {
        UNI02GetComplaintReqeustBody getComplaintReqeustBody = new UNI02GetComplaintReqeustBody();
        getComplaintReqeustBody.complainState = mStatus;
        RetrofitHelper.getInstance().getApiService()
                .getUNI02Complaint(getComplaintReqeustBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02ComplaintBean>() {

                    @Override
                    public void onComplete(UNI02ComplaintBean data) {
                        // mBean and the list are replaced only on 200, so clicks keep reading
                        // the rows shown.
                        if (data.code == 200) {
                            mBean = data;
                            initRecycleView();
                        }
                    }
                }));
    }

    /**
     * Requires mBean to be set. The first call attaches a linear layout manager, the adapter and
     * the click listener; later calls hand the existing adapter the new body list, so the listener
     * is registered once.
     */
    public void initRecycleView() {
        if (mAdapter == null) {
            mAdapter = new UNI02Complaint0rderListAdapter(mBean.body);
            rvComplaintOrder.setLayoutManager(new LinearLayoutManager(this));
            rvComplaintOrder.setAdapter(mAdapter);
            onAdapterClick();
        } else {
            mAdapter.setNewData(mBean.body);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onAdapterClick(){
        // The reported position indexes mBean.body, the same list the adapter was last given.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A click ClickUtil reports as too fast is logged and dropped.
            if (ClickUtil.isFastClick(500)){//拦截连点
                Log.d("TAG", "onClick: 拦截连点");
                return;
            }
            UNI02ComplaintBean.BodyBean bodyBean = mBean.body.get(position);
            switch (view.getId()) {
                case R.id.cd_right://查看详情
                    startActivity(new Intent(UNI02ComplaintActivity.this, UNI02ComplaintDetailActivity.class).putExtra("complainId",bodyBean.complainId));
                    break;
                case R.id.cd_left:
                    // State 20 opens the appeal screen without the isTalk extra, so that screen
                    // submits an appeal; the id goes under the key refundId, which the appeal
                    // screen reads with getIntExtra.
                    if (bodyBean.complainState==20){//跳转到申诉页面
                        startActivity(new Intent(UNI02ComplaintActivity.this, UNI02ComplaintAppealActivity.class).putExtra("refundId", mBean.body.get(position).complainId));
                    }else if (bodyBean.complainState==30||bodyBean.complainState==40){
                        UNI02ConsultativeHistoryActivity.startThis(mContext,mBean.body.get(position).complainId+"");
                    }
                    break;


            }
        });
    }

}
