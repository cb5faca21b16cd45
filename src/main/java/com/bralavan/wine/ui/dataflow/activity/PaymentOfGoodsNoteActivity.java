/*
 * Shows how much the user may request and a paged list of request records, and lets the user
 * submit a request. init starts the amount request, sets up the list, then loads page 1.
 * Pull-to-refresh and scroll-to-end share the fields page, isRefresh and isLoadMore, and each
 * trigger returns early while either flag is set. The screen is opened with request code 17. A
 * successful submission returns result 18 and closes the screen, so the caller can reload its own
 * list.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawNoteBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.PaymentOfGoodsNoteAdapter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.ArrayList;

/**
 * 货款转出申请记录
 */
public class PaymentOfGoodsNoteActivity extends BaseActivity {
    /**
     * Page number starting at 1, sent to the server with limit. Load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int page = 1;
    private int limit = 10;//每页数据条数
    /**
     * isRefresh and isLoadMore mark which list request is pending. The success and failure
     * handlers clear them, along with the matching spinner or footer.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Starts false, so a load-more fired before the first page arrives ends paging at once.
     */
    private boolean mHasNextPage;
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
    @BindView(R.id.tvToApply)
    TextView tvToApply;
    @BindView(R.id.tvCanTakeOutAmount)
    TextView tvCanTakeOutAmount;
    private PaymentOfGoodsNoteAdapter mAdapter;
    /**
     * Filled by doNetAmount. Until that response arrives it stays 0.0, so the button acts as if
     * less than 100 were available.
     */
    private double amount = 0.0; //可申请总额
    public static void startThis(Activity context) {
        Intent intent = new Intent(context, PaymentOfGoodsNoteActivity.class);
        // Request code 17 is the value PaymentOfGoodsWithdrawActivity checks in onActivityResult,
        // together with result code 18.
        context.startActivityForResult(intent, 17);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_payment_goods_takeout_note;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("申请货款转出");
        toolbar.setBackgroundColor(ContextCompat.getColor(this,
                R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this,
                R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // The amount request and the first list request run independently, so either response may
        // arrive first.
        doNetAmount();
        initRecycler();
        doNet();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tvToApply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tvToApply:
                // The same threshold of 100 sets the button text in doNetAmount. Below it, the
                // button only closes the screen. For example, 80.0 finishes the activity and 150.0
                // submits the request.
                if (amount >= 100) {
                    doNetApply();
                } else {
                    finish();
                }
                break;
        }
    }

    private void initRecycler() {
        mRefresh.setOnRefreshListener(onRefreshListener);
        // The adapter starts empty. Rows arrive through setNewData for page 1 or addData for later
        // pages.
        mAdapter = new PaymentOfGoodsNoteAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewCenter(this,
                "暂无可申请的货款转出"));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Example: page 1 returned 10 rows, so mHasNextPage is true. Reaching the end sets page to 2,
     * marks isLoadMore and requests again. Without a next page, the footer is set to its end
     * state.
     */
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

    private void doRefresh() {
        // A refresh during a pending load-more is dropped, so the two requests never race over the
        // page number and the list contents.
        if (isLoadMore) return;
        if (isRefresh) return;
        page = 1;
        isRefresh = true;
        doNet();
    }

    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getPaymentOfGoodOrderConfirmList(page, limit)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean> result) {
                        if (result.getSuccess()) {
                            if (isLoadMore) {
                                mAdapter.loadMoreComplete();
                                isLoadMore = false;
                            }
                            if (isRefresh) {
                                mRefresh.setRefreshing(false);
                                isRefresh = false;
                            }
                            // A next page is assumed only when a full page came back. With limit
                            // 10, 7 rows end paging. Exactly 10 rows leads to one more request,
                            // which may return 0 rows.
                            mHasNextPage = result.getData().list.size() == limit;
                            if (!mHasNextPage) {
                                mAdapter.loadMoreEnd();
                            }
                            // Page 1 replaces the whole list, which is how a refresh discards old
                            // rows. Later pages are appended.
                            if (page == 1) {
                                mAdapter.setNewData(result.getData().list);
                            } else {
                                mAdapter.addData(result.getData().list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On a server-reported failure the flags are reset as for a network
                            // error, and the server's message is shown.
                            onLoadFailed();
                            DkToastUtils.showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        onLoadFailed();
                        DkToastUtils.showToast(throwable.getMessage());
                    }
                }));
    }

    private void onLoadFailed() {
        if (isLoadMore) {
            mAdapter.loadMoreFail();
            // Undoes the increment from the load-more listener so a retry asks for the same page.
            // For example, a failed page 3 returns page to 2, and the next load-more requests 3
            // again.
            page--;
            isLoadMore = false;
        }
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }
    /**
     * Fetches the requestable total. On success it stores it in amount and sets both the button
     * label and the total text from it.
     */
    private void doNetAmount() {
        RetrofitHelper.getInstance().getApiService()
                .getPaymentOfGoodCanApplyPrice()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<Double>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<Double> result) {
                        if (result.getSuccess()) {
                            amount = result.getData();
                            if (amount >= 100) {
                                tvToApply.setText("点击申请");
                            } else {
                                tvToApply.setText("货款转出记录");
                            }
                            // %s prints the Double as-is, so 150 shows as "150.0".
                            tvCanTakeOutAmount.setText(String.format("可申请货款总额：￥%s", amount));
                        } else {
                            DkToastUtils.showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DkToastUtils.showToast(throwable.getMessage());
                    }
                }));
    }
    /**
     * Sends the request with no parameters. On success it sets result code 18 before finishing,
     * which tells the opener to refresh. On failure the screen stays open and shows the message.
     */
    private void doNetApply() {
        RetrofitHelper.getInstance().getApiService()
                .postPaymentOfGoodOrderConfirm()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<Object>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<Object> result) {
                        if (result.getSuccess()) {
                            setResult(18);
                            finish();
                        } else {
                            DkToastUtils.showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DkToastUtils.showToast(throwable.getMessage());
                    }
                }));
    }
}
