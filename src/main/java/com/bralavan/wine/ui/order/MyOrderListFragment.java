/*
 * Shows a paged list of orders for one order state, optionally filtered by a search keyword,
 * inside the shared refresh fragment. httpGetListData builds the request from paging fields, the
 * state and the keyword. It then flattens the payment groups of the response into one list for
 * httpSuccess. Item clicks either open a private chat with the store, after looking up its member
 * id, or open the order's detail screen. A refresh event posted on EventBus reloads the list, and
 * the subscription lasts from onCreate to onDestroy.
 */
package com.bralavan.wine.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.base.baserefreash.BaseRefreshFragment;
import com.bralavan.wine.bean.OrderListResponse;
import com.bralavan.wine.ui.order.bean.OrdersState;
import com.bralavan.wine.bean.VStoreInfoBean;
import com.bralavan.wine.bean.ebbean.RefreashOrderListBus;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.im.IMHelper;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单列表
 */

public class MyOrderListFragment extends BaseRefreshFragment<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity> {


    OrdersState mOrdersState;
    /**
     * Static, so one keyword is shared by every instance of this fragment: refreshInit in any
     * instance clears it, and requestSearchData in any instance sets it for the later requests of
     * the others too.
     */
    public static String mKeyWord;
    boolean isSearch = false;

    public void setISSearch(boolean search) {
        isSearch = search;
    }


    /**
     * Leaves mOrdersState null, and null is then passed as is to DataUtils.putOrderType on every
     * request.
     */
    public MyOrderListFragment() {

    }

    public MyOrderListFragment(OrdersState ordersState) {
        mOrdersState = ordersState;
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
        // Each new view starts without a keyword, so the first load is unfiltered until
        // requestSearchData sets one.
        mKeyWord = "";
        getRecyclerView().setBackgroundColor(mContext.getResources().getColor(R.color.kmF9F9F9));
        hideToolbar();
    }


    @Override
    public BaseQuickAdapter setAdapter() {
        OrderListAdapter orderListAdapter = new OrderListAdapter(getLocalData());
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getLocalData(), the same list the adapter was built on, so the
                // clicked row and the entity match.
                OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity ordersVoListEntity = getLocalData().get(position);
                if (view.getId() == R.id.iv_msg) {//私信
                    // The store is fetched first because the chat needs the store's member id,
                    // while the order row only supplies storeId; a failed lookup does nothing, so
                    // no chat opens.
                    getApiService().vStoreInfo(ordersVoListEntity.storeId)
                            .compose(BasePresenter.getTransformer())
                            .subscribe(new DkSubscriberV1<>(mContext, this.getClass(), true, new DkListenerV1<VStoreInfoBean>() {
                                @Override
                                public void onSuccess(VStoreInfoBean bean, String code, String message) {
                                    // storeMemberId + "" turns the id into the string the chat
                                    // call takes, so 57 becomes "57".
                                    IMHelper.getInstance().startConversiontion(bean.storeMemberId + "", bean.storeName);
                                }

                                @Override
                                public void onFailure(VStoreInfoBean bean, String code, String message) {

                                }
                            }));

                } else if (view.getId() == R.id.rootView) {//整个item
                    // String.format with %s gives the id's plain text, so an ordersId of 1024
                    // opens the detail screen with "1024".
                    OrderDetailActivity.startThis(mContext, String.format("%s", ordersVoListEntity.ordersId));
                }
            }
        });
        return orderListAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return null;
    }

    @Override
    public void httpGetListData() {
        // The map gets the paging fields first, then the order state; the keyword is added only
        // when non-empty, so a null or "" keyword sends an unfiltered request.
        HashMap<String, String> map = DataUtils.getEmptyMap();
        httpPutPageItem(map);
        DataUtils.putOrderType(map, mOrdersState);
        if (!TextUtils.isEmpty(mKeyWord)) {
            map.put("keyword", mKeyWord);
        }
        RetrofitHelper.getInstance().getApiService().getOrderList(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<OrderListResponse>(mContext, getClass(), false, new DkListener<OrderListResponse>() {

                    @Override
                    public void onSuccess(OrderListResponse orderListResponse) {
                        List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity> orderList = new ArrayList<>();
                        List<OrderListResponse.OrdersPayVoListEntity> ordersPayVoList = orderListResponse.ordersPayVoList;
                        // Each payment group holds several orders, which are appended group by
                        // group in response order, so groups of 2 and 3 orders give one page of 5
                        // rows; a null or empty group list gives an empty page.
                        if (ordersPayVoList != null && ordersPayVoList.size() != 0) {
                            for (int i = 0; i < ordersPayVoList.size(); i++) {
                                OrderListResponse.OrdersPayVoListEntity ordersPayVoListEntity = ordersPayVoList.get(i);
                                List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity> ordersVoList = ordersPayVoListEntity.ordersVoList;
                                orderList.addAll(ordersVoList);

                            }
                        }
                        // hasMore from pageEntity tells the base class whether load-more may ask
                        // for another page.
                        httpSuccess(orderList, orderListResponse.pageEntity.hasMore);
                    }

                    @Override
                    public void onFailure(OrderListResponse orderListResponse) {
                        httpFailure();
                    }
                }));
    }

    @Override
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无订单", R.mipmap.bg_empty_no_data);
    }

    public void requestSearchData(String keyWord) {
        mKeyWord = keyWord;
        // An empty keyword only hides the list, keeping its space, and sends no request; the rows
        // already loaded stay in the adapter.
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
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy, so refresh events arrive even while the
        // fragment is off screen.
        ebRegister();
    }

    /**
     * 收到刷新事件时刷新列表
     *
     * @param refreashOrderListBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreashOrderListBus(RefreashOrderListBus refreashOrderListBus) {
        refreshList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();//事件订阅注销
    }
}
