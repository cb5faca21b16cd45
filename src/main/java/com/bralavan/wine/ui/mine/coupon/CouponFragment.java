/*
 * Loads one tab's coupons page by page from getVoucherList and shows them in a MyCouponAdapter
 * list. Pull-to-refresh resets to page 1 and replaces the list, and scrolling to the end asks for
 * the next page and appends it. The flags isRefresh and isLoad mark which kind of request is in
 * flight and also block new ones, so only one request runs at a time. doNet's success and error
 * callbacks clear whichever flag is set.
 */
package com.bralavan.wine.ui.mine.coupon;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.VoucherListBean;
import com.bralavan.wine.bean.VoucherListDTO;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity;
import com.bralavan.wine.utils.DkUIUtils;
import com.bralavan.wine.utils.EmptyViewUtils;

/**
 * @Description 优惠券
 */
public class CouponFragment extends BaseFragment {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private MyCouponAdapter mAdapter;
    /**
     * Starts true so that the first doNet from init counts as a refresh, which replaces the list
     * and stops the spinner.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;
    /**
     * Page numbers start at 1; a refresh resets to 1 and each load-more adds one.
     */
    private int page = 1;

    /**
     * 可用状态（0:未使用；1:已使用；2:已作废）
     */
    public static final String typeAll = "";
    /**
     * typeAll and typeToBeUse are passed unchanged as the status parameter of the request.
     */
    public static final String typeToBeUse = "0";
    private String currentType;

    /**
     * The system uses this constructor when it re-creates the fragment; init then reads the type
     * back from the arguments.
     */
    public CouponFragment() {
    }

    /**
     * The type is kept in the arguments as well as the field, so it survives re-creation.
     */
    public CouponFragment(String type) {
        currentType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    protected int setLayout() {
        return R.layout.common_recycler;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A fragment re-created by the system has only its arguments, so the type is read back.
        currentType = getArguments().getString("type");
        initRecycler();
        doNet();
    }

    private void initRecycler() {
        swipeRefresh.setOnRefreshListener(() -> {
            // A pull while a request is pending is ignored, so two responses never race to fill
            // the list.
            if (!isRefresh && !isLoad) {
                isRefresh = true;
                page = 1;
                doNet();
            }
        });

        mAdapter = new MyCouponAdapter();
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", R.mipmap.bg_empty_no_data));
        // Only fires for tvReceive, which the adapter registers for unused coupons alone, and
        // opens the merchant page for the coupon's member id.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            VoucherListDTO item = (VoucherListDTO) baseQuickAdapter.getData().get(position);

            MerchantUpdateActivity.startThis(requireActivity(), item.getMemberId());
        });

        recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recycler.setAdapter(mAdapter);
        // Reaching the end asks for the next page, unless a request is pending.
        mAdapter.setOnLoadMoreListener(() -> {
            if (!isRefresh && !isLoad) {
                isLoad = true;
                // The page is raised before the request, so page 1 becomes 2 and the response is
                // appended to the first page.
                page++;
                doNet();
            }
        }, recycler);
        recycler.setBackgroundResource(R.drawable.shape_white_10);
        recycler.setPadding(DkUIUtils.dpToPx(8), DkUIUtils.dpToPx(6), DkUIUtils.dpToPx(8), DkUIUtils.dpToPx(6));
    }

    private void doNet() {
        RetrofitHelper.getInstance().getApiService().
                getVoucherList(page, currentType).
                compose(BasePresenter.getTransformer()).
                subscribe(new MyNewSubscriber(requireActivity(), true,
                        new MyNewListener<BaseUpdateDataBean<VoucherListBean>>() {
                            @Override
                            public void onComplete(BaseUpdateDataBean<VoucherListBean> result) {

                                // A refresh result replaces the whole list, which also drops pages
                                // loaded before.
                                if (isRefresh) {
                                    swipeRefresh.setRefreshing(false);
                                    isRefresh = false;
                                    mAdapter.setNewData(result.Data.getVoucherList());
                                }
                                if (isLoad) {
                                    isLoad = false;
                                    // hasMore keeps load-more active for the next page; otherwise
                                    // loadMoreEnd stops further load-more requests.
                                    if (result.getData().getPageEntity().getHasMore()) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                    mAdapter.addData(result.getData().getVoucherList());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                doNetError();
                            }

                        }));
    }

    /**
     * Clears whichever flag is set so that a later refresh or load-more can start again; a failed
     * load-more also ends load-more.
     */
    private void doNetError() {
        if (isRefresh) {
            swipeRefresh.setRefreshing(false);
            isRefresh = false;
        }
        if (isLoad) {
            isLoad = false;
            mAdapter.loadMoreEnd();
        }
    }
}
