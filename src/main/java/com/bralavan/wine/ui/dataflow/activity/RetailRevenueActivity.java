/*
 * Shows a paged list of retail revenue records fetched from the API service, optionally filtered
 * by a year-month chosen in a picker. Every load goes through getMyRetailRevenue, which reads the
 * shared page, limit and date fields. A reply for page 1 replaces the held list and a later page
 * is appended to it; initRecycleVeiw then creates or refreshes the adapter and registers the
 * pull-to-refresh and load-more listeners. A request counter ensures that only the newest reply is
 * applied, so overlapping loads cannot mix pages. Tapping a row opens RetailRevenueDetailActivity
 * with that record's Id.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.MyRetailRevenueBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.RetailRevenueAdapter;
import com.bralavan.wine.utils.PickerViewUtil;

/**
 * 我的无界零售收益
 */
public class RetailRevenueActivity extends BaseActivity {
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.rv_bussinessgroup)
    RecyclerView rvBussinessgroup;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Page number sent with the next request: 1 makes the reply replace the list, and anything
     * higher appends to it.
     */
    private int page=1;
    /** Last page whose records were added to the list. */
    private int loadedPage=0;
    private int limit=10;
    /** Incremented for every request; only the reply to the latest request is applied. */
    private int requestSeq=0;
    /**
     * Body of the latest page-1 reply. Its data list is the one the adapter shows, and it grows as
     * later pages are appended. It is null until the first successful reply.
     */
    private MyRetailRevenueBean.BodyBean mMyRetailRevenueBean=null;
    private RetailRevenueAdapter mRetailRevenueAdapter=null;
    /**
     * Month filter sent with each request; it is empty until the picker is used.
     */
    private String date="";
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;

    @Override
    protected int setLayout() {
        return R.layout.activity_retail_revenue;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("我的无界零售收益");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        getMyRetailRevenue();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_year:
                PickerViewUtil.getInstance().onYearMonthPicker(this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String data) {
                        tvYear.setText(data);
                        String [] str=data.split("-");
                        // The picker text is split on '-' and its first two pieces are joined, so
                        // the dash is dropped before the value is sent.
                        date=str[0]+str[1];
                        // Back to page 1, so the new month's records replace the old list.
                        page=1;
                        getMyRetailRevenue();
                    }
                });
                break;
        }
    }
    /**
     * 获取零售收益
     */
    public void getMyRetailRevenue(){
        // Captures this request's number. For example, if a load-more is request 2 and a month
        // change then starts request 3, the reply to 2 arrives with seq 2 against requestSeq 3 and
        // is dropped.
        final int seq=++requestSeq;
        RetrofitHelper.getInstance()
                .getApiService().
                getMyRetailRevenue(page,limit,date)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<MyRetailRevenueBean>(this,true,new MyNewListener<MyRetailRevenueBean>() {
                    @Override
                    public void onComplete(MyRetailRevenueBean t) {
                        if (seq!=requestSeq){
                            return;
                        }
                        // Both indicators are stopped because this one method serves the initial
                        // load, refresh and load-more.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A reply with any other code changes nothing and leaves loadedPage where
                        // it was.
                        if (t.code==200){
                            loadedPage=page;
                            if(page==1){
                                mMyRetailRevenueBean=t.body;
                            }else {
                                mMyRetailRevenueBean.data.addAll(t.body.data);
                            }

                            // With no records, the whole refresh layout is hidden, including the
                            // list.
                            if(mMyRetailRevenueBean.data.size()<1){
                                smartRefresh.setVisibility(View.GONE);
                            }else {
                                smartRefresh.setVisibility(View.VISIBLE);
                                initRecycleVeiw();
                            }

                        }
                    }
                }));
    }
   public void initRecycleVeiw(){

        // The adapter is created once over the held list; later calls hand it the list again and
        // redraw.
        if(mRetailRevenueAdapter==null){
            rvBussinessgroup.setLayoutManager(new LinearLayoutManager(this));
            mRetailRevenueAdapter=new RetailRevenueAdapter(mMyRetailRevenueBean.data);
            rvBussinessgroup.setAdapter(mRetailRevenueAdapter);
        }else {
            mRetailRevenueAdapter.setNewData(mMyRetailRevenueBean.data);
            mRetailRevenueAdapter.notifyDataSetChanged();
        }

       // Listeners are registered again on every successful load, and each one replaces the
       // previous one.
       mRetailRevenueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The record's Id is passed as the int extra "id", which the detail screen reads
               // with -1 as the default.
               startActivity(new Intent(RetailRevenueActivity.this,RetailRevenueDetailActivity.class)
                       .putExtra("id",mMyRetailRevenueBean.data.get(position).Id.intValue()));
           }
       });
       smartRefresh
               .setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                   @Override
                   public void onLoadMore(RefreshLayout refreshLayout) {
                       // The next page after the last loaded one is requested, and the response is
                       // appended to the list.
                       page=loadedPage+1;
                       // Example: if page 2 is loaded and a request for page 3 fails, loadedPage
                       // stays 2, so the next pull asks for page 3 again.
                       getMyRetailRevenue();
                   }
                   @Override
                   public void onRefresh(RefreshLayout refreshLayout) {
                        // Page 1 makes the reply replace the whole list.
                        page=1;
                        getMyRetailRevenue();
                   }
               });
    }

}
