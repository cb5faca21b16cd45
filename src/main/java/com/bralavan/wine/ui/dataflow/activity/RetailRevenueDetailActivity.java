/*
 * Shows the breakdown of one retail revenue record, whose id arrives as the int extra "id". init
 * reads the id and starts a single request. On a 200 reply the body is stored, initData fills the
 * header amounts and the month title, and then initRecyclerView lists the record's detail items.
 * Other replies leave the screen as laid out.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.MyRetailRevenueDetailBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.RetailRevenueDetailAdapter;

/**
 * 零售收益具体
 */
public class RetailRevenueDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_laowufei)
    TextView tvLaowufei;
    @BindView(R.id.tv_fuchihuankuan)
    TextView tvFuchihuankuan;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_fuchishouxufei)
    TextView tvFuchishouxufei;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_kefajine)
    TextView tvKefajine;
    @BindView(R.id.rv_retail)
    RecyclerView rvRetail;
    /**
     * Record id from the intent; it is -1 when the extra is absent and is sent as is.
     */
    private int id=-1;
    private MyRetailRevenueDetailBean.BodyBean mBodyBean=null;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;

    @Override
    protected int setLayout() {
        return R.layout.activity_retail_revenue_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("明细");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // This must be read before the request below, which uses it.
        id=getIntent().getIntExtra("id",-1);
        getRetailRevenueDetail();
    }

    /**
     * The back area closes the screen.
     */
    @OnClick(R.id.ll_toolbar_left)
    public void onClick() {
        finish();
    }
    /**
     * 获取零售收益具体
     */
    public void getRetailRevenueDetail(){
        RetrofitHelper.getInstance()
                .getApiService().
                getMyRetailRevenueDetail(id)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<MyRetailRevenueDetailBean>(this,true,new MyNewListener<MyRetailRevenueDetailBean>() {
                    @Override
                    public void onComplete(MyRetailRevenueDetailBean t) {
                        // Any other code stores nothing and draws nothing.
                        if (t.code==200){
                            mBodyBean=t.body;
                            initData();
                        }
                    }
                }));
    }
    public void initData(){

        // TJ_MON is read as at least six characters: the first four become the year and the next
        // two the month in the title.
        String year=mBodyBean.data.TJ_MON.substring(0,4);
        String mou=mBodyBean.data.TJ_MON.substring(4,6);
        tvDate.setText(year+"年"+mou+"月消费收益明细");
        // Appending an empty string turns each amount into its text form, whatever its type.
        tvLaowufei.setText(mBodyBean.data.Tax+"");
        tvFuchihuankuan.setText(mBodyBean.data.DaiKuan+"");
        tvFuchishouxufei.setText(mBodyBean.data.TotalLixi+"");
        tvKefajine.setText(mBodyBean.data.AlreadySend+"");

        initRecyclerView();
    }
    /**
     * A new layout manager and adapter are set on each call, over the record's detail item list as
     * received.
     */
    public void initRecyclerView(){
        rvRetail.setLayoutManager(new LinearLayoutManager(this));
        RetailRevenueDetailAdapter retailRevenueDetailAdapter=new RetailRevenueDetailAdapter(mBodyBean.data.DetailItems);
        rvRetail.setAdapter(retailRevenueDetailAdapter);
    }
}
