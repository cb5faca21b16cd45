/*
 * Shows a paged, pull-to-refresh list of agent orders, fetched 50 at a time, and lets each row be
 * paid, closed or refunded. doNet loads the page held in page. The refresh and load-more listeners
 * set page and one of the isRefresh/isLoadMore flags before calling it, and the reply or error
 * clears that flag, so only one fetch of either kind runs at a time. Row buttons reach
 * onItemChildClickListener. Pay first asks the server for the amount and then opens the pay
 * screen, while close and refund are confirmed in a dialog before their request is sent.
 */
package com.bralavan.wine.ui.dataflow.agentmap;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.AgentOrderBean;
import com.bralavan.wine.bean.BaseListBody;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.bean.updatebean.BaseListDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.wine.utils.DKAlertHelper;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.ArrayList;

public class AgentMapListActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter at creation; a refresh clears it before the new first
     * page is set.
     */
    private final ArrayList<AgentOrderBean> mDataList = new ArrayList<>();
    /**
     * 1-based index of the page last requested. Load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * True while a pull-to-refresh fetch is in flight; it blocks both listeners until the reply or
     * error clears it.
     */
    private boolean isRefresh = false;
    /**
     * True while a load-more fetch is in flight; it gates the listeners the same way as isRefresh.
     */
    private boolean isLoadMore = false;
    private Dialog dialog = null;
    private final BaseListBody body = new BaseListBody();
    /**
     * Copied from each reply. It starts false, so load-more does nothing until a reply reports a
     * further page.
     */
    private boolean mHasNextPage;

    @BindView(R.id.ivToolbarLeft)
    ImageView ivToolbarLeft;
    @BindView(R.id.tvToolbarCenter)
    TextView tvToolbarCenter;
    private AgentMapListAdapter mAdapter;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SwipeRefreshLayout mRefresh;

    @Override
    protected int setLayout() {
        return R.layout.activity_cool_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.setTitleBg2();
        setToolBar("链接区订单");
        initData();
        initRecycle();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mAdapter = new AgentMapListAdapter(mDataList);
        mRefresh.setOnRefreshListener(onRefreshListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more fires as the recycler scrolls to its end and goes through onLoadMoreListener,
        // which decides whether a request is made.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        // Shown by the adapter whenever it holds no rows, including after an empty first page.
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        doNet();
    }

    private void doNet() {
        body.PageIndex = page;
        body.PageSize = 50;
        // Requests page number page with size 50, the same size written into body.
        RetrofitHelper.getInstance().getApiService()
                .AgentOrderList(page, 50)
                .compose(BasePresenter.getTransformer())
                .doOnError(e -> {
                    // A failed request clears its flag so refresh and load-more can start again.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                })
                .subscribe(new MyNewSubscriber<BaseListDataBean<AgentOrderBean>>(mContext, true,
                        new MyNewListener<BaseListDataBean<AgentOrderBean>>() { @Override public void onComplete(BaseListDataBean<AgentOrderBean> dataBean) {
                            mHasNextPage = dataBean.getHasNextPage();
                            // A refresh drops the old rows and stops the spinner before the new
                            // data is applied.
                            if (isRefresh) {
                                mDataList.clear();
                                mRefresh.setRefreshing(false);
                                isRefresh = false;
                            }
                            // Page 1 replaces the adapter's rows and later pages append. For
                            // example, a load-more after page 1 sets page to 2, and its rows are
                            // added after the first 50.
                            if (page == 1) {
                                mAdapter.setNewData(dataBean.getData());
                            } else {
                                mAdapter.addData(dataBean.getData());
                            }
                            mAdapter.notifyDataSetChanged();
                            // Tells the adapter this load-more finished, so it can trigger again
                            // at the next scroll to the end.
                            if (isLoadMore) {
                                mAdapter.loadMoreComplete();
                                isLoadMore = false;
                            }
                            // When the server reports no next page, load-more is ended with its
                            // footer hidden, so reaching the bottom no longer asks for pages.
                            if (!mHasNextPage) {
                                mAdapter.loadMoreEnd(true);
                            }
                        }}));
    }

    /**
     * Sends the close request and only toasts the server's message; the shown rows stay as they
     * are until the next fetch.
     */
    private void doNetClose(String orderSn) {
        RetrofitHelper.getInstance().getApiService()
                .AgentOrderClose(orderSn)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseExtDataBean<String, String>>(mContext, true,
                        new MyNewListener<BaseExtDataBean<String, String>>() { @Override public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                            DkToastUtils.showToast(baseExtDataBean.getMessage());
                        }}));
    }

    /**
     * Sends the refund request for the order number; as with closing, only the returned message is
     * shown and the list is not reloaded.
     */
    private void doNetRefundApply(String orderSn) {
        RetrofitHelper.getInstance().getApiService()
                .AgentOrderRefundApply(orderSn)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseExtDataBean<String, String>>(mContext, true,
                        new MyNewListener<BaseExtDataBean<String, String>>() { @Override public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                            DkToastUtils.showToast(baseExtDataBean.getMessage());
                        }}));
    }

    /**
     * The amount comes from the server before payment. Only a successful reply opens the pay
     * screen, and a failure is logged and its message shown.
     */
    private void doNetGetPayPrice(String OrderId) {
        RetrofitHelper.getInstance().getApiService()
                .getPayPrice(OrderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseExtDataBean<String, String>>(mContext, false,
                        new MyNewListener<BaseExtDataBean<String, String>>() { @Override public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                            if(baseExtDataBean.getSuccess()){
                                DkLogUtils.d("支付金额：" + baseExtDataBean.getData());
                                toPay(OrderId, baseExtDataBean.getData());
                            } else {
                                DkLogUtils.d("获取支付金额失败：" + baseExtDataBean.getMessage());
                                DkToastUtils.showToast(baseExtDataBean.getMessage());
                            }

                        }}));
    }

    /**
     * Opens the pay screen with the order number, the price string returned by getPayPrice and a
     * fixed ProjectId in the extras.
     */
    private void toPay(String orderId, String payPrice) {
        Intent intent = new Intent(AgentMapListActivity.this, SelectPayWayUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("pay_price", payPrice);
        bundle.putInt("ProjectId", 3);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Handles the three buttons the adapter registers as child clicks. The position indexes the
     * adapter's current data, and the order number is what every request uses as its id.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        AgentOrderBean itemData = (AgentOrderBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ivDelete:
                showHintDialog(0, itemData.getOrderSn());
                break;
            case R.id.tvOrderPay:
                doNetGetPayPrice(itemData.getOrderSn());
                break;
            case R.id.tvOrderRefund:
                //申请退款
                showHintDialog(1, itemData.getOrderSn());
                break;
        }
    };

    /**
     * HandleType 0 关闭 1退款
     */
    private void showHintDialog(int HandleType, String OrderId) {
        String handleMessage = "";
        if (HandleType == 0) {
            handleMessage = "关闭订单";
        } else {
            handleMessage = "申请退款";
        }
        // The dialog is kept in the field so both button handlers can dismiss it after acting.
        dialog = new DKAlertHelper.DKBuilderHelper(mContext, false)
                .setTitle("提示")
                .setMessage(String.format("您确定要%s吗？", handleMessage))
                .setSureText(handleMessage)
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("取消")
                .setOnPositiveClickListener(v -> {
                    // The confirm button sends the request matching HandleType, then dismisses the
                    // dialog whether or not a request was sent.
                    switch (HandleType){
                        case 0:
                            doNetClose(OrderId);
                            break;
                        case 1:
                            doNetRefundApply(OrderId);
                            break;
                        default:
                            break;
                    }
                    dialog.dismiss();
                })
                .setOnNagetiveClickListener(v -> dialog.dismiss()).show(300);
    }

    /**
     * Ignored while any fetch is running. Otherwise it restarts from page 1, and the reply clears
     * the list.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (!isLoadMore && !isRefresh) {
            page = 1;
            isRefresh = true;
            doNet();
        } else {
            return;
        }
    };

    /**
     * Also ignored during a fetch, and when the last reply reported no next page. Otherwise it
     * moves to the following page and fetches it.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        if (!isLoadMore && !isRefresh) {
            if (mHasNextPage) {
                page++;
                isLoadMore = true;
                doNet();
            }
        } else {
            return;
        }
    };

    /**
     * 设置toolbar的标题
     *
     * @param title 标题
     */
    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        // The back icon closes this screen, and tapping the title opens AgentMapMainActivity.
        ivToolbarLeft.setOnClickListener(v -> finish());
        tvToolbarCenter.setOnClickListener(v -> {
            startActivity(new Intent(this, AgentMapMainActivity.class));
        });
    }
}
