/*
 * Lists project orders 50 at a time, with pull-to-refresh, load-more, and row actions to pay,
 * close or request a refund. doNet fetches whatever page the page field holds. The isRefresh and
 * isLoadMore flags mark which request is in flight and keep the two listeners from overlapping;
 * both the success path and the error path clear them. Page 1 replaces the list and later pages
 * append to it. Closing or refunding goes through a confirm dialog and then a server call whose
 * success resets to page 1 and reloads; paying opens the payment screen directly.
 */
package com.bralavan.wine.ui.dataflow.project;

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
import com.bralavan.wine.bean.ProjectOrderBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.bean.updatebean.BaseListDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.wine.utils.DKAlertHelper;
import com.bralavan.wine.utils.DkToastUtils;

import java.util.ArrayList;

public class ProjectSelectedActivity extends BaseActivity {

    @BindView(R.id.ivToolbarLeft)
    ImageView ivToolbarLeft;
    @BindView(R.id.tvToolbarCenter)
    TextView tvToolbarCenter;

    /**
     * Sent as the second argument of every list request.
     */
    private static final int ProjectTypeId = 1001;//项目类型ID
    /**
     * Holds the confirm dialog so its own button listeners can dismiss it; showHintDialog replaces
     * it on each call.
     */
    Dialog dialog = null;
    private ProjectSelectedAdapter mAdapter;
    private final ArrayList<ProjectOrderBean> mDataList = new ArrayList<>();
    /**
     * Page being requested or last loaded, starting at 1; load-more increments it before fetching
     * and a failed load-more steps it back.
     */
    private int page = 1;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Set from each successful response. It starts false, so a load-more fired before the first
     * response ends loading instead of fetching.
     */
    private boolean mHasNextPage;

    @BindView(R.id.rv_content)
    RecyclerView mRecycler;

    @BindView(R.id.mRefresh)
    SwipeRefreshLayout mRefresh;

    @Override
    protected int setLayout() {
        return R.layout.activity_project_selected;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();
        setToolBar("时空链+");
        initRecycle();
        initData();
    }


    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new ProjectSelectedAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        // Tied to mRecycler, so the adapter invokes onLoadMoreListener as the user reaches the end
        // of the list.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);

        addHeadView();

        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Reuses the data-flow header layout but swaps in project title and subtitle images.
     */
    private void addHeadView() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_data_flow, null);
        AppCompatImageView ivTitle = view.findViewById(R.id.iv_title);
        AppCompatImageView ivSub = view.findViewById(R.id.iv_sub);
        ivTitle.setBackground(getResources().getDrawable(R.mipmap.bg_project_title));
        ivSub.setBackground(getResources().getDrawable(R.mipmap.bg_project_subtitle));

        mAdapter.addHeaderView(view);
    }


    private void initData() {
        doNet();
    }

    /**
     * Requests the current page with a size of 50 and an empty first argument. On success it
     * stores mHasNextPage, clears whichever busy flag was set, ends load-more when no page
     * follows, then replaces the data on page 1 and appends otherwise. For example, after
     * load-more moves page to 3, the new rows go under the first 100.
     */
    private void doNet() {
        // asks for the current page: a fixed 1 made load-more append page 1 again
        RetrofitHelper.getInstance().getApiService()
                .ProjectOrderList("",ProjectTypeId, page, 50)
                .compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed request ends the busy state so later refresh and load-more calls run.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        // Undoes the increment from onLoadMoreListener so the next attempt asks
                        // for the same page again: a failure on page 3 sets page back to 2.
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                })
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseListDataBean<ProjectOrderBean>>() {
                    @Override
                    public void onComplete(BaseListDataBean<ProjectOrderBean> listDataBean) {
                        mHasNextPage = listDataBean.getHasNextPage();
                        if (page == 1) {
                            mDataList.clear();

                        }
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                        if (isRefresh) {
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // Tells the adapter that no further pages exist, so it stops asking for
                        // more.
                        if (!mHasNextPage) {
                            mAdapter.loadMoreEnd();
                        }

                        if (page == 1) {
                            mAdapter.setNewData(listDataBean.getData());
                        } else {
                            mAdapter.addData(listDataBean.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    private void toPay(String OrderId, String payPrice) {
        Intent intent = new Intent(this, SelectPayWayUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", OrderId);
        bundle.putString("pay_price", payPrice);
        bundle.putInt("ProjectId", 4);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Does nothing while any request is in flight. With more pages, it advances page and sets
     * isLoadMore before doNet so the callback appends the rows and finishes the load-more state.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        //请求加载更多
        if (!isLoadMore && !isRefresh) {
            if (mHasNextPage) {
                page++;
                isLoadMore = true;
                doNet();
            } else {
                mAdapter.loadMoreEnd(true);
            }
        }
    };

    /**
     * Also does nothing during a request. It resets page to 1 so the response replaces the list,
     * and sets isRefresh first because the spinner is cleared only through that flag.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        //请求刷新
        if (!isLoadMore && !isRefresh) {
            page = 1;
            isRefresh = true;
            doNet();
        }
    };

    /**
     * Row buttons are told apart by view id; the bean is read from the adapter's current data at
     * the given position.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        ProjectOrderBean bean = (ProjectOrderBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ivDelete:
                showHintDialog(0, bean.getOrderId());
                break;
            case R.id.tvOrderPay:
                //进入支付页面
                toPay(bean.getOrderId(), bean.getTotalPrice().toString());
                break;
            case R.id.tvOrderRefund:
                showHintDialog(1, bean.getOrderId());
                break;
        }
    };

    // 0,关闭订单，   1,申请退款
    private void showHintDialog(final int HandleType, final String orderId) {
        // The action label fills the dialog message and the confirm button; any HandleType other
        // than 0 is treated as a refund.
        String handleMessage;
        if (HandleType == 0) {
            handleMessage = "关闭订单";
        } else {
            handleMessage = "申请退款";
        }
        dialog = new DKAlertHelper.DKBuilderHelper(mContext, false)
                .setTitle("提示")
                .setMessage(String.format("您确定要%s吗？", handleMessage))
                .setSureText(handleMessage)
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("取消")
                .setOnPositiveClickListener(v -> {
                    if (HandleType == 0) {
                        doNetClose(orderId);
                    } else {
                        doNetRefund(orderId);
                    }
                    // Dismisses right after starting the request; its outcome arrives later in
                    // that call's callback.
                    dialog.dismiss();
                }).setOnNagetiveClickListener(v -> dialog.dismiss()).show(300);
    }

    /**
     * On success it resets page to 1 and reloads so the order's new state appears. isRefresh is
     * not set, so this reload leaves the refresh spinner alone.
     */
    private void doNetRefund(String orderId) {
        RetrofitHelper.getInstance().getApiService().ProjectOrderRefundApply(orderId)
                .compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber(mContext, true,
                new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> dataBean) {
                        if (dataBean.getSuccess()) {
                            DkToastUtils.showToast("申请已提交，请等待审核");
                            page = 1;
                            doNet();
                        } else {
                            DkToastUtils.showToast(dataBean.getMessage() == null ? "未知异常" : dataBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Same flow as doNetRefund, but closes the order and shows its own success text.
     */
    private void doNetClose(String orderId) {
        RetrofitHelper.getInstance().getApiService().ProjectOrderClose(orderId)
                .compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber(mContext, true,
                new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> dataBean) {
                        if (dataBean.getSuccess()) {
                            DkToastUtils.showToast("定单关闭成功");
                            page = 1;
                            doNet();
                        } else {
                            DkToastUtils.showToast(dataBean.getMessage() == null ? "未知异常" :
                                    dataBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * Unlike the details screen, the title here has no click action.
     */
    public void setToolBar(String Tittle) {
        tvToolbarCenter.setText(Tittle);
        ivToolbarLeft.setOnClickListener(v -> finish());
    }
}
