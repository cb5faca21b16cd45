/*
 * Lists all payment-of-goods orders page by page in a RecyclerView, with swipe-to-refresh and
 * adapter-driven load-more. Both gestures go through doNet, which requests the current page; two
 * flags mark which gesture is in flight and block a second gesture until the response arrives. A
 * successful response replaces the list for page 1 and appends for later pages, and a short page
 * ends load-more. A failure goes through onRequestFailed, which rolls page back to its value
 * before the gesture.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawNoteBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.PaymentOfGoodsAllAdapter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.ArrayList;

public class PaymentOfGoodsAllOrderActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.rv_data)
    RecyclerView mRecycler;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;


    private PaymentOfGoodsAllAdapter mAdapter;
    private int page = 1;
    private int limit = 10;
    /**
     * isRefresh and isLoadMore are never both true: each gesture returns early while either one is
     * set, and every success or failure clears whichever one was set.
     */
    private boolean isRefresh = false; //是否下拉刷新
    private boolean isLoadMore = false; //是否上拉加载更多
    /**
     * True when the last page came back full; load-more asks for another page only while this
     * holds.
     */
    private boolean mHasNextPage;
    private double amount = 0;
    /**
     * The page in effect when a refresh started, put back if that refresh fails so that later
     * load-more continues from the old position.
     */
    private int mPageBeforeRefresh = 1;

    public static void startThis(Activity context) {
        Intent intent = new Intent(context, PaymentOfGoodsAllOrderActivity.class);
        // Started for a result with request code 17, so the caller's onActivityResult can tell
        // when this screen returns.
        context.startActivityForResult(intent, 17);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_payment_goods_takeout_all;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("全部货款");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        ivToolbarLeft.setOnClickListener(v -> finish());
        initRecycler();
        doNet();
    }


    private void initRecycler() {
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new PaymentOfGoodsAllAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setEmptyView(EmptyViewUtils.getCommonEmptyView(this,R.mipmap.bg_empty_no_data,"","暂无数据"));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * 下拉刷新监听
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> doRefresh();

    /**
     * 上拉加载更多监听
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        if (isLoadMore || isRefresh) {
            return;
        }
        if (mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
        } else {
            // Passing true hides the load-more footer instead of showing an end-of-list view.
            mAdapter.loadMoreEnd(true);
        }
    };

    private void doRefresh() {
        if (isLoadMore || isRefresh) {
            return;
        }
        // Saved before the reset so that a failed refresh can put page back; for example,
        // refreshing on page 4 sets page to 1, and a failure returns it to 4.
        mPageBeforeRefresh = page;
        page = 1;
        isRefresh = true;
        doNet();
    }

    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getPaymentOfGoodOrderAllOrder(page, limit)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean> result) {
                        // A reply without success is handled like a network error: the page change
                        // for the pending gesture is undone before the message is shown.
                        if (!result.getSuccess()) {
                            onRequestFailed();
                            DkToastUtils.showToast(result.getMessage());
                            return;
                        }
                        //加载更多
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                        //刷新
                        if (isRefresh) {
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // A full page means more may follow: with limit 10, a reply of 10 items
                        // keeps load-more open and a reply of 7 closes it. When the total is an
                        // exact multiple of 10, the end is found only by one more request that
                        // returns fewer items.
                        mHasNextPage = (result.getData().list.size() == limit);
                        if (!mHasNextPage) {
                            mAdapter.loadMoreEnd();
                        }

                        // Page 1 comes from the first load or a refresh, so its items replace the
                        // list; later pages are appended.
                        if (page == 1) {
                            mAdapter.setNewData(result.getData().list);
                        } else {
                            mAdapter.addData(result.getData().list);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onRequestFailed();
                        DkToastUtils.showToast(e.getMessage());
                    }
                }));
    }

    private void onRequestFailed() {
        if (isLoadMore) {
            // Steps back the increment made by the load-more listener so that the next attempt
            // asks for the same page; loadMoreFail marks the footer as failed.
            page--;
            mAdapter.loadMoreFail();
            isLoadMore = false;
        }
        if (isRefresh) {
            page = mPageBeforeRefresh;
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }


}
