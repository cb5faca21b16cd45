/*
 * Shows a paged list of booked data-flow orders with pull-to-refresh and load-more, and lets the
 * user pay for, close or ask a refund on each row. Every list load goes through doNet, which
 * fetches page `page` at 50 rows and either replaces or appends the rows. The fields page,
 * isRefresh, isLoadMore and mHasNextPage carry state between the gesture listeners and the request
 * callbacks. Row buttons reach onItemChildClickListener: pay opens the payment screen at once,
 * while close and refund first pass a confirmation dialog. A successful close reloads the list
 * from page 1.
 */
package com.bralavan.wine.ui.dataflow;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseOrderIdBody;
import com.bralavan.wine.bean.DataFlowOrderListBean;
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

public class DataFlowSelectedActivity extends BaseActivity {

    @BindView(R.id.ivToolbarLeft)
    ImageView ivToolbarLeft;
    @BindView(R.id.tvToolbarCenter)
    TextView tvToolbarCenter;

    @Override
    protected int setLayout() {
        return R.layout.activity_dataflow_selected;
    }
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Holds the latest confirmation dialog so its own button listeners can dismiss it; each
     * showHintDialog call replaces it.
     */
    Dialog dialog = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();
        setToolBar("已预订的数据流量套餐");
        initRecycle();
        initData();
    }

    /**
     * Wires the refresh gesture, the load-more callback and the row button clicks to the adapter,
     * then attaches the adapter to the list.
     */
    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        // mDataList is set by a field initializer at construction, so it already exists here even
        // though it is declared further down.
        mAdapter = new DataFlowSelectedAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        // The header is added before the adapter is attached to the RecyclerView.
        addHeadView();
        mRecycler.setAdapter(mAdapter);
    }
    /**
     * Reuses the layout_data_flow header and swaps its image for the booked-orders background.
     */
    private void addHeadView() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_data_flow, null);
        AppCompatImageView iv_sub = view.findViewById(R.id.iv_sub);
        iv_sub.setBackground(getResources().getDrawable(R.mipmap.bg_data_flow_seleted));
        mAdapter.addHeaderView(view);
    }

    private void initData() {
        doNet();
    }

    /**
     * 关闭流量订单（未支付才能关闭)
     */
    private void doNetClose(BaseOrderIdBody body){
        RetrofitHelper.getInstance().getApiService()
                .OrderClose(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                        // Only a successful close reloads the list, from page 1, so the row shows
                        // its new state; a failure keeps the rows and shows the server's message.
                        if(baseExtDataBean.getSuccess()){
                            page = 1;
                            doNet();
                        }else {
                            DkToastUtils.showToast(baseExtDataBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Passes the order id and price to the payment screen as strings; "%s" turns 12.5 into "12.5"
     * and a null Double into "null". ProjectId is passed as the fixed value 2.
     */
    private void toPay(String orderId, Double orderPrice) {
        Intent intent = new Intent(DataFlowSelectedActivity.this, SelectPayWayUpdateActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("order_id", orderId);
        String payPrice = String.format("%s",orderPrice);
        mBundle.putString("pay_price", payPrice);
        mBundle.putInt("ProjectId",2);
        intent.putExtras(mBundle);
        startActivity(intent);
    }
    private final ArrayList<DataFlowOrderListBean> mDataList = new ArrayList<>();
    private DataFlowSelectedAdapter mAdapter;
    /**
     * Set from the last successful reply; load-more asks for another page only while this is true.
     */
    private boolean mHasNextPage;
    /**
     * 1-based page for the next doNet call. Load-more raises it before the request, and
     * doAfterTerminate lowers it again if that request does not complete.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore mark a gesture-driven request in flight; while either is set both
     * gestures return at once, so only one such request runs at a time.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    /**
     * With pages left it advances page and fetches; otherwise it ends load-more, passing true so
     * the footer is hidden.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = ()->{
        if (isLoadMore || isRefresh) {
            return;
        }
        if (mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (isLoadMore || isRefresh) {
            return;
        }
        // Refresh always starts over at page 1, so onComplete replaces the rows instead of
        // appending.
        page=1;
        isRefresh=true;
        doNet();

    };

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        // position indexes the adapter's data, not counting the header. The same order-id body is
        // used for both close and refund, while pay reads the id and total price directly.
        DataFlowOrderListBean dataFlowOrderListBean = (DataFlowOrderListBean) adapter.getData().get(position);
        BaseOrderIdBody baseOrderIdBody = new BaseOrderIdBody();
        baseOrderIdBody.orderId = dataFlowOrderListBean.getOrderMixId();
        switch (view.getId()){
            case R.id.ivDelete:
                showHintDialog(0, baseOrderIdBody);
                break;
            case R.id.tvOrderPay:
                toPay(dataFlowOrderListBean.getOrderMixId(), dataFlowOrderListBean.getTotalPrice());
                break;
            case R.id.tvOrderRefund:
                showHintDialog(1,baseOrderIdBody);
                break;
            default:
        }
    };

    /**
     * Fetches page `page` with 50 rows. How the reply is applied depends on page and on whichever
     * flag the caller set.
     */
    private void doNet(){
        RetrofitHelper.getInstance().getApiService()
                .getOrderList(page, 50)
                .compose(BasePresenter.getTransformer())
                .doAfterTerminate(() -> {
                    // Flags still set here mean the reply did not reach onComplete, so release
                    // them and let the next gesture through.
                    if (isLoadMore) {
                        // Undoes the load-more increment: if page 3 fails, page drops back to 2,
                        // so the next scroll asks for page 3 again.
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                })
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseListDataBean<DataFlowOrderListBean>>() {
                    @Override
                    public void onComplete(BaseListDataBean<DataFlowOrderListBean> orderListBean) {
                        // Stored first so the next load-more gesture decides on this reply's
                        // value.
                        mHasNextPage = orderListBean.getHasNextPage();
                        // Page 1 covers the first load, a refresh and a reload after a close; the
                        // old rows are dropped and setNewData below puts in the new ones.
                        if (page == 1) {
                            mDataList.clear();
                        }
                        // Clearing the flags here leaves them false by the time doAfterTerminate
                        // runs, so page is not rolled back after a success.
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                        if (isRefresh) {
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // The no-argument loadMoreEnd keeps the end footer visible, unlike the
                        // listener's loadMoreEnd(true).
                        if (!mHasNextPage) {
                            mAdapter.loadMoreEnd();
                        }
                        if (page == 1) {
                            mAdapter.setNewData(orderListBean.getData());
                        } else {
                            mAdapter.addData(orderListBean.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * 流量订单退款
     */
    private void doNetRefund(BaseOrderIdBody body){
        // Sends only the order id string, whereas close sends the whole body. A successful refund
        // request shows a fixed notice but does not reload the list, so the row keeps its old
        // state until the next refresh.
        DkLogUtils.d("doNetRefund",body.toString());
        RetrofitHelper.getInstance().getApiService()
                .OrderRefundApply(body.orderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                        if(baseExtDataBean.getSuccess()){
                            DkToastUtils.showToast("您的申请已提交，请等待审核通过");
                        }else {
                            DkToastUtils.showToast(baseExtDataBean.getMessage());
                        }
                    }
                }));
    }
    /**handleType：0 关闭订单，其他 申请退款*/
    private void showHintDialog(int handleType, BaseOrderIdBody baseOrderIdBody){
        // One label names the action in both the message and the confirm button; for example, 0
        // gives a "关闭订单" confirm button.
        String handleMessage;
        if(handleType == 0){
            handleMessage = "关闭订单";
        }else {
            handleMessage = "申请退款";
        }
        dialog = new DKAlertHelper.DKBuilderHelper(mContext, false)
                .setTitle("提示")
                .setMessage(String.format("您确定要%s吗？", handleMessage))
                .setSureText(handleMessage)
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("取消")
                .setOnPositiveClickListener(v -> {
                    // The request starts before the dialog is dismissed. The cancel button only
                    // dismisses the dialog.
                    if(handleType == 0){
                        doNetClose(baseOrderIdBody);
                    }else {
                        doNetRefund(baseOrderIdBody);
                    }
                    dialog.dismiss();
                })
                .setOnNagetiveClickListener(v -> dialog.dismiss())
                .show(300);
    }
    /**
     * Sets the title and makes the back icon finish this activity; the toolbar views must be bound
     * before this is called.
     */
    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(v -> finish());
    }
}
