/*
 * Shows one store's goods, or a category's goods, as a paged list or grid with pull-to-refresh,
 * load-more, sort headers, a keyword search and an optional drawer filter, under a header with the
 * store's info, its collect button and a row of labels. init reads the arguments, builds the views
 * and calls onRefresh. onRefresh resets PAGE_INDEX and calls getData, and onGetDataSuccess either
 * replaces or appends the rows. Sort taps, searches and a successful shelving all go back through
 * onRefresh, and the layout toggle re-tags the loaded rows with a new item type. Tapping an item's
 * shelves button runs a chain of calls: login check, real-name check, label fetch, label popup,
 * confirm dialog and finally the shelves request. onAttach must set mParentActivity before init,
 * because the header and the label row read from it.
 */
package com.bralavan.wine.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.MyLabel;
import com.bralavan.wine.bean.SearchResponse;
import com.bralavan.wine.bean.Shelves;
import com.bralavan.wine.bean.UserInfoBean;
import com.bralavan.wine.bean.ebbean.VshopLabelRefreshBean;
import com.bralavan.wine.bean.request.MemberStoreLabelAddRequest;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.BaseResponseBeanV1;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.search.MyLabelAdapter;
import com.bralavan.wine.ui.search.SearchEnum;
import com.bralavan.wine.ui.search.SearchListener;
import com.bralavan.wine.ui.search.storesort.FilterData;
import com.bralavan.wine.ui.verified.VerifiedActivity;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.EmptyViewUtils;
import com.bralavan.wine.utils.glide.GlideUtils;
import com.bralavan.wine.view.SpacesItemDecoration;
import com.bralavan.wine.view.helper.PopWindowHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class MerchantGoodsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, SearchListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Argument key for the category-mode flag; getData sends categoryId only when this flag is
     * true and the id is not -1.
     */
    public static final String KEY_IS_FROM_CATEGORY = "key_is_from_category";
    public static final String KEY_SEARCH_TYPE = "key_search_type";
    /**
     * Spacings read by decor: dp14 is the outer side margin, dp10 the top gap, dp5 the gap between
     * grid columns, and dp77 or dp59 the extra bottom space under the last grid row or the last
     * list row.
     */
    @BindDimen(R.dimen.dp_14)
    int dp14;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_77)
    int dp77;
    @BindDimen(R.dimen.dp_5)
    int dp5;
    @BindDimen(R.dimen.dp_59)
    int dp59;
    @BindView(R.id.mSwip)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_rect)
    ImageView ivImage;
    @BindView(R.id.ivStoreGrade)
    ImageView ivStoreGrade;
    @BindView(R.id.layout_filter)
    ConstraintLayout layoutFilter;
    @BindView(R.id.recyclerLabel)
    RecyclerView recyclerLabel;
    /**
     * Mode taken from the arguments; it decides whether the filter bar and the sales header are
     * shown, which layout manager is used first, and which item type each row gets.
     */
    private SearchEnum mSearchEnum;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvStoreCollectNum)
    TextView tvStoreCollectNum;
    @BindView(R.id.btnCollect)
    Button btnCollect;
    @BindView(R.id.tv_sales)
    TextView tvSales;

    @BindView(R.id.ll_sales)
    View llSales;
    /**
     * Read from "key_category_2"; Bundle.getInt yields 0 when the key is absent, for example when
     * the store variant of newInstance was used.
     */
    private int mCategoryId;
    /**
     * Passed to both store endpoints; it is 0 when the fragment was built by the category variant
     * of newInstance.
     */
    private int mStoreId;
    private boolean mIsFromCategory;
    private GoodsAdapter mAdapter;
    private ArrayList<SearchResponse.ContentBean> mData;
    /**
     * Sort string in the form "field,direction", such as "goodsPrice,desc"; it stays null until a
     * sort header is tapped and is left out of the query while empty.
     */
    private String mSort;
    /**
     * Set only when the host activity implements MerchantListener; the label row's callback
     * reports the label list through it.
     */
    private MerchantListener mOnDrawableListener;
    /**
     * Set through setFilterData; while it is non-null, getData uses the labelled endpoint with the
     * filter's label ids, price range and v range.
     */
    private FilterData filterData;
    /**
     * The label popup currently shown, kept so that tapping a label or the footer can dismiss it
     * before opening a dialog.
     */
    PopWindowHelper popWindowHelper;

    /**
     * Kept in a field because the dialog's own button lambdas dismiss it; they read the field at
     * click time, after show() has assigned it.
     */
    private AlertDialog confirmDialog;
    AlertDialog addCategoryDialog;

    /**
     * Store mode hides the whole filter bar, and only goods mode shows the sales sort header.
     */
    private void adapterFilterLayout() {
        layoutFilter.setVisibility(SearchEnum.store.name().equals(mSearchEnum.name()) ? View.GONE : View.VISIBLE);
        llSales.setVisibility(SearchEnum.goods.name().equals(mSearchEnum.name()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs before init, so the host references cached here are ready when initStoreInfo and
     * setNewData read them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MerchantUpdateActivity) {
            mParentActivity = (MerchantUpdateActivity) context;
        }
        if (context instanceof MerchantListener) {
            mOnDrawableListener = (MerchantListener) context;
        }
    }


    /**
     * Host activity, set only when it is a MerchantUpdateActivity; it supplies the labels and the
     * store info, and it handles the collect, drawer and store-detail actions.
     */
    public MerchantUpdateActivity mParentActivity;



    /**
     * The row whose shelves button passed the real-name check; it is held across the label fetch
     * and the dialogs so that shelves() can read its commonId.
     */
    private SearchResponse.ContentBean mShelvesItem;

    /**
     * Public so the host can push a new label list; a null or empty list hides the label row, and
     * any other list replaces the adapter data. It needs storeSortAdapter, which initLabel
     * creates.
     */
    public void setNewData() {
        if (mParentActivity.getMyLabels() == null || mParentActivity.getMyLabels().isEmpty()) {
            recyclerLabel.setVisibility(View.GONE);
        } else {
            recyclerLabel.setVisibility(View.VISIBLE);
            storeSortAdapter.setNewData(mParentActivity.getMyLabels());
        }
    }

    /**
     * Returns a two-column grid by default and for goods or a null mode, and a vertical list for
     * secondHand and store.
     */
    private RecyclerView.LayoutManager getDefaultLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        if (mSearchEnum == null) {
            return layoutManager;
        }
        switch (mSearchEnum) {
            case secondHand:
            case store:
                layoutManager = new LinearLayoutManager(getActivity());
                break;
            case goods:
                layoutManager = new GridLayoutManager(getActivity(), 2);
                break;
        }
        return layoutManager;
    }

    /**
     * Store entry: no category flag is stored, so getData never sends categoryId for this
     * instance.
     */
    public static MerchantGoodsFragment newInstance(@NonNull SearchEnum searchEnum, int storeId) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, searchEnum);
        args.putInt("key_store_id", storeId);
        MerchantGoodsFragment fragment = new MerchantGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Category entry: no store id is stored, so mStoreId reads as 0 in initData.
     */
    public static MerchantGoodsFragment newInstance(@NonNull SearchEnum searchEnum, boolean isFromCategory, int categoryId) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, searchEnum);
        args.putBoolean(KEY_IS_FROM_CATEGORY, isFromCategory);
        args.putInt("key_category_2", categoryId);
        MerchantGoodsFragment fragment = new MerchantGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_merchant_good;
    }

    /**
     * One-based page number: onRefresh resets it to 1, load-more raises it before the request, and
     * a failed later page lowers it again.
     */
    public int PAGE_INDEX = 1;
    /**
     * A page with fewer than this many rows ends load-more.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * In the grid, an even position is the left column (left dp14, right dp5) and an odd position
     * is the right column (left 0, right dp14). With 6 items, positions 4 and 5 get dp77 at the
     * bottom; with 5 items, only position 4 does, since position 3 is odd and not last. In list
     * mode, each row gets dp14 on both sides, and only the last row gets dp59 at the bottom.
     */
    RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (isViewTypeForGrid) {
                boolean isEven = position % 2 == 0;
                if (isEven) {
                    outRect.set(dp14, dp10, dp5, position >= mAdapter.getItemCount() - 2 ? dp77 : 0);
                } else {
                    outRect.set(0, dp10, dp14, position == mAdapter.getItemCount() - 1 ? dp77 : 0);
                }
            } else {
                outRect.set(dp14, dp10, dp14, position == mAdapter.getItemCount() - 1 ? dp59 : 0);
            }
        }
    };

    /**
     * initData must run first because the view setup reads mSearchEnum and mData, and initView
     * must run before onRefresh because onRefresh uses mAdapter.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        initData();
        initView();
        onRefresh();
    }

    /**
     * Set by onSearch; it is sent as goodsName on every page while it is non-empty.
     */
    String mKeyWord;

    /**
     * Builds the query from the category, keyword, page, size and sort, then picks the endpoint by
     * filterData. The response goes to onGetDataSuccess, and failures are handled inline.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        if (mIsFromCategory && mCategoryId != -1) {
            map.put("categoryId", mCategoryId);
        }
        if (!TextUtils.isEmpty(mKeyWord)) {
            map.put("goodsName", mKeyWord);
        }
        map.put("page", PAGE_INDEX);
        map.put("size", PAGE_SIZE);
        if (!TextUtils.isEmpty(mSort))
            map.put("sort", mSort);
        Observable<BaseResponseBeanV1<SearchResponse>> dataInStore;
        // A filter from the drawer switches to the labelled endpoint. mStoreId is still passed
        // first, alongside the filter's label ids.
        if (filterData != null) {
            DkLogUtils.e("店内搜索加筛选");
            dataInStore = RetrofitHelper.getInstance().getApiService().getDataInStoreWithLabel(mStoreId,
                    filterData.getLabelIds(), filterData.getLowestPrice(), filterData.getHighestPrice(),
                    filterData.getLowestv(), filterData.getHighestv(), map);
        } else {
            DkLogUtils.e("只店内搜索");
            dataInStore = RetrofitHelper.getInstance().getApiService().getDataInStore(mStoreId,
                    map);
        }
        dataInStore.compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(getActivity(), getClass(), true, new DkListenerV1<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse searchResponse, String code, String message) {
                        onGetDataSuccess(searchResponse);
                    }

                    @Override
                    public void onFailure(SearchResponse searchResponse, String code, String message) {
                        // When page 1 fails, only the spinner stops and load-more is enabled
                        // again. When a later page fails, say page 3, PAGE_INDEX drops back to 2,
                        // so the next load-more asks for page 3 again.
                        if (PAGE_INDEX == 1) {
                            mSwipe.setRefreshing(false);
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            PAGE_INDEX--;
                            mAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Page 1 replaces the rows, stops the spinner, re-enables load-more and scrolls to the top;
     * later pages are appended. A page of 7 rows is below PAGE_SIZE and ends load-more, while a
     * page of 10 completes the load so one more request can follow, possibly returning no rows.
     */
    private void onGetDataSuccess(SearchResponse searchResponse) {
        List<SearchResponse.ContentBean> content = searchResponse.content;
        // The rows are tagged before they reach the adapter, so they bind with the item type for
        // the current layout.
        processData(content);
        int size = content.size();
        if (PAGE_INDEX == 1) {
            mSwipe.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(content);
            mRecycler.scrollToPosition(0);
        } else {
            mAdapter.addData(content);
        }
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Stamps every row with the same type from getViewType; the layout toggle calls it again on
     * all loaded rows.
     */
    private void processData(List<SearchResponse.ContentBean> content) {
        int viewType = getViewType();
        for (SearchResponse.ContentBean datum : content) {
            datum.mItemType = viewType;
        }
    }


    /**
     * isViewTypeForGrid is set from the chosen layout manager before any data arrives, so the
     * first processData tags the rows correctly.
     */
    private void initView() {
        adapterFilterLayout();
        mViewLine.setVisibility(View.GONE);
        RecyclerView.LayoutManager defaultLayoutManager = getDefaultLayoutManager();
        mRecycler.setLayoutManager(defaultLayoutManager);

        isViewTypeForGrid = defaultLayoutManager instanceof GridLayoutManager;
        mAdapter = new GoodsAdapter(mData, mSearchEnum);
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0));
        // Load-more is tied to mRecycler, and it fires onLoadMoreRequested when the end of the
        // list is reached.
        mAdapter.setOnLoadMoreListener(this, mRecycler);
        mRecycler.setAdapter(mAdapter);
        mSwipe.setOnRefreshListener(this);
        mRecycler.addItemDecoration(decor);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Category entry gives the filter bar an opaque white background.
        if (mIsFromCategory) {
            layoutFilter.setBackground(new ColorDrawable(0xFFFFFFFF));
        }
        initLabel();
        initStoreInfo();
    }

    /**
     * Returns early while the parent or its store info is missing. Otherwise it fills the name,
     * shows the level image only when its URL is non-empty, loads the avatar with radius 10, and
     * sets the collect state.
     */
    private void initStoreInfo() {
        if (null == mParentActivity || null == mParentActivity.merchantStoreInfo) {
            return;
        }
        tvStoreName.setText(mParentActivity.merchantStoreInfo.getStore().getStoreName());
        if (!mParentActivity.merchantStoreInfo.getLevelPic().isEmpty()) {
            GlideUtils.setLevelWithUrl(getActivity(), mParentActivity.merchantStoreInfo.getLevelPic(), ivStoreGrade);
        }
        GlideUtils.setImageWithRadius(getActivity(), mParentActivity.merchantStoreInfo.getStore()
                .getStoreAvatarUrl(), ivStore, 10);

        setCollectStatus(mParentActivity.merchantStoreInfo.getFavorite());
    }


    /**
     * Builds the horizontal label row. The adapter's callback passes the adapter's current list to
     * the host as an ArrayList. setNewData fills the row before the adapter is attached.
     */
    private void initLabel() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerLabel.setLayoutManager(layoutManager);
        recyclerLabel.addItemDecoration(new SpacesItemDecoration(20));
        storeSortAdapter = new MerchantGoodAdapter(item -> {
            mOnDrawableListener.onChangeLabel((ArrayList<MyLabel>) storeSortAdapter.getData());
        });
        setNewData();
        recyclerLabel.setAdapter(storeSortAdapter);
    }

    /**
     * Created in initLabel, and setNewData dereferences it, so setNewData must not run before
     * initLabel.
     */
    public MerchantGoodAdapter storeSortAdapter;

    /**
     * Maps the mode and layout to the item type GoodsAdapter renders. goods and secondHand use
     * ITEM_GOODS_GRID in the grid and ITEM_GOODS_VERTICAL in the list, store always uses
     * ITEM_STORE, and a null mode falls back to ITEM_GOODS_GRID.
     */
    private int getViewType() {
        int viewType = GoodsAdapter.ITEM_GOODS_GRID;
        if (null == mSearchEnum) {
            return GoodsAdapter.ITEM_GOODS_GRID;
        }
        switch (mSearchEnum) {
            case goods:
            case secondHand:
                viewType = isViewTypeForGrid ? GoodsAdapter.ITEM_GOODS_GRID : GoodsAdapter.ITEM_GOODS_VERTICAL;
                break;
            case store:
                viewType = GoodsAdapter.ITEM_STORE;
                break;
            default:
                break;
        }

        return viewType;
    }

    /**
     * Kept in step with the recycler's layout manager; decor and getViewType both read it.
     */
    boolean isViewTypeForGrid = true;
    /**
     * mSelectId is the highlighted sort text, and isDesc is its direction. Tapping the same header
     * again flips the direction, and tapping a different header starts at descending.
     */
    int mSelectId = R.id.tv_zonghe;
    boolean isDesc = true;

    @OnClick({R.id.btnCollect, R.id.ll_zonghe, R.id.ll_sales, R.id.ll_value, R.id.ll_price, R.id.ll_filter, R.id.vInfo, R.id.iv_filter, R.id.iv_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCollect:
                DkLogUtils.e("收藏");
                mParentActivity.doNetChangeCollect();
                break;
            // Swaps between grid and list, re-tags the loaded rows, swaps the icon, and rebinds
            // everything. Without processData, the rows would keep the item type of the old
            // layout.
            case R.id.iv_layout:
                RecyclerView.LayoutManager layoutManager = mRecycler.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    isViewTypeForGrid = false;
                } else {
                    mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    isViewTypeForGrid = true;
                }
                processData(mAdapter.getData());
                ivImage.setImageResource(isViewTypeForGrid ? R.mipmap.icon_grid : R.mipmap.icon_vertical);
                mAdapter.notifyDataSetChanged();
                break;
            // Opens the host's drawer only when the host is a MerchantUpdateActivity; the chosen
            // filter comes back through setFilterData.
            case R.id.ll_filter:
            case R.id.iv_filter:
                if ((getActivity()) instanceof MerchantUpdateActivity) {
                    MerchantUpdateActivity activity = (MerchantUpdateActivity) getActivity();
                    if (null != activity) {
                        activity.openDrawerLayout();
                    }
                }
                break;
            case R.id.vInfo://跳转店铺
                mParentActivity.toDetails();
                break;
            // changeSortUI runs first because it updates isDesc, which mSort then reads. Starting
            // from the defaults, a first tap on price gives "goodsPrice,desc" and a second tap
            // gives "goodsPrice,asc". A first tap on zonghe, which is already selected, gives
            // "createTime,asc".
            case R.id.ll_price:
                changeSortUI(R.id.tv_price, layoutFilter);
                mSort = "goodsPrice," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_value:
                changeSortUI(R.id.tv_value, layoutFilter);
                mSort = "vnum," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_sales:
                changeSortUI(R.id.tv_sales, layoutFilter);
                mSort = "goodsSaleNum," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_zonghe:
                changeSortUI(R.id.tv_zonghe, layoutFilter);
                mSort = "createTime," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
                default:
                    break;
        }
    }

    /**
     * Walks the sort bar recursively. Each TextView turns red if its id matches and grey if not. A
     * FrameLayout is shown only when the first child of its own parent group has the chosen id,
     * and otherwise it is set INVISIBLE so it keeps its space. isDesc and mSelectId change only
     * inside that matching FrameLayout branch.
     */
    private void changeSortUI(int id, ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(Color.parseColor(child.getId() == id ? "#FE375D" : "#FF535353"));
            } else if (child instanceof FrameLayout) {
                child.setVisibility(viewGroup.getChildAt(0).getId() == id ? View.VISIBLE : View.INVISIBLE);
                if (viewGroup.getChildAt(0).getId() != id) {
                    continue;
                }
                View llAsce = child.findViewById(R.id.ll_asce);
                View lldesc = child.findViewById(R.id.ll_desc);
                // The same id as last time flips the direction, and a new id resets it to
                // descending.
                isDesc = id == mSelectId ? !isDesc : true;
                llAsce.setVisibility(isDesc ? View.INVISIBLE : View.VISIBLE);
                lldesc.setVisibility(isDesc ? View.VISIBLE : View.INVISIBLE);
                mSelectId = id;
            } else if (child instanceof ViewGroup) {
                changeSortUI(id, (ViewGroup) child);
            }
        }
    }


    /**
     * A missing arguments bundle leaves the mode null and the ids and flag at their defaults;
     * mData is created in every case.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            mSearchEnum = (SearchEnum) arguments.getSerializable(KEY_SEARCH_TYPE);
            mIsFromCategory = arguments.getBoolean(KEY_IS_FROM_CATEGORY);
            mCategoryId = arguments.getInt("key_category_2");
            mStoreId = arguments.getInt("key_store_id");

        }
        mData = new ArrayList<>();
    }


    /**
     * Load-more is switched off while page 1 loads, so a load-more cannot interleave with the
     * refresh; both the success and failure paths switch it back on.
     */
    @Override
    public void onRefresh() {
        PAGE_INDEX = 1;
        mAdapter.setEnableLoadMore(false);
        getData();
    }

    /**
     * The page is raised before the request, and the failure path in getData lowers it again.
     */
    @Override
    public void onLoadMoreRequested() {
        PAGE_INDEX++;
        getData();
    }

    /**
     * The keyword is kept for later pages and refreshes; an empty string drops goodsName from the
     * query.
     */
    @Override
    public void onSearch(String searchContent) {
        mKeyWord = searchContent;
        onRefresh();
    }

    /**
     * Opens the goods page for the tapped row's commonId and ignores a null row.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchResponse.ContentBean item = mAdapter.getItem(position);
        if (item == null)
            return;
        WebActivity.startCommonIdThis(mContext, item.commonId);
    }

    /**
     * Only stores the filter; it takes effect at the next getData call, and null returns to the
     * plain endpoint.
     */
    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    /**
     * The favourite count always comes from the parent's store info, so that info must be loaded
     * first. The collected state shows grey text with no icon; the other state shows a star on the
     * left with 5 px of padding.
     */
    public void setCollectStatus( boolean isCollect) {
        tvStoreCollectNum.setText(String.format("%s人收藏", mParentActivity.merchantStoreInfo.getFavoriteNum()));
        if (isCollect) {
            btnCollect.setText("已收藏");
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            btnCollect.setCompoundDrawablePadding(0);
            btnCollect.setBackgroundResource(R.drawable.shape_store_colletc);
            btnCollect.setTextColor(getResources().getColor(R.color.tv_black_666666));
        } else {
            btnCollect.setText("收藏");
            Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_store_start);
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            btnCollect.setCompoundDrawablePadding(5);
            btnCollect.setBackgroundResource(R.drawable.shape_store_uncolletc);
            btnCollect.setTextColor(getResources().getColor(R.color.tv_main));
        }
    }

    /**
     * Only tv_shelves is handled. After the login check, the user info is fetched: a real-name
     * user moves on to the label fetch, and any other user gets a dialog leading to
     * VerifiedActivity. A failed user-info call does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_shelves:
                if (!DataUtils.checkLogin(mContext, true)) {
                    return;
                }
                RetrofitHelper.getInstance().getApiService().userInfo()
                        .compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriberV1<>(mContext, getClass(), false, new DkListenerV1<UserInfoBean>() {
                            @Override
                            public void onSuccess(UserInfoBean userInfoBean, String code, String message) {
                                if (userInfoBean.isReal == 1) {
                                    // The row is looked up by position when the response arrives,
                                    // not at tap time. A null row, or one already in the store,
                                    // stops the flow.
                                    mShelvesItem = mAdapter.getItem(position);
                                    if (mShelvesItem == null || mShelvesItem.inStore) {
                                        return;
                                    }
                                    getLabels();
                                } else {
                                    CommonConfirmDialog dialog = new CommonConfirmDialog("提示", "当前未实名认证，请先认证", "取消", "去认证", new CommonConfirmDialog.DialogClick() {
                                        @Override
                                        public void leftClick() {

                                        }

                                        @Override
                                        public void rightCLick() {
                                            startActivity(new Intent(mContext, VerifiedActivity.class));
                                        }
                                    });
                                    dialog.show(getActivity().getFragmentManager(), "common_confirm_dialog");

                                }
                            }

                            @Override
                            public void onFailure(UserInfoBean userInfoBean, String code, String message) {

                            }
                        }));
                break;
        }
    }

    /**
     * Fetches the user's labels and opens the label popup; a failure shows nothing.
     */
    private void getLabels() {
        RetrofitHelper.getInstance().getApiService().getLabels()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(getActivity(), getClass(), new DkListenerV1<ArrayList<MyLabel>>() {
                    @Override
                    public void onSuccess(ArrayList<MyLabel> myLabels, String code, String message) {
                        showLabels(myLabels);
                    }

                    @Override
                    public void onFailure(ArrayList<MyLabel> myLabels, String code, String message) {

                    }
                }));
    }

    /**
     * Builds a popup with the label list and an add-category footer. Tapping a label closes the
     * popup and opens a confirm dialog whose sure button calls shelves with that label. The footer
     * opens a name dialog, where a blank trimmed name only shows a toast.
     */
    private void showLabels(ArrayList<MyLabel> myLabels) {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.mylabels, null);
        RecyclerView labelView = root.findViewById(R.id.labels);
        labelView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MyLabelAdapter myLabelAdapter = new MyLabelAdapter();

        labelView.setAdapter(myLabelAdapter);
        myLabelAdapter.setNewData(myLabels);
        View footerView = root.findViewById(R.id.footer);
        myLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != popWindowHelper) {
                popWindowHelper.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View confirmView = getLayoutInflater().inflate(R.layout.confirm_shelves, null);
            confirmView.findViewById(R.id.tv_cancel).setOnClickListener(v -> confirmDialog.dismiss());
            confirmView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                confirmDialog.dismiss();
                // The label is read by position when sure is tapped, from the adapter that filled
                // the popup.
                MyLabel item = myLabelAdapter.getItem(position);
                shelves(item);
            });

            confirmDialog = builder.setView(confirmView).show();
            Window window = confirmDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
        footerView.setOnClickListener(v -> {
            popWindowHelper.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View addCategoryView = getLayoutInflater().inflate(R.layout.add_category, null);
            EditText editText = addCategoryView.findViewById(R.id.et_category_name);
            addCategoryView.findViewById(R.id.tv_cancel).setOnClickListener(view -> addCategoryDialog.dismiss());
            addCategoryView.findViewById(R.id.tv_sure).setOnClickListener(view -> {
                String categoryName = editText.getText().toString().trim();
                if (TextUtils.isEmpty(categoryName)) {
                    DkToastUtils.showToast("请输入分类名称");
                    return;
                }
                addCategoryDialog.dismiss();
                MemberStoreLabelAddRequest memberStoreLabelAddRequest = new MemberStoreLabelAddRequest();
                memberStoreLabelAddRequest.name = categoryName;
                // The new label is sent by name only; on success getLabels rebuilds the popup, and
                // either outcome shows the server's message.
                RetrofitHelper.getInstance().getApiService().memberStoreLabelAdd(memberStoreLabelAddRequest)
                        .compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriberV1<>(mContext, getClass(), new DkListenerV1<Object>() {
                            @Override
                            public void onSuccess(Object o, String code, String message) {
                                addCategoryDialog.dismiss();
                                // After a label is added, the labels are fetched again and the
                                // popup is rebuilt so a label can be picked.
                                getLabels();
                                DkToastUtils.showToast(message);
                            }

                            @Override
                            public void onFailure(Object o, String code, String message) {
                                DkToastUtils.showToast(message);
                            }
                        }));

            });

            addCategoryDialog = builder.setView(addCategoryView).show();
            Window window = addCategoryDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

        });
        if (null != getActivity()) {
            // The popup is 80% of the screen width, so a 1080 px wide screen gives 864 px; the
            // popup is shown only while the fragment is attached to an activity.
            int width = getActivity().getResources().getDisplayMetrics().widthPixels * 8 / 10;
            popWindowHelper = new PopWindowHelper(root, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowHelper.setAnimateStyle(0);
            popWindowHelper.getContentView().measure(0, 0);
            popWindowHelper.showAtLocation(getInflate(), Gravity.CENTER, 0, 0);
            popWindowHelper.lightOff(getActivity());
        }
    }


    /**
     * Shelves mShelvesItem under the chosen label. If commonId is not an integer, the parse throws
     * before labelId is assigned, so the request goes out with goodsCommonId 0 and labelId unset.
     */
    private void shelves(MyLabel item) {
        if (null == item) {
            return;
        }
        Shelves shelves = new Shelves();
        try {
            shelves.goodsCommonId = Integer.parseInt(mShelvesItem.commonId);
            shelves.labelId = item.getId();
        } catch (NumberFormatException e) {
            shelves.goodsCommonId = 0;
            e.printStackTrace();
        }
        RetrofitHelper.getInstance().getApiService().shelves(shelves)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, getClass(), new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String code, String message) {
                        // On success, page 1 is reloaded, and a VshopLabelRefreshBean is posted so
                        // that EventBus subscribers can refresh their label views.
                        onRefresh();
                        EventBus.getDefault().post(new VshopLabelRefreshBean());
                        DkToastUtils.showToast("上架成功");
                    }

                    @Override
                    public void onFailure(Object o, String code, String message) {

                    }
                }));
    }
}
