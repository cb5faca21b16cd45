/*
 * Fans' footprint page, built on BaseRefreshFragment, where each card shows a fan and the goods
 * that fan browsed. httpGetListData requests the base class's current page with PAGE_SIZE items
 * and routes the outcome to httpSuccess, httpError and httpFinish. Tapping the follow view sends a
 * follow or unfollow request, chosen by the fan's current state, and on success the row is redrawn
 * through the adapter's changeFollow. The list is requested again on every onResume.
 */
package com.bralavan.wine.ui.mine.footprint;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.base.baserefreash.BaseRefreshFragment;
import com.bralavan.wine.bean.FansFootPrintResponse;
import com.bralavan.wine.bean.FansFootPrintResponse.ContentBean;
import com.bralavan.wine.bean.FollowIn;
import com.bralavan.wine.bean.GroupType;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.HashMap;
import java.util.Objects;

public class FansFootprintFragment extends BaseRefreshFragment<ContentBean> {
    /**
     * Path passed to getFansFootPrint together with the page and size query values.
     */
    public static final String URL_FOOTPRINT_FANS = "/v1/member/fans/goods-browse";
    /**
     * Size sent with each request, and the count a page must reach for load-more to stay on.
     */
    private static final int PAGE_SIZE = 10;
    @BindDimen(R.dimen.dp_15)
    int dp15;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    private GroupType mGroupType;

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
        hideToolbar();
        getInflate().setBackgroundColor(Color.parseColor("#FFF7F7F7"));
    }


    @Override
    public BaseQuickAdapter setAdapter() {
        // The adapter is built over the list from getLocalData, and the child-click listener is
        // attached here because the adapter is only created through this method.
        FansFootPrintAdapter fansFootPrintAdapter = new FansFootPrintAdapter(getLocalData());
        fansFootPrintAdapter.setOnItemChildClickListener(onItemChildClickListener);

        return fansFootPrintAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Each card gets dp15 left and right and dp10 on top. Only the last card also gets
                // dp15 below: with 3 items, position 2 gets it and positions 0 and 1 get 0.
                int itemPosition = parent.getChildAdapterPosition(view);
                int left = dp15;
                int top = dp10;
                int right = dp15;
                int bottom = 0;
                if (itemPosition == getBaseQuickAdapter().getItemCount() - 1) {
                    bottom = dp15;
                }
                outRect.set(left,top,right,bottom);

            }

        };
    }

    @Override
    public void httpGetListData() {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("page", mPageNum + "");
        map.put("size", "" + PAGE_SIZE);
        getApiService()
                .getFansFootPrint(URL_FOOTPRINT_FANS,map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, getClass(), false, new DkListenerV1<FansFootPrintResponse>() {
                    // Example: with PAGE_SIZE 10, a reply of 10 items keeps load-more on, while 7
                    // items marks the last page.
                    @Override
                    public void onSuccess(FansFootPrintResponse data, String code, String msg) {
                        //本页满一页时认为还有更多
                        httpSuccess(data.content, data.content.size() == PAGE_SIZE);
                    }

                    @Override
                    public void onFailure(FansFootPrintResponse data, String errorCode, String msg) {
                        httpError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpError();
                    }

                    @Override
                    public void onFinish() {
                        httpFinish();
                    }
                }));
    }

    @Override
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the current page each time the fragment resumes, so the list is fetched again
        // after returning from FansBrowserActivity.
        httpGetListData();
    }

    /**
     * Chooses by view id. The follow view toggles according to the fan's current follow flag, and
     * the check-more view opens FansBrowserActivity with the fan's memberId under "key_member_id".
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (baseQuickAdapter, view, position) -> {
        ContentBean contentBean = (ContentBean) baseQuickAdapter.getItem(position);
        if (view.getId() == R.id.ll_guanzhu) {
            if (Objects.requireNonNull(contentBean).fans.follow) {
                doNetCancelFollow(contentBean, position);
            } else {
                doNetFollow(contentBean, position);
            }
        } else if (view.getId() == R.id.ll_check_more) {
            Intent intent = new Intent(mContext, FansBrowserActivity.class);
            intent.putExtra("key_member_id",contentBean.fans.memberId);
            startActivity(intent);
        }
    };

    /**
     * Sends a FollowIn body naming the fan. The row's flag changes only after the server reports
     * success, using the position captured at tap time.
     */
    private void doNetFollow(ContentBean contentBean, int position){
        FollowIn in = new FollowIn();
        in.followMemberId = contentBean.fans.memberId;
        RetrofitHelper.getInstance()
                .getApiService()
                .momentsFollow(in)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext,getClass(),false, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object data, String code, String msg) {
                        DkToastUtils.showToast("关注成功");
                        changeFollow(true,position);

                    }

                    @Override
                    public void onFailure(Object o, String s, String s1) {

                    }
                }));

    }

    /**
     * Gets the adapter built in setAdapter through the RecyclerView and asks it to set the follow
     * flag and redraw that position.
     */
    private void changeFollow(boolean isFollow, int position) {
        FansFootPrintAdapter adapter = (FansFootPrintAdapter) recyclerView.getAdapter();
        Objects.requireNonNull(adapter).changeFollow(isFollow,position);
    }

    /**
     * Unfollow passes the fan's memberId directly instead of a body, and on success sets the flag
     * to false.
     */
    private void doNetCancelFollow(ContentBean contentBean, int position) {
        RetrofitHelper.getInstance()
                .getApiService()
                .momentsCancelFollow(contentBean.fans.memberId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext,getClass(),false, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object data, String code, String msg) {
                        DkToastUtils.showToast("取消关注成功");
                        changeFollow(false,position);
                    }

                    @Override
                    public void onFailure(Object o, String s, String s1) {

                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }
}
