/*
 * Shows a paged list of support quota records for a chosen month, and lets each row open a status
 * page in the browser, the apply screen or its agreement PDF. getESPSupportQuota fetches page
 * `page` of `limit` rows filtered by `date`. Its reply either replaces the held body (page 1) or
 * appends to it, then initRecycleVeiw builds or refreshes the adapter and wires row clicks and
 * pull-to-refresh/load-more. The month picker, pull-to-refresh and onResume reset page to 1 before
 * fetching, while load-more advances it. requestSeq keeps older replies from touching the screen.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.bralavan.wine.bean.ESPSupportQuotaBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.EPSQuotaAdapter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.PickerViewUtil;

/**
 * 商群创业扶持额度
 */
public class EPSSupportQuotaActivity extends BaseActivity {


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
    @BindView(R.id.rv_quota)
    RecyclerView rvQuota;


    /**
     * 1-based page index sent to the server; 1 means the reply replaces the list, and any higher
     * value means its rows are appended.
     */
    private int page = 1;
    /**
     * Rows asked for per page; nothing in this class changes it.
     */
    private int limit = 10;
    /** Incremented for every request; only the reply to the latest request is applied. */
    private int requestSeq = 0;
    /**
     * Month filter sent with every request; empty until the user picks a month, then the picked
     * year and month joined without the dash.
     */
    private String date = "";

    /**
     * Body shown on screen, grown page by page; row clicks look records up by position in its data
     * list, so it must match what the adapter shows.
     */
    private ESPSupportQuotaBean.BodyBean mBodyBean;

    /**
     * Created on the first non-empty reply and reused for every later one.
     */
    private EPSQuotaAdapter mEpsQuotaAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_eps_quota;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("商群创业扶持额度");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        getESPSupportQuota();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_toolbar_left://返回
                finish();
                break;
            case R.id.tv_year:
                PickerViewUtil.getInstance().onYearMonthPicker(this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String bDate) {
                        tvYear.setText(bDate);
                        // Splitting on "-" and joining the first two parts turns a picked
                        // "YYYY-MM" into "YYYYMM"; the picked text must contain a dash, or
                        // split[1] throws.
                        String[] split = bDate.split("-");
                        date = split[0] + split[1];
                        // Back to page 1 so the new month's rows replace the old month's list
                        // instead of being appended to it.
                        page = 1;
                        getESPSupportQuota();
                    }
                });
                break;
        }
    }

    /**
     * 我的EPS扶持额度
     */
    public void getESPSupportQuota() {
        // The captured number is compared with requestSeq in the callback; for example, picking a
        // month (seq 3) and then pulling to refresh (seq 4) makes the reply to 3 return early.
        final int seq = ++requestSeq;
        RetrofitHelper.getInstance().getApiService().getMyEPSSupportQuota(page, limit, date)
                .compose(BasePresenter.<ESPSupportQuotaBean>getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<ESPSupportQuotaBean>() {


                    @Override
                    public void onComplete(ESPSupportQuotaBean data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Both spinners are stopped, because the callback cannot tell whether a
                        // refresh or a load-more started this request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (data.code == 200) {
                            // Page 1 replaces the whole body. A later page appends its rows to the
                            // list already held, so with limit 10 page 3 grows 20 rows to at most
                            // 30.
                            if (page == 1) {
                                mBodyBean = data.body;
                            } else {
                                mBodyBean.data.addAll(data.body.data);
                            }
                            // An empty list hides the refresh layout and leaves the adapter as it
                            // was until a non-empty reply arrives.
                            if (mBodyBean.data.size() < 1) {
                                smartRefresh.setVisibility(View.GONE);
                            } else {
                                smartRefresh.setVisibility(View.VISIBLE);
                                initRecycleVeiw();
                            }
                        }
                    }
                }));
    }


    /**
     * 列表展示
     */
    public void initRecycleVeiw() {

        // The layout manager and adapter are set up once; later calls give the same adapter the
        // current list and redraw it.
        if (null == mEpsQuotaAdapter) {
            rvQuota.setLayoutManager(new LinearLayoutManager(this));
            mEpsQuotaAdapter = new EPSQuotaAdapter(mBodyBean.data);
            rvQuota.setAdapter(mEpsQuotaAdapter);
        } else {
            mEpsQuotaAdapter.setNewData(mBodyBean.data);
            mEpsQuotaAdapter.notifyDataSetChanged();
        }
        // Set again on every call; the position indexes mBodyBean.data, which is the list the
        // adapter was just given.
        mEpsQuotaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.tvCheckState://立即查看状态


                        // Fetches a URL for this row's Id and opens it in the browser, or shows
                        // the server's message.
                        getUrl(mBodyBean.data.get(position).Id);

                        break;

                    case R.id.tv_shenqingfuchi://申请扶持

                            ApplicationEPSSupport_2_Activity.startThis(mContext, mBodyBean.data.get(position).Id);


                        break;

                    case R.id.tv_chakanxieyi://查看协议
                        PdfShowActivity.startThis(EPSSupportQuotaActivity.this,mBodyBean.data.get(position).ShowPdfUrl,"协议详情");
                        break;

                }
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the page so its reply is appended; refresh resets to 1 so the
                // reply replaces the list.
                page++;
                getESPSupportQuota();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getESPSupportQuota();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again from page 1 with the current date whenever the screen comes back to the
        // foreground, for example after the apply screen or the browser.
        page = 1;
        getESPSupportQuota();

    }

    /**
     * Asks the server for the URL linked to record id. Only a successful reply with a non-empty
     * string opens the browser; any other reply shows the server's message as a toast.
     */
    private void getUrl(int id) {
        RetrofitHelper.getInstance().getApiService()
                .getSettSupportAmtSignUrl(id)
                .compose(BasePresenter.<BaseExtDataBean<String, String>>getTransformer())
                .subscribe(new MyNewSubscriber<BaseExtDataBean<String, String>>(this, false, new MyNewListener<BaseExtDataBean<String, String>>() {

                    @Override
                    public void onComplete(BaseExtDataBean<String, String> data) {

                        if (data.getSuccess() && data.getData() != null && !data.getData().isEmpty()) {
                            toBrowser(data.getData());
                        } else {
                            DkToastUtils.showToast(data.getMessage());
                        }

                    }
                })

                );
    }

    /**
     * 将url显示在外部浏览器
     *
     * @param data 要打开的url
     */
    private void toBrowser(String data) {
        Uri uri = Uri.parse(data);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // The flag starts the viewer in a new task.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }
}
