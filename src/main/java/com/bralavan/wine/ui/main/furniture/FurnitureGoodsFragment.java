/*
 * Shows a paged list of goods from `getCloudStoreGoodsList`, with swipe-to-refresh, load-more, a
 * grid/list switch and sort toggles. `page`, `sort` and the `isRefresh`/`isLoadMore` flags are
 * shared state. Refresh and load-more set them before calling `doNet`, and its success or failure
 * handler clears them, so only one of those requests runs at a time. Before rows are handed to the
 * adapter, `processData` stamps each bean's `mItemType`, which picks its layout. Switching layout
 * restamps the current rows. The item decoration reads the same grid flag to choose margins. Sort
 * taps update the header through `changeSortUI`, then set a sort code and reload from page 1.
 */
package com.bralavan.wine.ui.main.furniture;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.CloudStoreList;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.CloudStoreGoodsBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FurnitureGoodsFragment extends BaseFragment {
    @BindView(R.id.iv_filter)
    View ivFilter;
    @BindView(R.id.iv_rect)
    ImageView ivImage;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_sales)
    View llSales;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout_filter)
    ConstraintLayout layoutFilter;

    @BindDimen(R.dimen.dp_14)
    int dp14;
    @BindDimen(R.dimen.dp_5)
    int dp5;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_77)
    int dp77;
    @BindDimen(R.dimen.dp_59)
    int dp59;

    /**
     * `lastPosition` and `lastOffset` are recorded on every scroll, and `doNet` restores them
     * after each successful load so new data doesn't jump the list.
     */
    private int lastPosition;
    private int lastOffset;

    public static BaseFragment getInstance() {
        return new FurnitureGoodsFragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_furniture_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The filter controls are hidden here; only the sort tabs and the layout switch stay
        // usable.
        ivFilter.setVisibility(View.GONE);
        llFilter.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        initRecycle();
        doNet();
    }

    private FurnitureGoodsAdapter mAdapter;
    private boolean mHasNextPage;
    /**
     * Starts as true to match the two-column grid manager created in `initRecycle`.
     */
    private boolean isViewTypeForGrid = true;
    /**
     * Pages are counted from 1; page 1 replaces the adapter's data and any later page is appended.
     */
    private int page = 1;
    private int size = 20;
    /**
     * Starts at 0 until a sort tab is tapped, which sets it to a value from 1 to 8.
     */
    private int sort = 0;
    /**
     * Set while a refresh request is pending and cleared in `onComplete` or `onLoadFailed`; while
     * it is set, further refresh, load-more and sort requests are ignored.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private final ArrayList<CloudStoreGoodsBean> mDataList = new ArrayList<>();


    private void initRecycle() {
        mRefresh.setColorSchemeColors(Objects.requireNonNull(getResources()).getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        RecyclerView.LayoutManager defaultLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecycler.setLayoutManager(defaultLayoutManager);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds in both modes because `GridLayoutManager` extends
                // `LinearLayoutManager`.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
                if (layoutManager != null) {
                    lastPosition = layoutManager.findFirstVisibleItemPosition();
                    View view = layoutManager.findViewByPosition(lastPosition);
                    if (view != null) {
                        // Example: if row 6 is at the top and scrolled 40px above the edge, the
                        // saved values are 6 and -40.
                        lastOffset = view.getTop();
                    }
                }
            }
        });
        // In grid mode the switch shows the vertical icon, and in list mode the grid icon.
        ivImage.setImageResource(isViewTypeForGrid ? R.mipmap.icon_vertical : R.mipmap.icon_grid);
        mAdapter = new FurnitureGoodsAdapter(mDataList);
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        // The decoration reads `isViewTypeForGrid` on every layout pass, so margins follow the
        // layout switch without being re-added.
        mRecycler.addItemDecoration(decor);
        setEmptyView();
        mRecycler.setAdapter(mAdapter);
    }

    private void setEmptyView() {
        View goodsEmptyView = getLayoutInflater().inflate(R.layout.empty_goods, null);
        TextView textView = goodsEmptyView.findViewById(R.id.textView10);
        textView.setText("暂无数据");
        mAdapter.setEmptyView(goodsEmptyView);
    }

    private void doNet() {
        // Each request sends the current `page`, a `size` of 20 and the current `sort` code.
        RetrofitHelper.getInstance().getApiService().getCloudStoreGoodsList(1, page, size, sort)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(requireActivity(), true, new MyNewListener<BaseUpdateDataBean<CloudStoreList<CloudStoreGoodsBean>>>() {

                    @Override
                    public void onComplete(BaseUpdateDataBean<CloudStoreList<CloudStoreGoodsBean>> dataBean) {
                        // On an unsuccessful response the server message is shown and the pending
                        // flags are reset, with the page rolled back if the request was a
                        // load-more.
                        if (!dataBean.getSuccess()) {
                            DkToastUtils.showToast(dataBean.getMessage());
                            onLoadFailed();
                            return;
                        }
                        // Item types are stamped before the rows reach the adapter, so new rows
                        // use the layout currently selected.
                        processData(dataBean.getData().getList());
                        mHasNextPage = dataBean.getData().getHasNext();
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                        if (isRefresh) {
                            mDataList.clear();
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // When the server reports no next page, the load-more footer is ended and
                        // no more pages are requested.
                        if (!mHasNextPage)
                            mAdapter.loadMoreEnd();
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
                        // Restores the position recorded by the scroll listener, so appending a
                        // page keeps the rows on screen where they were.
                        if (layoutManager != null)
                            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
                        // Page 1 covers the first load, refresh and re-sort, so each of these
                        // replaces the list; other pages append to it.
                        if (page == 1)
                            mAdapter.setNewData(dataBean.getData().getList());
                        else
                            mAdapter.addData(dataBean.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error unwinds the same flags as an unsuccessful response.
                        onLoadFailed();
                        mAdapter.notifyDataSetChanged();
                    }

                }));
    }

    private void onLoadFailed() {
        if (isLoadMore) {
            // Rolls the page back so the next attempt asks for the same page: if page 3 fails,
            // `page` returns to 2 and the next load-more asks for 3 again.
            page--;
            mAdapter.loadMoreFail();
            isLoadMore = false;
        }
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }


    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        // While any request is pending, load-more callbacks are dropped.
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
        onRefresh();
    };

    private void onRefresh() {
        if (isLoadMore || isRefresh) {
            return;
        }
        page = 1;
        isRefresh = true;
        // Load-more is turned back on because a previous `loadMoreEnd` may have stopped it for the
        // old result set.
        mAdapter.setEnableLoadMore(true);
        doNet();
    }

    /**
     * 商品条目内部的按钮点击
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {

    };

    BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CloudStoreGoodsBean item = mAdapter.getItem(position);
            // A position with no bean is ignored.
            if (item == null) return;
            // Opens the web screen for the tapped item's `commonId`.
            WebActivity.startCommonIdThis(mContext, item.getCommonId());
        }
    };

    @OnClick({R.id.iv_layout, R.id.ll_zonghe, R.id.ll_sales, R.id.ll_price, R.id.ll_value, R.id.ll_filter, R.id.ll_newest})
    public void onClick(View view) {
        // While a request is pending, only the layout switch works, and sort taps are ignored.
        if (view.getId() != R.id.iv_layout && (isLoadMore || isRefresh)) return;
        switch (view.getId()) {
            case R.id.iv_layout:
                RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
                // Grid becomes a one-column list, and list becomes a two-column grid. The rows are
                // then restamped so the adapter binds the matching layout.
                if (layoutManager instanceof GridLayoutManager) {
                    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    isViewTypeForGrid = false;
                } else {
                    mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    isViewTypeForGrid = true;
                }
                processData(mAdapter.getData());
                ivImage.setImageResource(isViewTypeForGrid ? R.mipmap.icon_vertical : R.mipmap.icon_grid);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_zonghe:
                changeSortUI(R.id.tv_zonghe, layoutFilter);
                // `changeSortUI` runs first because it may flip `isDesc`. For each tab the first
                // code is descending and the second ascending (综合 4/3, sales 8/7, value 2/1, price
                // 6/5). The first tap on 综合 flips `isDesc` to false and gives 3.
                sort = isDesc ? 4 : 3;
                onRefresh();
                break;
            case R.id.ll_sales:
                changeSortUI(R.id.tv_sales, layoutFilter);
                sort = isDesc ? 8 : 7;
                onRefresh();
                break;
            case R.id.ll_value:
                changeSortUI(R.id.tv_value, layoutFilter);
                sort = isDesc ? 2 : 1;
                onRefresh();
                break;
            case R.id.ll_price:
                changeSortUI(R.id.tv_price, layoutFilter);
                sort = isDesc ? 6 : 5;
                onRefresh();
                break;
            default:
                break;
        }
    }

    private int getViewType() {
        // Maps the grid flag to the adapter's item type constant.
        return isViewTypeForGrid ? FurnitureGoodsAdapter.ITEM_GOODS_GRID : FurnitureGoodsAdapter.ITEM_GOODS_VERTICAL;
    }

    /**
     * 修饰数据
     */
    private void processData(List<CloudStoreGoodsBean> data) {
        int viewType = getViewType();
        // Changes the beans in place, so the list passed in must be the one the adapter holds or
        // is about to hold.
        for (CloudStoreGoodsBean mData : data) {
            mData.mItemType = viewType;
        }
    }

    private RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Uses the adapter position, so the even/odd test below works on item indexes rather
            // than child order.
            int position = parent.getChildAdapterPosition(view);

            if (isViewTypeForGrid) {
                // In grid mode an even position is the left column, with 14 on the left and 5
                // inside, and an odd position is the right column, with 0 inside and 14 on the
                // right.
                boolean isEven = position % 2 == 0;
                if (isEven) {
                    // With an item count of 6, positions 4 and 5 form the last row and both get
                    // the 77 bottom space; an even item qualifies anywhere in the last two
                    // positions.
                    outRect.set(dp14, dp10, dp5, (position >= mAdapter.getItemCount() - 2 ? dp77 : 0));
                } else {
                    outRect.set(0, dp10, dp14, (position == mAdapter.getItemCount() - 1 ? dp77 : 0));
                }
            } else {
                // In list mode every row gets 14 on both sides, and only the last row gets the 59
                // bottom space.
                outRect.set(dp14, dp10, dp14, position == mAdapter.getItemCount() - 1 ? dp59 : 0);
            }
        }
    };

    /**
     * The selected sort tab and its direction. Tapping the selected tab again flips the direction,
     * and tapping another tab keeps the current direction.
     */
    private int mSelectId = R.id.tv_zonghe;
    private boolean isDesc = true;

    private void changeSortUI(int id, ViewGroup viewGroup) {
        // Walks the header tree recursively. Each text is colored by whether its id is the tapped
        // one, and each arrow frame is shown only when the first child of its group is the tapped
        // label.
        for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(Color.parseColor(child.getId() == id ? "#FFC60005" : "#FF535353"));
            } else if (child instanceof FrameLayout) {
                child.setVisibility(viewGroup.getChildAt(0).getId() == id ? View.VISIBLE : View.INVISIBLE);
                if (viewGroup.getChildAt(0).getId() == id) {
                    View llAsce = child.findViewById(R.id.ll_asce);
                    View lldesc = child.findViewById(R.id.ll_desc);
                    if (id == mSelectId) {
                        // Only a repeat tap on the same tab flips the direction; a new tab just
                        // moves the selection.
                        isDesc = !isDesc;
                    }
                    // Exactly one of the ascending and descending arrows is visible, according to
                    // `isDesc`.
                    llAsce.setVisibility(isDesc ? View.INVISIBLE : View.VISIBLE);
                    lldesc.setVisibility(isDesc ? View.VISIBLE : View.INVISIBLE);
                    mSelectId = id;
                }

            } else if (child instanceof ViewGroup) {
                changeSortUI(id, (ViewGroup) child);
            }
        }
    }

    /**
     * A multi-type adapter whose row layout is chosen from each bean's `mItemType`, which
     * `processData` sets.
     */
    private static class FurnitureGoodsAdapter extends BaseMultiItemQuickAdapter<CloudStoreGoodsBean, BaseViewHolder> {

        public static final int ITEM_GOODS_GRID = 1;
        public static final int ITEM_GOODS_VERTICAL = 2;
        public static final int ITEM_STORE = 3;

        private int mViewType = ITEM_GOODS_GRID;

        FurnitureGoodsAdapter(List<CloudStoreGoodsBean> data) {
            super(data);
            addItemType(ITEM_GOODS_GRID, R.layout.item_furniture_store_goods_grid);
            addItemType(ITEM_GOODS_VERTICAL, R.layout.item_furniture_store_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, CloudStoreGoodsBean item) {
            switch (helper.getItemViewType()) {
                case ITEM_GOODS_GRID:
                case ITEM_GOODS_VERTICAL:
                    // Both types bind the same fields; the V count is shown only when its value is
                    // 0 or more.
                    helper.setText(R.id.tv_goodsName, item.getGoodsName())
                            .setText(R.id.tv_goodsPrice, String.format("¥%s", item.getGoodsPrice()))
                            .setText(R.id.tv_vnum, String.format("%sV", item.getV()))
                            .setGone(R.id.tv_vnum, item.getV() >= 0)
                            .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.getGoodsSaleNum()));
                    // Loads the goods image with an 8 corner radius.
                    GlideUtils.setImageWithRadius(helper.itemView.getContext(), item.getGoodsImage(), helper.getView(R.id.iv_imageSrc), 8);
                    break;
                default:
            }
        }
    }

}
