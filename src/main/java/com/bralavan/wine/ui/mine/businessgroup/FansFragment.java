/*
 * Shows a paged, pull-to-refresh list of members fetched from one of three endpoints chosen by a
 * GroupType, and lets the user follow, unfollow or dial a listed member. init reads the type from
 * the arguments, builds the RecyclerView with FansAdapter, then requests page 1. The refresh and
 * load-more listeners change page and set one busy flag before calling httpGetListData. Its
 * callbacks clear that flag, settle the adapter's load-more footer, and replace or append rows.
 * Taps on row children go through onItemChildClick to doFollowOrCancel, whose requests flip or
 * remove the tapped row when they succeed.
 */
package com.bralavan.wine.ui.mine.businessgroup;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bralavan.wine.bean.FollowIn;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的商群.粉丝/关注
 */
public class FansFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Relative paths passed to getFans as its first argument; getNetUrl picks one of them for each
     * GroupType.
     */
    public static final String URL_FANS = "/v1/member/fans";
    public static final String URL_ATTENTION = "/v1/member/attention";
    public static final String URL_INVITE = "/v1/member/invite";

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.swipeRefreash)
    public SwipeRefreshLayout mRefresh;

    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_15)
    int dp15;
    private FansAdapter mAdapter;
    /**
     * One-based page number sent with every list request: refresh resets it to 1, load-more raises
     * it before the request, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * This is set in a constructor, and read back from the arguments in init. It picks the
     * endpoint, is handed to FansAdapter, and decides what a follow tap does.
     */
    private GroupType mGroupType;
    /**
     * 是否可以加载更多
     */
    private boolean mHasNextPage;
    /**
     * Each busy flag is set by a listener before it sends a request and cleared in that request's
     * callbacks; while either flag is true, further refresh and load-more gestures are ignored.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    /**
     * Sets no arguments, so init finds none and this 商群 default stays in effect.
     */
    public FansFragment() {
        mGroupType = GroupType.商群;
    }

    /**
     * The type also goes into the arguments, so a fragment re-created by the system keeps it.
     */
    public FansFragment(GroupType groupType) {
        mGroupType = groupType;
        Bundle args = new Bundle();
        args.putSerializable("groupType", groupType);
        setArguments(args);
    }

    /**
     * Sends the current page with a fixed size of 10 to the endpoint from getNetUrl(); the
     * callbacks read page when the answer arrives, so page must not change while a request is
     * running, which the busy flags guarantee.
     */
    public void httpGetListData() {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("page", page + "");
        map.put("size", "10");
        RetrofitHelper.getInstance().getApiService()
                .getFans(getNetUrl(), map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), false, new DkListenerV1<FansResponse>() {
                    @Override
                    public void onSuccess(FansResponse fansResponse, String errorCode, String message) {
                        // The response's last flag drives both the footer state below and whether
                        // the load-more listener will ask for another page.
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
                        // Page 1 is used by both the first load from init and every refresh, so
                        // both replace the list; pages after it are appended to it.
                        if (page == 1) {
                            mAdapter.setNewData(fansResponse.content);
                        } else {
                            mAdapter.addData(fansResponse.content);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(FansResponse fansResponse, String errorCode, String message) {
                        // Only a failed load-more gives back its page increment: from page 2, a
                        // load-more sets page 3, and on failure page returns to 2 so the next
                        // scroll asks for page 3 again.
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

                    @Override
                    public void onError(Throwable e) {
                        // A request that gets no answer is undone like a refused one.
                        onFailure(null, null, null);
                    }
                }));
    }

    /**
     * 请求网络的地址  是否是 粉丝列表, 关注列表,或者商群
     */
    private String getNetUrl() {
        switch (mGroupType) {
            case 关注:
                return URL_ATTENTION;
            case 粉丝:
                return URL_FANS;
            case 商群:
                return URL_INVITE;
            default:
                return URL_FANS;

        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_fans_update;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Values in the arguments take precedence over the field; mGroupType must be settled here
        // before initRecycler hands it to the adapter and before the first request picks its URL.
        if (getArguments() != null) mGroupType = (GroupType) getArguments().getSerializable("groupType");
        initRecycler();
        httpGetListData();
    }

    private void initRecycler() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        // The adapter receives the type read in init and starts with an empty list, which the
        // first successful response replaces.
        mAdapter = new FansAdapter(mGroupType, new ArrayList<>());
        // Passing mRecycler lets the adapter fire onLoadMoreListener as the list scrolls to its
        // end.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0));
        mRecycler.setAdapter(mAdapter);
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets a 15 dp inset on both sides and a 10 dp inset on top; only the
                // view at position getItemCount() - 1 also gets a 15 dp inset at the bottom, all
                // others 0.
                int adapterPosition = parent.getChildAdapterPosition(view);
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
        // A refresh always restarts from page 1; it is dropped while a load-more or another
        // refresh is still waiting for an answer.
        if (!isLoadMore && !isRefresh) {
            page = 1;
            isRefresh = true;
            httpGetListData();
        }
    };
    private final BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // When the last response said there is no next page, no request is sent and
            // loadMoreEnd(true) is called instead.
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
        int id = view.getId();
        // A position with no item behind it ends the handling here, before either click case runs.
        FansResponse.ContentBean item = (FansResponse.ContentBean) adapter.getItem(position);
        if (item == null) return;
        switch (id) {
            case R.id.ll_guanzhu:
                doFollowOrCancel(item, position);
                break;
            case R.id.tv_mobile:
                // 拨打电话
                if (!TextUtils.isEmpty(item.mobile)) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + item.mobile);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 对这个item进行关注,取消关注
     */
    private void doFollowOrCancel(FansResponse.ContentBean bean, int position) {
        // In the 粉丝 list, the row's follow flag chooses between following and cancelling, and the
        // row stays; in the 关注 list every tap cancels and removes the row.
        switch (mGroupType) {
            case 商群:

                break;
            case 粉丝:
                if (bean.follow) {
                    httpCancelFollow(bean.memberId, position, false);
                } else {
                    httpFollow(bean.memberId, position);
                }
                break;
            case 关注:
                httpCancelFollow(bean.memberId, position, true);
                break;
            default:
                break;
        }
    }

    /**
     * Success shows a toast and flips the tapped row's flag; failure shows the server's message
     * and leaves the row unchanged.
     */
    private void httpFollow(int followMemberId, int position) {
        FollowIn in = new FollowIn();
        in.followMemberId = followMemberId;
        RetrofitHelper.getInstance().getApiService().momentsFollow(in)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String errorCode, String message) {
                        DkToastUtils.showToast("关注成功");
                        changeCurrentFollow(position);
                    }

                    @Override
                    public void onFailure(Object o, String errorCode, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

    /**
     * Toggles the item's follow flag and redraws just that row; position is the one captured at
     * tap time, so it must still point to the same item when the answer arrives.
     */
    private void changeCurrentFollow(int position) {
        boolean follow = mAdapter.getItem(position).follow;
        mAdapter.getItem(position).follow = !follow;
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 取消关注对方
     *
     * @param followMemberId 关注对方的memberId
     * @param isClean        是否要把这个item清楚出recycler
     */
    private void httpCancelFollow(int followMemberId, int position, boolean isClean) {
        // isClean picks what success does to the list: true removes the row at position, false
        // only flips its follow flag; failure shows the server's message and changes nothing.
        RetrofitHelper.getInstance().getApiService().momentsCancelFollow(followMemberId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String errorCode, String message) {
                        DkToastUtils.showToast("取消关注成功");
                        if (isClean) {
                            mAdapter.remove(position);
                        } else {
                            changeCurrentFollow(position);
                        }
                    }

                    @Override
                    public void onFailure(Object o, String errorCode, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }
}
