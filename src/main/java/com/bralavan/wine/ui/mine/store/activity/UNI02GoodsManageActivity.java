/*
 * Shows a store's goods list under three filter tabs and lets the user put goods on or off sale,
 * one at a time or as a batch. Each fetch sends the current status and search text to the API. On
 * a 200 reply the list replaces mBodyBean, and initRecycleView either builds the adapter once or
 * refreshes it. Selecting a tab sets index and mStatus, which decide what is fetched and which
 * list setGoodsUpLoad reloads after a successful state change. mBodyBean is shared by the adapter
 * and every click handler, and its isCheck flags drive the batch actions.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.bralavan.wine.bean.RequestResutleBaseBean;
import com.bralavan.wine.bean.UNI02GoodsManagerBean;
import com.bralavan.wine.bean.UNI02UpLoadGoodsRequestBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02GoodsManageListAdapter;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UNI02GoodsManageActivity extends BaseActivity {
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
    @BindView(R.id.rv_goodsmanager)
    RecyclerView rvGoodsManager;
    @BindView(R.id.ck_allcheck)
    CheckBox ckAllCheck;
    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;
    @BindView(R.id.ll_checkall)
    LinearLayout llCheckAll;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.et_sousuo)
    EditText etSearch;


    /**
     * Created by initRecycleView on the first successful fetch and reused for every later refresh.
     */
    private UNI02GoodsManageListAdapter mAdapter = null;
    /**
     * List from the last 200 reply, null before the first one; its items' isCheck flags hold the
     * user's selection.
     */
    private List<UNI02GoodsManagerBean.BodyBean> mBodyBean = null;
    /**
     * Scratch counter for checkCBStatus, reset to 0 after each count.
     */
    private int checkCount = 0;
    /**
     * Position of the selected tab (0 all, 1 on sale, 2 in storage), reused to pick the reload
     * status after a state change.
     */
    private int index = 0;
    /**
     * Status sent to the list API: default, online or offline, kept in step with index.
     */
    private String mStatus = "default";

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_goods_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("商品管理");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Fetches with the initial default status. The tab listener is added after the tabs, so
        // the first tab's automatic selection does not trigger a second fetch.
        getGoodsInfo();
        // The batch bar is hidden for the all-goods tab, which is the tab selected at start.
        llCheckAll.setVisibility(View.GONE);
        initTabLayout();
        // Only a search action with non-empty text reruns the fetch and consumes the event. Any
        // other editor action, or empty text, shows the prompt and returns false.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etSearch.getText().toString())) {
                getGoodsInfo();
                return true;
            } else {
                DkToastUtils.showToast("请输入搜索关键字");
                return false;
            }
        });
    }

    @OnClick({R.id.ck_allcheck, R.id.ll_toolbar_left, R.id.tv_goods_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_allcheck:
                // Does nothing before the first list arrives; otherwise it copies the checkbox's
                // new state to every item and redraws.
                if (mBodyBean == null || mAdapter == null) {
                    break;
                }
                for (int i = 0; i < mBodyBean.size(); i++) {
                    mBodyBean.get(i).isCheck = ckAllCheck.isChecked();
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_goods_status:
                if (mBodyBean == null) {
                    break;
                }
                // Collects the commonId of each checked item. The target state comes from the last
                // checked item: goodsState 0 gives 1, anything else gives 0. For example, A (0)
                // then B (1), both checked, sends state 0. With nothing checked, an empty id list
                // is still sent.
                List<Integer> commonIds = new ArrayList<>();
                int state = 0;
                for (int i = 0; i < mBodyBean.size(); i++) {
                    if (mBodyBean.get(i).isCheck) {
                        commonIds.add(Integer.valueOf(mBodyBean.get(i).commonId));
                        if (mBodyBean.get(i).goodsState == 0) {
                            state = 1;
                        } else {
                            state = 0;
                        }
                    }
                }
                setGoodsUpLoad(commonIds, state);
                break;
        }
    }

    /**
     * 监听商品是否被选中
     */
    public void checkCBStatus() {
        // On each checkbox change reported by the adapter, counts the checked items and ticks
        // select-all only when all are checked: 3 of 3 ticks it, 2 of 3 clears it, and an empty
        // list gives 0 == 0 and ticks it. checkCount is reset so the next callback starts from
        // zero.
        mAdapter.getChecked(isChecked -> {
            for (int i = 0; i < mBodyBean.size(); i++) {
                if (mBodyBean.get(i).isCheck) {
                    checkCount++;
                }
            }
            ckAllCheck.setChecked(checkCount == mBodyBean.size());
            checkCount = 0;
        });
    }

    /**
     * item点击事件(下架||上架)
     */
    public void onAdapterChildClick() {
        // Only the row's status button acts. It toggles that single item, sending 1 when
        // goodsState is 0 and 0 otherwise, and position indexes mBodyBean, the list the adapter
        // shows.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_goods_status) {
                List<Integer> commonIds = new ArrayList<>();
                commonIds.add(Integer.valueOf(mBodyBean.get(position).commonId));
                if (mBodyBean.get(position).goodsState == 0) {
                    setGoodsUpLoad(commonIds, 1);
                } else {
                    setGoodsUpLoad(commonIds, 0);
                }
            }
        });
    }

    /**
     * 初始化tablayout
     */
    public void initTabLayout() {
        // The order of these tabs fixes the 0, 1, 2 index mapping used below and in
        // setGoodsUpLoad.
        tlGuarantee.addTab(tlGuarantee.newTab().setText("全部"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("正在出售的商品"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("仓库中的商品"));
        tlGuarantee.setTabIndicatorFullWidth(false);
        tlGuarantee.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // index is stored first so that a later reload in setGoodsUpLoad follows this tab.
                index = tab.getPosition();
                if (tab.getPosition() == 0) {
                    mStatus = "default";
                    getGoodsInfo();
                    llCheckAll.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    mStatus = "online";
                    getGoodsInfo();
                    llCheckAll.setVisibility(View.VISIBLE);
                    ckAllCheck.setChecked(false);
                    tvGoodsStatus.setText("下架");
                } else {
                    mStatus = "offline";
                    getGoodsInfo();
                    llCheckAll.setVisibility(View.VISIBLE);
                    ckAllCheck.setChecked(false);
                    tvGoodsStatus.setText("上架");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 获取商品列表
     */
    public void getGoodsInfo() {
        // The search text is sent as is, possibly empty, together with mStatus. A reply other than
        // 200 leaves the current list and adapter untouched.
        RetrofitHelper.getInstance().getApiService()
                .getUNI02GoodsManager(mStatus, etSearch.getText().toString())
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02GoodsManagerBean>() {
                    @Override
                    public void onComplete(UNI02GoodsManagerBean uni02GoodsManagerBean) {
                        if (uni02GoodsManagerBean.code == 200) {
                            mBodyBean = uni02GoodsManagerBean.body;
                            initRecycleView();
                        }
                    }
                }));
    }

    /**
     * recycleview初始化
     */
    public void initRecycleView() {
        // The adapter listeners are registered only here, on first creation, so later refreshes
        // never add them a second time.
        if (mAdapter == null) {
            mAdapter = new UNI02GoodsManageListAdapter(mBodyBean);
            rvGoodsManager.setLayoutManager(new LinearLayoutManager(this));
            rvGoodsManager.setAdapter(mAdapter);
            checkCBStatus();
            onAdapterChildClick();
        } else {
            // Passes true for the online and offline lists and false for default before swapping
            // in the new list.
            mAdapter.setCheckStatus(!mStatus.contains("default"));
            mAdapter.setNewData(mBodyBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 商品上下架
     */
    public void setGoodsUpLoad(List<Integer> commonIds, int state) {
        // Sends a single request carrying all ids with one shared target state.
        UNI02UpLoadGoodsRequestBody mBody = new UNI02UpLoadGoodsRequestBody();
        mBody.commonIds = commonIds;
        mBody.goodsState = state;
        RetrofitHelper.getInstance().getApiService()
                .uploadUNI02Goods(mBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean requestResutleBaseBean) {
                        // The server message is shown whatever the reply code.
                        DkToastUtils.showToast(requestResutleBaseBean.msg);
                        if (requestResutleBaseBean.code == 200) {
                            // On success, mStatus is rebuilt from index, so the reload shows the
                            // list for the tab the user is on.
                            if (index == 0) {
                                mStatus = "default";
                                getGoodsInfo();
                            } else if (index == 1) {
                                mStatus = "online";
                                getGoodsInfo();
                            } else {
                                mStatus = "offline";
                                getGoodsInfo();
                            }
                        }
                    }
                }));
    }
}
