/*
 * Shows a paged list of records with pull-to-refresh and load-more, and routes each row's child
 * buttons to a withdraw screen, a remark dialog or a details screen. Toolbar areas open the
 * request screen for a result and the all-orders screen. When the request screen reports result 18
 * for request 17, the list reloads from page 1. Refresh and load-more share page, isRefresh and
 * isLoadMore, and each trigger returns early while either flag is set.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.PaymentOfGoodsTakeoutAdapter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.EmptyViewUtils;
import com.bralavan.wine.utils.StatusBarUtil;
import com.bralavan.wine.view.dialog.DataFlowHintDialog;

import java.util.ArrayList;

/**
 * 货款转出
 */
public class PaymentOfGoodsWithdrawActivity extends BaseActivity {
    /**
     * Starts true, so a load-more before the first response still requests page 2.
     */
    private boolean mHasNextPage = true;
    private int page = 1;
    private int limit = 10;//每页数据条数
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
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
    @BindView(R.id.srl)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private PaymentOfGoodsTakeoutAdapter mAdapter;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, PaymentOfGoodsWithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_payment_goods_takeout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The status bar is made translucent and the toolbar transparent, so the layout's
        // background shows behind them.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        tvToolbarCenter.setText("货款转出");
        toolbar.setBackgroundColor(ContextCompat.getColor(this,
                R.color.transparent));
        initRecycler();
        doNet();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.llToApply, R.id.llToAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.llToApply:
                // Passing this activity makes the request screen start with code 17, whose result
                // is handled in onActivityResult.
                PaymentOfGoodsNoteActivity.startThis(this);
                break;
            case R.id.llToAll:
                PaymentOfGoodsAllOrderActivity.startThis(this);
                break;
        }
    }

    private void initRecycler() {
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new PaymentOfGoodsTakeoutAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        // The empty view shows an image and text when the list has no rows.
        mAdapter.setEmptyView(EmptyViewUtils.getCommonEmptyView(this,
                R.mipmap.bg_empty_no_data, "", "暂无数据"));
        mRecycler.setAdapter(mAdapter);
    }

    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        if (isLoadMore || isRefresh) return;
        if (mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    };
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        doRefresh();
    };

    /**
     * The row is looked up by position. A null item ends handling before any button case runs.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        PaymentOfGoodWithdrawBean.ListDTO item = (PaymentOfGoodWithdrawBean.ListDTO) adapter.getItem(position);
        if (item == null) return;
        switch (view.getId()) {
            //提现
            case R.id.tvTakeOut:
                // Passes the row id, its settAmt as a string, and 3 to the withdraw screen.
                DataFlowTakeOutActivity.startThis(this, item.id, String.valueOf(item.settAmt), 3);
                break;
            case R.id.tv_shenqingstatus:
                // A remark dialog opens only for states 4 and -1. Other states ignore the tap.
                if (item.state == 4 || item.state == -1) {
                    openHintDialog(item.remark);
                }
                break;
            case R.id.tvToDetails:
                PaymentOfGoodsWithdrawDetailsActivity.startThis(this, item.id,
                        String.valueOf(item.settAmt));
                break;
        }
    };
    private void openHintDialog(String remark) {
        // A null or empty remark shows no dialog.
        if (remark == null || remark.isEmpty()) return;
        DataFlowHintDialog dialog = new DataFlowHintDialog(PaymentOfGoodsWithdrawActivity.this,
                1,remark,"确定", null);
        // The dialog closes on an outside tap and is centered on screen.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    private void doRefresh() {
        if (isLoadMore) return;
        if (isRefresh) return;
        page = 1;
        isRefresh = true;
        doNet();
    }

    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getPaymentOfGoodTakeoutList(page, limit)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<PaymentOfGoodWithdrawBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<PaymentOfGoodWithdrawBean> result) {
                        // Reads the Success field directly, whereas the note screen calls
                        // getSuccess.
                        if (result.Success) {
                            if (isLoadMore) {
                                mAdapter.loadMoreComplete();
                                isLoadMore = false;
                            }
                            if (isRefresh) {
                                mRefresh.setRefreshing(false);
                                isRefresh = false;
                            }
                            // A full page of 10 rows keeps paging open. Fewer rows mark the end of
                            // the list.
                            mHasNextPage = result.getData().list.size() == limit;
                            if (!mHasNextPage) {
                                mAdapter.loadMoreEnd();
                            }
                            // Page 1 replaces the rows and later pages append them, so a refresh
                            // after returning from the request screen shows current data.
                            if (page == 1) {
                                mAdapter.setNewData(result.getData().list);
                            } else {
                                mAdapter.addData(result.getData().list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            resetLoadingOnFailure();
                            DkToastUtils.showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        resetLoadingOnFailure();
                        DkToastUtils.showToast(throwable.getMessage());
                    }
                }));
    }
    /**
     * Steps page back only for a failed load-more, so a retry asks for the same page again. It
     * then clears whichever spinner or footer is active.
     */
    private void resetLoadingOnFailure() {
        if (isLoadMore) {
            page--;
            mAdapter.loadMoreFail();
            isLoadMore = false;
        }
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 matches PaymentOfGoodsNoteActivity.startThis, and 18 is set there after a successful
        // submission. If a load is pending, doRefresh returns without reloading.
        if (requestCode == 17 && resultCode == 18) {
            doRefresh();
        }
    }
}
