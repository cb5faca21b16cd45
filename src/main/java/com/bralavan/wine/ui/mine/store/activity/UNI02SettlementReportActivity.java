/*
 * Shows a paged settlement report with an overall total and a total for the chosen period. On
 * start it requests the overall total and the first page of entries for the current date filter.
 * Picking a year, a year-month or a full date stores the picker's string in date, resets page to 1
 * and reloads. Each accepted list response updates the period total, then either replaces the
 * shared mBodyBean (page 1) or appends to it (later pages), and initRecycleView shows the result.
 * listSerial pairs page-1 requests with their responses, so a late reply that belongs to an
 * earlier list is dropped.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.bralavan.wine.bean.CTJiSuanBaoBiaoBean;
import com.bralavan.wine.bean.UNI02SettlementReportTotal;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02SettlementReportAdapter;
import com.bralavan.wine.utils.PickerViewUtil;

public class UNI02SettlementReportActivity extends BaseActivity {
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
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.tv_jiesuane)
    TextView tvJiesuane;
    @BindView(R.id.rv_baobiao)
    RecyclerView rvBaobiao;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    //加载更多
    private int page = 1;
    /**
     * Increases with every page-1 request, so responses belonging to an older list are ignored.
     */
    private int listSerial = 0;
    /**
     * Page size sent with every list request, so each page holds up to 10 entries.
     */
    private int limit = 10;
    /**
     * Filter sent with every list request. It stays empty until a picker returns a value, then
     * holds the picker's '-' separated string with one, two or three parts.
     */
    private String date = "";
    /**
     * List data for the adapter. A page-1 response replaces it and later pages add their entries
     * to its list.
     */
    private CTJiSuanBaoBiaoBean.BodyBean.PageBean mBodyBean;

    /**
     * Created on the first accepted list response and reused after that.
     */
    private UNI02SettlementReportAdapter mReportAdpter;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_settlement_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("结算报表");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        // The total and the list are fetched independently, so their responses may arrive in
        // either order; each writes only its own TextView.
        getSettlementReportTotal();
        getSettlementReport();
    }

    /**
     * Every picker branch sets page to 1 before reloading. That sends getSettlementReport down the
     * page-1 path, which takes a new listSerial and replaces the list instead of appending to it.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.tv_day, R.id.tv_month, R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_year:
                PickerViewUtil.getInstance().onYearPicker(UNI02SettlementReportActivity.this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String data) {
                        date = data;
                        tvYear.setText(data + "年");
                        // A year-only choice sets the month and day labels back to their prompts,
                        // so they don't keep parts of an older date.
                        tvMonth.setText("选择月份");
                        tvDay.setText("选择日期");
                        page = 1;
                        getSettlementReport();
                    }
                });
                break;
            case R.id.tv_month:
                PickerViewUtil.getInstance().onYearMonthPicker(UNI02SettlementReportActivity.this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String data) {
                        date = data;
                        // For a value of the form Y-M, index 0 of the split becomes the year label
                        // and index 1 becomes the month label.
                        String[] dataSplit = data.split("-");
                        tvYear.setText(String.format("%s年", dataSplit[0]));
                        tvMonth.setText(String.format("%s月", dataSplit[1]));
                        tvDay.setText("选择日期");
                        page = 1;
                        getSettlementReport();
                    }
                });
                break;
            case R.id.tv_day:
                PickerViewUtil.getInstance().onYearMonthDataPicker(UNI02SettlementReportActivity.this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String data) {
                        date = data;
                        // For a value of the form Y-M-D, the three split parts fill the year,
                        // month and day labels in that order.
                        String[] dataSplit = data.split("-");
                        tvYear.setText(String.format("%s年", dataSplit[0]));
                        tvMonth.setText(String.format("%s月", dataSplit[1]));
                        tvDay.setText(String.format("%s日", dataSplit[2]));
                        page = 1;
                        getSettlementReport();
                    }
                });
                break;
        }
    }

    /**
     * Fetches the overall settlement total. Only a response with code 200 updates tvJiesuan; any
     * other code leaves the previous text in place.
     */
    public void getSettlementReportTotal() {
        RetrofitHelper.getInstance().getApiService()
                .getUni02SettlementReportTotal()
                .compose(BasePresenter.<UNI02SettlementReportTotal>getTransformer())
                .subscribe(new MyNewSubscriber<UNI02SettlementReportTotal>(this, true, new MyNewListener<UNI02SettlementReportTotal>() {
                    @Override
                    public void onComplete(UNI02SettlementReportTotal bean) {
                        if (bean.code == 200) {
                            tvJiesuan.setText(String.format("%s", bean.body.pricesTotal));
                        }
                    }
                }));
    }


    /**
     * Loads the page currently stored in page. Callers set page to 1 first when they want the list
     * to start over.
     */
    public void getSettlementReport() {
        getSettlementReport(page);
    }

    /**
     * A page-1 request takes a new serial, while a later page reuses the current one. Example:
     * listSerial is 3 and the user pulls up for page 2 (serial 3), then picks a date (serial 4);
     * when page 2 arrives, 3 != 4, so it is discarded.
     */
    private void getSettlementReport(final int requestPage) {
        final int serial = requestPage == 1 ? ++listSerial : listSerial;
        RetrofitHelper.getInstance().getApiService()
                .getUni02SettlementReport(requestPage, limit, date)
                .compose(BasePresenter.<CTJiSuanBaoBiaoBean>getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<CTJiSuanBaoBiaoBean>() {
                    @Override
                    public void onComplete(CTJiSuanBaoBiaoBean bean) {
                        // Both indicators are stopped before the stale check, so a discarded
                        // response still ends the refresh or load-more animation.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (serial != listSerial) {
                            return;
                        }
                        if (bean.code == 200) {
                            tvJiesuane.setText(String.format("%s", bean.body.prices));
                            // page advances to requestPage only on success. After a failed
                            // load-more, the next attempt asks for the same page again.
                            page = requestPage;

                            if (requestPage == 1) {
                                mBodyBean = bean.body.page;
                            } else {
                                // Later pages add their entries to the list already held in
                                // mBodyBean.
                                mBodyBean.list.addAll(bean.body.page.list);
                            }

                            initRecycleView();
                        }
                    }
                }));
    }

    /**
     * The first call sets up the layout manager, the divider and an adapter around mBodyBean.list;
     * later calls pass the list to setNewData and redraw everything. The refresh/load-more
     * listener is set again on every call, so pull gestures start loading only after the first
     * accepted list response.
     */
    public void initRecycleView() {
        if (mReportAdpter == null) {
            rvBaobiao.setLayoutManager(new LinearLayoutManager(this));
            rvBaobiao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mReportAdpter = new UNI02SettlementReportAdapter(mBodyBean.list);
            rvBaobiao.setAdapter(mReportAdpter);
        } else {
            mReportAdpter.setNewData(mBodyBean.list);
            mReportAdpter.notifyDataSetChanged();
        }

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested; the page number advances only when it arrives.
                getSettlementReport(page + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1 and keeps the selected date filter.
                page = 1;
                getSettlementReport();
            }
        });
    }
}
