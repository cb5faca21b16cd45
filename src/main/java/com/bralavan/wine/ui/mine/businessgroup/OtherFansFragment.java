/*
 * Shows a paged, pull-to-refresh list of another member's fans or followed members. init reads the
 * GroupType and memberId from the arguments, builds the RecyclerView with OtherFansAdapter, then
 * requests page 1. httpGetListData chooses getAttention for 关注 and getFans for any other type;
 * both requests share identical success handling, and both hand failures to onLoadFailed. Refresh
 * and load-more use the same page counter and busy flags as FansFragment.
 */
package com.bralavan.wine.ui.mine.businessgroup;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.FansResponse;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 他人的 粉丝/关注
 */
public class OtherFansFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.swipeRefreash)
    public SwipeRefreshLayout mRefresh;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_15)
    int dp15;
    /**
     * Identifies whose list is loaded and goes as the first argument of both getFans and
     * getAttention.
     */
    private String memberId;

    private OtherFansAdapter mAdapter;
    private int page = 1;
    /**
     * Only 关注 selects the attention request; 粉丝 and 商群 both load fans.
     */
    private GroupType mGroupType;
    /**
     * 是否可以加载更多
     */
    private boolean mHasNextPage;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    /**
     * Sets neither field nor any arguments, yet init reads both from getArguments(), so an
     * instance made this way needs the same two arguments supplied before it is attached.
     */
    public OtherFansFragment() {
    }

    /**
     * Both values also go into the arguments, from which init reads them back, so a fragment
     * re-created by the system keeps them.
     */
    public OtherFansFragment(GroupType groupType, String memberId) {
        mGroupType = groupType;
        this.memberId = memberId;
        Bundle args = new Bundle();
        args.putSerializable("groupType", groupType);
        args.putString("memberId", memberId);
        setArguments(args);
    }


    /**
     * For example, with 关注 and page 2 this calls getAttention(memberId, {page=2, size=10}); with
     * any other type, getFans gets the same map.
     */
    public void httpGetListData() {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("page", page + "");
        map.put("size", "10");
        if (mGroupType.equals(GroupType.关注)) {
            doNetAttention(map);
        } else {
            doNetFans(map);
        }

    }

    /**
     * Success handling matches doNetAttention line for line: clear the busy flag, settle the
     * footer from last, then replace the list on page 1 or append to it.
     */
    private void doNetFans(HashMap<String, String> map) {
        RetrofitHelper.getInstance().getApiService()
                .getFans(memberId, map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), false, new DkListenerV1<FansResponse>() {
                    @Override
                    public void onSuccess(FansResponse fansResponse, String errorCode, String message) {
                        mHasNextPage = !fansResponse.last;
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                        if (isRefresh) {
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // 如果没有下一页了,可以显示 没有更多数据
                        if (!mHasNextPage) mAdapter.loadMoreEnd();
                        // Page 1 replaces the list, whether it comes from init or from a refresh;
                        // later pages are appended.
                        if (page == 1) {
                            mAdapter.setNewData(fansResponse.content);
                        } else {
                            mAdapter.addData(fansResponse.content);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(FansResponse fansResponse, String errorCode, String message) {
                        onLoadFailed();
                    }
                }));
    }

    /**
     * Shared undo for both requests: a failed load-more gets loadMoreFail and gives back its page,
     * so from page 3 it returns to 2; a failed refresh only stops the spinner.
     */
    private void onLoadFailed() {
        if (isLoadMore) {
            mAdapter.loadMoreFail();
            isLoadMore = false;
            page--;
        }
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }

    /**
     * Same flow as doNetFans, but against getAttention.
     */
    private void doNetAttention(HashMap<String, String> map) {
        RetrofitHelper.getInstance().getApiService()
                .getAttention(memberId, map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), false, new DkListenerV1<FansResponse>() {
                    @Override
                    public void onSuccess(FansResponse fansResponse, String errorCode, String message) {
                        mHasNextPage = !fansResponse.last;
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                        if (isRefresh) {
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // 如果没有下一页了,可以显示 没有更多数据
                        if (!mHasNextPage) mAdapter.loadMoreEnd();
                        if (page == 1) {
                            mAdapter.setNewData(fansResponse.content);
                        } else {
                            mAdapter.addData(fansResponse.content);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(FansResponse fansResponse, String errorCode, String message) {
                        onLoadFailed();
                    }
                }));
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_fans_update;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both values must be read before initRecycler and the first request, since the request
        // needs both of them.
        mGroupType = (GroupType) getArguments().getSerializable("groupType");
        memberId = getArguments().getString("memberId");
        initRecycler();
        httpGetListData();
    }

    private void initRecycler() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter = new OtherFansAdapter(new ArrayList<>());
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(this);
        // Row taps go to the same handler as avatar taps; the method reference fits because both
        // listener types take the same adapter, view and position.
        mAdapter.setOnItemClickListener(this::onItemChildClick);
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0));
        mRecycler.setAdapter(mAdapter);
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int adapterPosition = parent.getChildAdapterPosition(view);
                // 15 dp side insets and a 10 dp top inset on every row; only the view at position
                // getItemCount() - 1 gets a 15 dp bottom inset.
                outRect.set(dp15, dp10, dp15, adapterPosition == mAdapter.getItemCount() - 1 ? dp15 : 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        // A refresh restarts from page 1 and is dropped while another request is still waiting for
        // an answer.
        if (!isLoadMore && !isRefresh) {
            page = 1;
            isRefresh = true;
            httpGetListData();
        }
    };
    private final BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // With no next page, loadMoreEnd(true) closes loading without a request; otherwise
            // page is raised before the fetch and onLoadFailed steps it back if the fetch fails.
            if (!isLoadMore && !isRefresh) {
                if (mHasNextPage) {
                    page++;
                    isLoadMore = true;
                    httpGetListData();
                } else {
                    mAdapter.loadMoreEnd(true);
                }
            }
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FansResponse.ContentBean item = (FansResponse.ContentBean) adapter.getItem(position);
        if (item == null) return;
    }

}
