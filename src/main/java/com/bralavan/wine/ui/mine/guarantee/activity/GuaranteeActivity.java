/*
 * Lists the user's guarantee records in three tabs and lets each row be agreed to, refused or
 * opened in detail. init sets up the toolbar and asks for the pending-notice counts. Only when
 * that call succeeds are the tabs built, and building them loads the first list. Each tab choice
 * maps to a server status in mStatus, and getUNI02DanBaoData fetches with it and hands the body to
 * refreshRecycleView. Agreeing opens GuaranteeResponsibilityActivity with type "0", refusing posts
 * ensureStatus "3" after a confirm dialog and reloads, and onResume reloads the list with whatever
 * mStatus holds.
 */
package com.bralavan.wine.ui.mine.guarantee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.ChooseGuaranteeRequestBody;
import com.bralavan.wine.bean.ChooseGuaranteeResultBean;
import com.bralavan.wine.bean.DanBaoDataBean;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.guarantee.adapter.GuaranteeListAdapter;
import com.bralavan.wine.ui.mine.guarantee.util.JuJueDanBaoDialog;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.EmptyViewUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的担保
 */
public class GuaranteeActivity extends BaseActivity {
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
    @BindView(R.id.rv_guarantee)
    RecyclerView rvGuarantee;

    @BindView(R.id.tl_guarantee)
    TabLayout tlGuarantee;

    /**
     * Created on the first successful list load and reused after that, so later loads only swap
     * its data.
     */
    private GuaranteeListAdapter mGuaranteeListAdapter = null;
    private int mType = 0;


    /**
     * Status filter sent with every list request; 0 at start matches the first tab, and it keeps
     * the last tab's value across onResume reloads.
     */
    private int mStatus;

    //提醒数量，第一个值显示在“待担保”tab的红点上
    private List<Integer> noticeResult = new ArrayList<>();

    /**
     * Tab titles in tab order; onTabSelected maps these positions to statuses, and addTab checks
     * for position 1 to place the badge.
     */
    private String[] statusStr = {
            "全部", "待担保", "正在担保"
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_guarantee;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        ToolbarBuilder.with(this)
                .setTitle("我的担保")
                .setLeftListener(this::onBackPressed)
                .bind();
        // The tabs are not built yet; they wait for this response because the badge count comes
        // from it.
        doNetGetNotice();
    }

    private void doNetGetNotice() {
        RetrofitHelper.getInstance().getApiJavaService().getEnsureNoticeNum()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseUpdateDataBean<List<Integer>>>(this, false, new MyNewListener<BaseUpdateDataBean<List<Integer>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<List<Integer>> result) {
                        // On a reply without success the tabs are not built here.
                        if (result.getSuccess()) {
                            noticeResult = result.getData();
                            initTabLayout();
                        }
                    }
                }));
    }

    public void initTabLayout() {
        // Clearing first keeps the tab count at three if this runs again.
        tlGuarantee.removeAllTabs();
        tlGuarantee.setTabIndicatorFullWidth(false);
        for (int i = 0; i < statusStr.length; i++) {
            addTab(i);
        }
        // Loads the list for the current mStatus, which is 0 the first time.
        getUNI02DanBaoData();

        tlGuarantee.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is mapped, not copied: position 1 sends status 2 and position 2
                // sends status 1, so reordering the tab titles needs this mapping changed too.
                if (tab.getPosition() == 0) {//全部
                    mStatus = 0;
                } else if (tab.getPosition() == 1) {//待担保
                    mStatus = 2;
                } else {//正在担保
                    mStatus = 1;
                }
                getUNI02DanBaoData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void addTab(int i) {
        TabLayout.Tab tab = tlGuarantee.newTab();
        View view = LayoutInflater.from(this).inflate(R.layout.tab_guarantee, null);
        TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        TextView tvNum = (TextView) view.findViewById(R.id.tvNum);
        tvStatus.setText(statusStr[i]);
        // Only the second tab gets a badge, taken from the first notice count; zero or less hides
        // it. Index 0 of noticeResult is read, so the server's list must hold at least one value.
        if (i == 1 && noticeResult.get(0) > 0) {
            tvNum.setVisibility(View.VISIBLE);
            // Caps the badge text: a count of 150 shows "99+", a count of 7 shows "7".
            if (noticeResult.get(0) > 99) {
                tvNum.setText("99+");
            } else {
                tvNum.setText(noticeResult.get(0).toString());
            }
        } else {
            tvNum.setVisibility(View.GONE);
        }
        tab.setCustomView(view);
        tlGuarantee.addTab(tab);
    }

    @OnClick({R.id.fl_toobar_left})
    public void onClick(View v) {
        // Returns early when ClickUtil reports a repeat click within its 500 window.
        if (ClickUtil.isFastClick(500)) {
            DkLogUtils.d("TAG", "onClick: 拦截连点");
            return;
        }
        if (v.getId() == R.id.fl_toobar_left) {
            finish();
        }
    }

    public void getUNI02DanBaoData() {
        RetrofitHelper.getInstance().getApiService().getUNI02DanBaoData(mStatus)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<DanBaoDataBean>(this, true, new MyNewListener<DanBaoDataBean>() {
                    @Override
                    public void onComplete(DanBaoDataBean danBaoDataBean) {
                        // A code other than 200 hides the list instead of leaving earlier rows on
                        // screen.
                        if (danBaoDataBean.code == 200) {
                            refreshRecycleView(danBaoDataBean);
                        } else {
                            rvGuarantee.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * Same flow as getUNI02DanBaoData, but against the getOMYODanBaoData endpoint with the same
     * mStatus filter.
     */
    public void getOMYODanBaoData() {
        RetrofitHelper.getInstance().getApiService().getOMYODanBaoData(mStatus)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<DanBaoDataBean>(this, true, new MyNewListener<DanBaoDataBean>() {
                    @Override
                    public void onComplete(DanBaoDataBean danBaoDataBean) {
                        if (danBaoDataBean.code == 200) {
                            refreshRecycleView(danBaoDataBean);
                        } else {
                            rvGuarantee.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    public void refreshRecycleView(DanBaoDataBean danBaoDataBean) {
        //刷新rv_guarantee的显示
        rvGuarantee.setVisibility(View.VISIBLE);
        List<DanBaoDataBean.BodyBean> listdata = danBaoDataBean.body;
        // The layout manager and adapter are attached once; later refreshes reuse the adapter
        // through setNewData and notifyDataSetChanged.
        if (mGuaranteeListAdapter == null) {
            mGuaranteeListAdapter = new GuaranteeListAdapter(listdata);
            rvGuarantee.setLayoutManager(new LinearLayoutManager(this));
            rvGuarantee.setAdapter(mGuaranteeListAdapter);
        } else {
            mGuaranteeListAdapter.setNewData(listdata);
            mGuaranteeListAdapter.notifyDataSetChanged();
        }


        // The empty view is set again on each refresh and appears when the body has no rows.
        mGuaranteeListAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", R.mipmap.bg_empty_no_data));

        // Re-registers the child click listener with this refresh's list so row positions index
        // into the data now shown.
        onAdapterItemChildClick(listdata);
    }

    public void onAdapterItemChildClick(final List<DanBaoDataBean.BodyBean> listdata) {
        mGuaranteeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.isFastClick(500)) {
                    DkLogUtils.d("TAG", "onClick: 拦截连点");
                    return;
                }
                switch (view.getId()) {
                    case R.id.cd_agree:
                        // The "memeberName" key and type "0" must match what
                        // GuaranteeResponsibilityActivity reads; "0" makes it load the general PDF
                        // and agree through the UNI02 endpoint.
                        startActivity(new Intent(GuaranteeActivity.this, GuaranteeResponsibilityActivity.class)
                                .putExtra("memeberName", listdata.get(position).memberName)
                                .putExtra("type", "0"));
                        break;
                    case R.id.cd_refuse:
                        refuseDialog(listdata.get(position).memberName);
                        break;
                    case R.id.cd_detail:
                        startActivity(new Intent(GuaranteeActivity.this, UNI02DetailActivity.class)
                                .putExtra("memeberName", listdata.get(position).memberName)
                        );
                        break;
                }
            }
        });
    }

    private void refuseDialog(String memberName) {
        JuJueDanBaoDialog juJueDanBaoDialog = new JuJueDanBaoDialog(this);
        // Outside taps are ignored, so the user must choose within the dialog.
        juJueDanBaoDialog.setCanceledOnTouchOutside(false);
        juJueDanBaoDialog.getWindow().setGravity(Gravity.CENTER);
        juJueDanBaoDialog.show();
        // Runs when the dialog's confirm action fires and sends the refusal for this member.
        juJueDanBaoDialog.getClick(() -> {
            chooseUNI02Guarantee(memberName);
        });
    }

    public void chooseUNI02Guarantee(String memberName) {
        ChooseGuaranteeRequestBody requestBody = new ChooseGuaranteeRequestBody();
        requestBody.memberName = memberName;
        // "3" marks refusal; the agree path in GuaranteeResponsibilityActivity sends "1" to the
        // same endpoint.
        requestBody.ensureStatus = "3";
        RetrofitHelper.getInstance().getApiService().chooseGuaranteeUNI02(requestBody).compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber<ChooseGuaranteeResultBean>(this, true, new MyNewListener<ChooseGuaranteeResultBean>() {
            @Override
            public void onComplete(ChooseGuaranteeResultBean chooseGuaranteeResultBean) {
                // On success the list is fetched again so the row shows its new state under the
                // current tab.
                if (chooseGuaranteeResultBean.code == 200) {
                    DkToastUtils.showToast("您已拒绝担保");
                    getUNI02DanBaoData();
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current tab when returning from the responsibility or detail screen, so an
        // agreement made there is reflected.
        getUNI02DanBaoData();
    }
}
