/*
 * Shows a paged, pull-to-refresh list of goods browse records, either for the current user or for
 * a member id passed in through newInstance. The base refresh fragment drives the flow:
 * refreshInit reads the member id from the arguments, and setAdapter and setItemDecoration build
 * the list. httpGetListData fetches one page and reports back through httpSuccess, httpFailure,
 * httpError and httpFinish. The request is sent again on every onResume, using the current
 * mPageNum.
 */
package com.bralavan.wine.ui.mine.footprint;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.base.baserefreash.BaseRefreshFragment;
import com.bralavan.wine.bean.GoodsBrowseBean;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.EmptyViewUtils;

import java.util.HashMap;

/**
 * 描述：浏览足迹页面
 * 基于BaseRefreshFragment封装
 * 下拉刷新
 * 上拉加载
 * 每个Item的分隔线通过setItemDecoration()设置
 */
public class FootPrintFragment extends BaseRefreshFragment<GoodsBrowseBean.ContentBean> {
    public static final String KEY_MEMBER_ID = "key_member_id";
    /**
     * Sent to the server as the page size, and also used to decide whether another page may exist.
     */
    private static final int PAGE_SIZE = 10;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_15)
    int dp15;
    /**
     * 私有参数
     */
    private int mMemberId = -1;

    /**
     * 一个接口支持同一个和不同的人的浏览数据
     *
     * @param memberId 想看到谁浏览数据就传谁的Id,否则传-1
     * @return FootPrintFragment
     */
    public static FootPrintFragment newInstance(int memberId) {
        Bundle args = new Bundle();
        // The id travels in the arguments Bundle so it stays with the fragment, and refreshInit
        // reads it back under the same key.
        args.putInt(KEY_MEMBER_ID, memberId);
        FootPrintFragment fragment = new FootPrintFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 是否可以刷新
     *
     * @return true 可以刷新，false 不可以刷新
     */
    @Override
    public boolean setCanRefresh() {
        return true;
    }

    /**
     * 是否可以加载更多
     *
     * @return true 可以加载，false 不可以加载
     */
    @Override
    public boolean setCanLoadMore() {
        return true;
    }

    /**
     * 调用此方法把toolbar隐藏，底色为浅灰色
     */
    @Override
    public void refreshInit() {
        hideToolbar();
        getInflate().setBackgroundColor(Color.parseColor("#FFF7F7F7"));
        // Without arguments the field is not touched and stays -1.
        if (getArguments() != null) {
            mMemberId = getArguments().getInt(KEY_MEMBER_ID);
        }
    }

    /**
     * 设置适配器
     */
    @Override
    public BaseQuickAdapter setAdapter() {
        FooterPrinterAdapter footerPrinterAdapter = new FooterPrinterAdapter(getLocalData());
        footerPrinterAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsBrowseBean.ContentBean item = footerPrinterAdapter.getItem(position);
            // getItem returns null for a position outside the data list, so a click on a stale
            // position opens nothing.
            if (item != null) {
                WebActivity.startCommonIdThis(mContext, item.commonId);
            }
        });
        return footerPrinterAdapter;
    }

    /**
     * 此方法返回一个ItemDecoration对象，用以给每一个Item设置分割线
     */
    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Worked example: with 5 items, position 4 is last and gets a bottom inset of
                // dp15, while positions 0 to 3 get none. Neighbouring items are then separated
                // only by the dp10 top inset, and the list ends with dp15 of space.
                int position = parent.getChildAdapterPosition(view);
                int bottom = 0;
                if (position == getBaseQuickAdapter().getItemCount() - 1) {
                    bottom = dp15;
                }
                // Every item is inset dp15 on the left and right.
                outRect.set(dp15, dp10, dp15, bottom);
            }
        };
    }

    @Override
    public void httpGetListData() {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("page", "" + mPageNum);
        map.put("size", PAGE_SIZE + "");
        // The parameter is only added for a real member id; with -1 the request carries only page
        // and size.
        if (mMemberId != -1) {
            map.put("memberId", mMemberId + "");
        }
        getApiService().getGoodsBrowseList(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, getClass(), new DkListenerV1<GoodsBrowseBean>() {
                    @Override
                    public void onSuccess(GoodsBrowseBean goodsBrowseBean, String code, String message) {
                        // A full page means more may follow: with PAGE_SIZE 10, a reply of 10
                        // items enables loading the next page, while 7 items marks the end of the
                        // list.
                        httpSuccess(goodsBrowseBean.content, goodsBrowseBean.content.size() == PAGE_SIZE);
                    }

                    @Override
                    public void onFailure(GoodsBrowseBean goodsBrowseBean, String code, String message) {
                        httpFailure();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        httpError();
                    }

                    @Override
                    public void onFinish() {
                        httpFinish();
                    }
                }));
    }

    /**
     * 返回一个空视图给RecyclerView
     */
    @Override
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", R.mipmap.bg_empty_no_data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the list each time the fragment resumes, with whatever mPageNum and mMemberId
        // hold at that moment.
        httpGetListData();
    }

    /**
     * 注销事件订阅
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }
}
