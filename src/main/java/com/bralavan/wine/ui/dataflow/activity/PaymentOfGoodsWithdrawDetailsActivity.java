/*
 * Shows a paged list of the order lines for one payment-of-goods transfer-out, with the amount and
 * total count in a header. startThis passes a draw id and an amount string through the Intent;
 * init styles the toolbar, builds the list, reads those extras and makes the first request. doNet
 * fetches one page for the current page and mDrawId. Its callback either replaces or appends the
 * list and updates the count, or rolls the state back on failure. The isRefresh and isLoadMore
 * flags are shared by the pull-to-refresh and load-more paths, so only one request of either kind
 * runs at a time.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawDetails;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.PaymentOfGoodsTakeoutDetailsAdapter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.ArrayList;

/**
 * 转出订单详情
 */
public class PaymentOfGoodsWithdrawDetailsActivity extends BaseActivity {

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
    @BindView(R.id.mRefresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private PaymentOfGoodsTakeoutDetailsAdapter mAdapter;
    /**
     * Starts true so the first load-more can ask for page 2; each successful response recomputes
     * it from the page size.
     */
    private boolean mHasNextPage = true;
    /**
     * 1-based page number sent with each request; it is moved ahead before a load-more and moved
     * back if that load-more fails.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Set while a pull-to-refresh request is outstanding and cleared in the callback on both
     * success and failure.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Stays 0 when the launching Intent carries no drawId.
     */
    private int mDrawId = 0;


    /**
     * The amount is shown as given after a currency sign; a null amount is shown as 0.
     */
    public static void startThis(Context context, int drawId, String amount){
        Intent intent = new Intent(context, PaymentOfGoodsWithdrawDetailsActivity.class);
        intent.putExtra("drawId", drawId);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }
    @Override
    protected int setLayout() {
        return R.layout.activity_payment_goods_takeout_details;
    }

    @Override
    protected void init(Bundle mBundle) {
        setTitleWhite();
        tvToolbarCenter.setText("转出订单详情");
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this,R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        initRecycler();
        // Read after initRecycler but before doNet, whose request needs it.
        mDrawId = getIntent().getIntExtra("drawId",0);
        String mAmount = getIntent().getStringExtra("amount");
        // Builds two white bold spans: a smaller currency sign, then the amount at a larger size.
        SpanUtils.with(tvOrderAmount)
                .append("￥")
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .setFontSize(13, true)
                .setBold()
                .append(mAmount != null ? mAmount : "0")
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .setFontSize(18, true)
                .setBold()
                .create();
        // The first load runs with page 1 and neither flag set, so the success path neither stops
        // a spinner nor completes a load-more; it only replaces the adapter data.
        doNet();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new PaymentOfGoodsTakeoutDetailsAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        // Attaching load-more to the recycler lets the adapter call onLoadMoreListener as the user
        // scrolls toward the end.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        // Shown whenever the adapter holds no items, for example after an empty first page.
        mAdapter.setEmptyView(EmptyViewUtils.getCommonEmptyView(this, R.mipmap.no_order_icon, "", "暂无数据"));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * 刷新
     */
    private void doRefresh() {
        // Ignored while any request is running, so a pull during a load-more cannot reset page
        // underneath it.
        if (isLoadMore) {
            return;
        }
        if (isRefresh) {
            return;
        }
        // Going back to the first page makes the response replace the list rather than extend it.
        page = 1;
        isRefresh = true;
        doNet();
    }
    /**
     * 网络请求
     */
    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getPaymentOfGoodTakeoutDetails(page, limit,mDrawId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<PaymentOfGoodWithdrawDetails>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<PaymentOfGoodWithdrawDetails> beanBaseBean) {
                        // A false Success is handled like a network error: the loading state is
                        // rolled back, the count shows 0 and the server message is toasted.
                        if (beanBaseBean.Success) {
                            if (isLoadMore) {
                                mAdapter.loadMoreComplete();
                                isLoadMore = false;
                            }
                            if (isRefresh) {
                                mRefresh.setRefreshing(false);
                                isRefresh = false;
                            }
                            // A full page means more may follow. With limit 10, a page of 10 items
                            // keeps load-more on and a page of 7 ends it. A total that is a
                            // multiple of 10 therefore takes one more request, which comes back
                            // empty, before loading ends.
                            if (beanBaseBean.getData().getList().size() == limit) {
                                mHasNextPage = true;
                            } else {
                                mHasNextPage = false;
                            }
                            if (!mHasNextPage) {
                                mAdapter.loadMoreEnd();
                            }
                            // Page 1 covers both the initial load and a refresh, so either one
                            // replaces the list; later pages append.
                            if (page == 1) {
                                mAdapter.setNewData(beanBaseBean.getData().getList());
                            } else {
                                mAdapter.addData(beanBaseBean.getData().getList());
                            }
                            mAdapter.notifyDataSetChanged();
                            // The count shown is the server's total, not the number of rows loaded
                            // so far.
                            showOrderNum(beanBaseBean.getData().getTotal());
                        } else {
                            resetLoadingOnFail();
                            showOrderNum(0);
                            DkToastUtils.showToast(beanBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same rollback as a failed response, but the toast shows the exception
                        // message.
                        resetLoadingOnFail();
                        showOrderNum(0);
                        DkToastUtils.showToast(e.getMessage());
                    }
                }));
    }

    /**
     * Undoes whichever request was in flight. A failed load-more steps page back, so from page 3
     * it returns to 2 and the next scroll asks for 3 again; a failed refresh only stops the
     * spinner.
     */
    private void resetLoadingOnFail() {
        if (isLoadMore) {
            mAdapter.loadMoreFail();
            page--;
            isLoadMore = false;
        }
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }

    /**
     * Writes the count as a large white bold number followed by a smaller unit character.
     */
    private void showOrderNum(long orderNum){
        SpanUtils.with(tvOrderNum)
                .append(String.format("%s", orderNum))
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .setFontSize(18, true)
                .setBold()
                .append("笔")
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .setFontSize(13, true)
                .setBold()
                .create();
    }



    /*刷新*/
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = this::doRefresh;

    /*loadmore*/
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        // Skipped while another request is running, so page is never advanced twice for one
        // pending response.
        if (isLoadMore || isRefresh) {
            return;
        }
        // Asks for the next page only when the last response was full; otherwise it tells the
        // adapter there is nothing more, passing true unlike the call in the response handler.
        if (mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    };


    /**
     * The back area closes the screen.
     */
    @OnClick(R.id.ll_toolbar_left)
    public void onClick() {
        finish();
    }

    /**
     * Declared here but bound like the other views; init and showOrderNum write spans into these
     * two.
     */
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;

}
