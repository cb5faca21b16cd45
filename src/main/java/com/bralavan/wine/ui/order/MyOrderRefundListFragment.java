/*
 * Lists refund orders in the shared refresh fragment, with an optional keyword search. The whole
 * list comes from one request that carries only the keyword, and each result is reported as the
 * last page. Tapping a row opens the refund detail screen for that row's trade id. A refresh event
 * from EventBus reloads the list once the fragment has been resumed at least once.
 */
package com.bralavan.wine.ui.order;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.base.baserefreash.BaseRefreshFragment;
import com.bralavan.wine.bean.OrderReundListBean;
import com.bralavan.wine.bean.ebbean.RefreashOrderListBus;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.order.adapter.OrderRefundListAdapter;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款订单列表
 */

public class MyOrderRefundListFragment extends BaseRefreshFragment<OrderReundListBean.ContentBean> {


    /**
     * Null until requestSearchData runs, so the first load sends a null keyword; unlike the order
     * list fragment, this keyword belongs to this instance only.
     */
    private String keyWord;
    boolean isSearch = false;

    public MyOrderRefundListFragment() {

    }

    public void setISSearch(boolean search) {
        isSearch = search;
    }


    @Override
    public boolean setCanRefresh() {
        return true;
    }

    @Override
    public boolean setCanLoadMore() {
        return true;
    }

    @Override
    public void refreshInit() {
        getRecyclerView().setBackgroundColor(mContext.getResources().getColor(R.color.kmF9F9F9));
        hideToolbar();
    }


    @Override
    public BaseQuickAdapter setAdapter() {
        OrderRefundListAdapter orderListAdapter = new OrderRefundListAdapter(R.layout.item_jishou_order_list,getLocalData());
        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read from the adapter's current data rather than from getLocalData();
            // tradeId + "" gives its string form, so 88 becomes "88".
            List<OrderReundListBean.ContentBean> data = getBaseQuickAdapter().getData();
            OrderRefundDetailActivity.startThis(mContext, data.get(position).tradeId + "");
        });
        return orderListAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return null;
    }

    @Override
    public void httpGetListData() {
        // The request carries no paging parameters, only the keyword of the last search, if any.
        RetrofitHelper.getInstance().getApiService().orderReundListBean(keyWord)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, getClass(), false, new DkListenerV1<OrderReundListBean>() {
                    @Override
                    public void onSuccess(OrderReundListBean orderReundListBean, String code, String message) {
                        // Passing false as hasMore tells the base class that no further page
                        // exists after this response.
                        httpSuccess(orderReundListBean.content, false);
                    }

                    @Override
                    public void onFailure(OrderReundListBean orderReundListBean, String code, String message) {
                        httpFailure();
                    }

                }));
    }

    @Override
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无订单", R.mipmap.bg_empty_no_data);
    }

    public void requestSearchData(String keyWord) {
        this.keyWord = keyWord;
        // An empty keyword hides the list and sends no request, but the empty value is still
        // stored and is sent by the next refresh.
        if (TextUtils.isEmpty(keyWord)) {
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            //请求数据
            httpGetListData();
        }
    }

    /**
     * 需要把接收到事件注册到本类中
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on resume while release happens only in onDestroy, so after the
        // first resume, events keep arriving while the fragment is paused.
        ebRegister();
    }

    /**
     * 收到刷新事件时刷新列表
     *
     * @param refreashOrderListBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderListBus(RefreashOrderListBus refreashOrderListBus) {
        refreshList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();//事件订阅注销
    }
}
