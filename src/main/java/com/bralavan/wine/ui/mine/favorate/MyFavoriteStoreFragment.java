/*
 * Shows the user's favourite stores as a paged list with pull-to-refresh and load-more. init
 * registers the refresh listeners and asks for page 1. getFavouriteData sends the current page. A
 * reply with code "200" either replaces mPageBean (page 1) or appends its stores to
 * mPageBean.storeFavList, and then initRecycleView pushes that list to the adapter. The fields
 * page, hasMore, mPageBean and mStoreListAdapter are the state these steps share, and tapping a
 * row's go-to-shop button opens that store.
 */
package com.bralavan.wine.ui.mine.favorate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseResponseBean;
import com.bralavan.wine.bean.MyFavoriteStoreResponse;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.HashMap;

public class MyFavoriteStoreFragment extends BaseFragment {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.rv_home_omyo)
    RecyclerView rvHomeOmyo;

    /**
     * One-based page number sent with each request; load-more raises it and refresh puts it back
     * to 1.
     */
    private int page = 1;
    /**
     * Copied from the server's page entity on each 200 reply; while it is false, load-more only
     * stops the spinner.
     */
    private boolean hasMore = false;
    private MyFavoriteStoreListAdapter mStoreListAdapter = null;
    /**
     * Holds every store loaded so far: page 1 replaces it and later pages append to its
     * storeFavList.
     */
    private MyFavoriteStoreResponse mPageBean = null;

    @Override
    protected int setLayout() {
        return R.layout.fragment_favourite_store_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before the first load, so a pull can retry a load that did not come back with 200.
        this.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 reports hasMore, a pull-up sets page to 2, and the stores
                // in that reply are appended to the list.
                if (hasMore) {
                    page++;
                    getFavouriteData();
                } else
                    MyFavoriteStoreFragment.this.smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getFavouriteData();
            }
        });
        getFavouriteData();
    }

    /**
     * page is read here to build the request and read again when the reply arrives, to choose
     * between replacing and appending.
     */
    public void getFavouriteData() {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("page", page + "");
        RetrofitHelper.getInstance().getApiService()
                .getMyFavStoreList(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), false, new MyNewListener<BaseResponseBean<MyFavoriteStoreResponse>>() {
                    @Override
                    public void onComplete(BaseResponseBean<MyFavoriteStoreResponse> data) {
                        // Both spinners stop on every reply that reaches onComplete, whether or
                        // not its code is "200".
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (data.code.equals("200")) {
                            hasMore = data.datas.pageEntity.hasMore;
                            if (page == 1) {
                                mPageBean = data.datas;
                            } else {
                                // Appending needs mPageBean to be set. hasMore only turns true
                                // after a 200 reply, and page stays 1 until then, so the first 200
                                // reply always takes the page-1 branch.
                                mPageBean.storeFavList.addAll(data.datas.storeFavList);
                            }
                            initRecycleView();
                        }
                    }
                }));

    }


    /**
     * On first use this builds the adapter and layout manager over mPageBean.storeFavList. Later
     * calls hand that field's list to the existing adapter and redraw it. It must run only after
     * mPageBean has been set.
     */
    public void initRecycleView() {
        if (mStoreListAdapter == null) {
            mStoreListAdapter = new MyFavoriteStoreListAdapter(mPageBean.storeFavList);
            mStoreListAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂时没有相关收藏", R.mipmap.bg_empty_no_data));
            rvHomeOmyo.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvHomeOmyo.setAdapter(mStoreListAdapter);
        } else {
            mStoreListAdapter.setNewData(mPageBean.storeFavList);
            mStoreListAdapter.notifyDataSetChanged();
        }

        mStoreListAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂时没有相关收藏", R.mipmap.bg_empty_no_data));

        // The adapter registers only tv_goshop as a clickable child, so any child click here opens
        // the store of row i.
        mStoreListAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            MyFavoriteStoreResponse.StoreFavListEntity itemData = (MyFavoriteStoreResponse.StoreFavListEntity) adapter.getItem(i);
            MerchantUpdateActivity.startThis(getActivity(), itemData.store.storeId);
        });
    }


}
