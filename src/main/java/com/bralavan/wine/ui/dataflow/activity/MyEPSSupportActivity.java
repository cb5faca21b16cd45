/*
 * Lists a user's support records page by page, optionally filtered by a month picked in a
 * year-month picker. Every load goes through getMyESPSupport, which reads the shared page, limit
 * and date fields. Its reply either replaces the list (page 1) or is appended to it, and
 * initRecycleVeiw then pushes that list into the adapter and wires item clicks and pull gestures.
 * Pull-to-refresh, picking a month and onResume all reset page to 1 before loading, while
 * load-more moves it forward first. requestSeq lets only the newest reply touch the UI when loads
 * overlap.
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.MyEPSSupportBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.MyEPSSupportAdapter;
import com.bralavan.wine.utils.PickerViewUtil;

public class MyEPSSupportActivity extends BaseActivity {


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tl_my_eps)
    TabLayout tlMyEps;
    @BindView(R.id.rv_myeps)
    RecyclerView rvMyeps;
    /**
     * page is the 1-based page sent to the server and moves with refresh and load-more; limit is
     * the fixed page size of 10.
     */
    private int page=1,limit=10;
    /** Incremented for every request; only the reply to the latest request is applied. */
    private int requestSeq=0;
    /**
     * Month filter sent with every request; it starts empty and changes only when the picker
     * returns a value.
     */
    private String date="";
    /**
     * Accumulated reply body whose data list grows as pages are appended; the adapter is handed
     * this same list.
     */
    private MyEPSSupportBean.BodyBean mMyEPSSupportBean =null;
    private MyEPSSupportAdapter mMyEPSSupportAdapter=null;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_eps;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

         setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("商群创业扶持");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        // Loads page 1 as soon as the views are set up; onResume also loads, and requestSeq keeps
        // only the reply to whichever request started last.
        getMyESPSupport();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_year:
                PickerViewUtil.getInstance().onYearMonthPicker(MyEPSSupportActivity.this,new PickerViewUtil.ChooseDataCallBack(){

                    @Override
                    public void getData(String data) {

                        tvYear.setText(data);
                        // The picker text must contain a hyphen between year and month, otherwise
                        // split[1] throws; the two parts are joined with the separator removed.
                        String[] split = data.split("-");
                        date=split[0]+split[1];
                        // A new filter restarts from the first page so the reply replaces, rather
                        // than extends, the rows shown for the previous month.
                        page=1;
                        getMyESPSupport();
                    }
                });
                break;
        }
    }

    public void getMyESPSupport() {
        // Capturing the incremented counter lets the callback tell whether a newer request was
        // started after this one.
        final int seq=++requestSeq;
        RetrofitHelper.getInstance().getApiService().getMyEPSSupport(page,limit,date)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(MyEPSSupportActivity.this, true, new MyNewListener<MyEPSSupportBean>() {
                    @Override
                    public void onComplete(MyEPSSupportBean bean) {
                        if (seq!=requestSeq){
                            return;
                        }

                        // Both spinners are stopped whichever gesture started the load, since the
                        // same callback serves refresh and load-more.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (bean.code==200){
                            // Page 1 replaces the whole body; later pages append, e.g. with 10
                            // rows shown, a page 2 reply of 10 rows leaves 20 in the list.
                            if (page==1) {
                                mMyEPSSupportBean = bean.body;
                            }else {
                                mMyEPSSupportBean.data.addAll(bean.body.data);
                            }
                            // With no rows, the refresh layout that holds the list is hidden
                            // instead of showing an empty list.
                            if(mMyEPSSupportBean.data.size()<1){
                                smartRefresh.setVisibility(View.GONE);
                            }else {
                                smartRefresh.setVisibility(View.VISIBLE);
                                initRecycleVeiw();
                            }
                        }else if (page>1){
                            page--;
                        }
                    }
                }));
    }


    public void initRecycleVeiw(){
        // The first non-empty reply builds the layout manager and adapter; later replies give the
        // adapter the current list and redraw it.
        if(mMyEPSSupportAdapter==null) {
            rvMyeps.setLayoutManager(new LinearLayoutManager(this));
            mMyEPSSupportAdapter = new MyEPSSupportAdapter(mMyEPSSupportBean.data);
            rvMyeps.setAdapter(mMyEPSSupportAdapter);
        }else {
            mMyEPSSupportAdapter.setNewData(mMyEPSSupportBean.data);
            mMyEPSSupportAdapter.notifyDataSetChanged();
        }
        // These listeners are set again on every call, and each setter replaces the listener set
        // before, so repeated calls do not stack handlers.
        mMyEPSSupportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_chakanmingxi:
                        // The row's Id goes to the detail screen as the int extra "id", which that
                        // screen reads with -1 as its default.
                        startActivity(new Intent(MyEPSSupportActivity.this,MyEPSSupportDetailActivity.class).putExtra("id",mMyEPSSupportBean.data.get(position).Id.intValue()));
                        break;
                    case R.id.tv_shenqingfuchi:
                        startActivity(new Intent(MyEPSSupportActivity.this,EPSSupportQuotaActivity.class));
                        break;
                }
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page moves forward before the request, so the reply handler sees page greater
                // than 1 and appends.
                page++;
                getMyESPSupport();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getMyESPSupport();
            }
        });
    }
    public void initTablayout(){
        tlMyEps.addTab(tlMyEps.newTab().setText("全部"));
        tlMyEps.addTab(tlMyEps.newTab().setText("未申请"));
        tlMyEps.addTab(tlMyEps.newTab().setText("已申请"));
        tlMyEps.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example from the detail or quota screens, fetches the list
        // again from page 1.
        page=1;
        getMyESPSupport();
    }
}
