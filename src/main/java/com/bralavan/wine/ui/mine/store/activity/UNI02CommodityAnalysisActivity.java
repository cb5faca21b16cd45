/*
 * Shows a paged product ranking list with pull-to-refresh and load-more. The page counter drives
 * every request: init loads page 1, refresh resets it to 1, and load-more increments it before
 * calling getGoodsRank. getGoodsRank replaces the cached body on page 1 and appends later pages to
 * its list. The first successful non-empty reply creates the adapter and attaches the refresh
 * listeners, so neither gesture can start a request before then. An empty result hides the whole
 * refresh layout.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02GoodsRankBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02GoodsRankAdapter;

public class UNI02CommodityAnalysisActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_shangpinpaihang)
    RecyclerView rvShangpinpaihang;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page number. It moves forward before each load-more request and moves back when
     * that page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    private UNI02GoodsRankAdapter mUni02GoodsRankAdpter;

    /**
     * Accumulated ranking data. Its list grows as pages are appended, and it is what the adapter
     * displays.
     */
    private UNI02GoodsRankBean.BodyBean mBodyBean = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_commodity_analysis;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitleWhite();
        toolbar.setBackgroundColor(this.getResources().getColor(R.color.white));
        tvToolbarCenter.setText("商品排名");
        tvToolbarCenter.setTextColor(this.getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        getGoodsRank();
    }


    /**
     * Bound to the left toolbar area; tapping it closes the screen.
     */
    @OnClick(R.id.ll_toolbar_left)
    public void onClick() {
        finish();
    }

    public void getGoodsRank() {
        RetrofitHelper.getInstance().getApiService().getUNI02GoodsRank(page, limit)
                .compose(BasePresenter.<UNI02GoodsRankBean>getTransformer())
                .subscribe(new MyNewSubscriber<UNI02GoodsRankBean>(UNI02CommodityAnalysisActivity.this, true, new MyNewListener<UNI02GoodsRankBean>() {
                    @Override
                    public void onComplete(UNI02GoodsRankBean bean) {

                        // Both spinners are stopped on every reply, whatever its code, so neither
                        // gesture stays stuck.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();

                        if (bean.code == 200) {
                            // Page 1 replaces the cache outright and drops earlier pages; e.g. a
                            // refresh after pages 1 to 3 leaves only page 1's ten rows.
                            if (page == 1) {
                                mBodyBean = bean.body;
                            } else {
                                mBodyBean.list.addAll(bean.body.list);
                            }
                            // Hides the list area when nothing has accumulated; with the refresh
                            // layout gone, no gesture can request again.
                            if (mBodyBean.list.size() < 1) {
                                smartRefresh.setVisibility(View.GONE);
                            } else {
                                smartRefresh.setVisibility(View.VISIBLE);
                                initRecyclerView();
                            }
                        }
                        // Example: with page 2 loaded, load-more asks for page 3. If that returns
                        // zero rows, page goes back to 2, so the next load-more asks for page 3
                        // again.
                        if (page > 1 && (bean.code != 200 || bean.body.list.size() < 1)) {
                            page--;
                        }
                    }
                }));
    }

    public void initRecyclerView() {

        // The first call builds the layout manager, divider and adapter. Later calls give the
        // updated list to the same adapter, so the divider is added only once.
        if(mUni02GoodsRankAdpter == null){
            rvShangpinpaihang.setLayoutManager(new LinearLayoutManager(this));
            rvShangpinpaihang.addItemDecoration(new DividerItemDecoration(this,
                    DividerItemDecoration.VERTICAL));
            mUni02GoodsRankAdpter = new UNI02GoodsRankAdapter(mBodyBean.list);
            rvShangpinpaihang.setAdapter(mUni02GoodsRankAdpter);
        } else {
            mUni02GoodsRankAdpter.setNewData(mBodyBean.list);
            mUni02GoodsRankAdpter.notifyDataSetChanged();
        }


        // Set again after every successful non-empty load; each call replaces the previous
        // listener.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getGoodsRank();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, so the reply replaces the cached list
                // instead of adding to it.
                page = 1;
                getGoodsRank();
            }
        });


    }


}
