/*
 * Monthly operation report screen. On start it writes the current year-month into a shared date
 * field and into both month labels, then sends three independent requests: overall totals, a
 * monthly revenue series drawn as a line chart, and a detail list shown in a RecyclerView. Each
 * callback updates only its own views, and only when the response code is 200. Any other response
 * leaves the previous display as it was. Each month picker assigns the date field just before its
 * own request, so the chart always follows the first label's month and the list follows the
 * second. The totals are fetched once.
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
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02OperationReportDetail;
import com.bralavan.wine.bean.UNI02OperationReportSaleNumBean;
import com.bralavan.wine.bean.UNI02OperationReportTotalBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02OperationReportAdapter;
import com.bralavan.wine.utils.PickerViewUtil;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAChart;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AALegend;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAPlotOptions;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AASeries;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AATitle;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAYAxis;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UNI02OperationReportActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_zonge)
    TextView tvZonge;
    @BindView(R.id.tv_zongdingdan)
    TextView tvZongdingdan;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.aachartview)
    AAChartView aachartview;
    @BindView(R.id.rv_mingxi)
    RecyclerView rvMingxi;

    /**
     * Month string in yyyy-MM form, sent with the revenue and detail requests. It starts empty and
     * is filled in init before any request reads it.
     */
    private String date = "";
    /**
     * Last successful revenue payload. It stays null until the first 200 response, and
     * initAAChartView reads it instead of taking a parameter, so the chart can only be drawn after
     * getSaleNum has stored it.
     */
    private UNI02OperationReportSaleNumBean.BodyBean mBodyBean;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_years2)
    TextView tvYears2;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created by the first successful detail response and reused by every later one.
     */
    private UNI02OperationReportAdapter mUni02OperationReportAdpter;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_operation_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("运营报告");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // Pull-to-refresh and load-more are both off, so data reloads only through init and the
        // two month pickers.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        // Formatted with the device's default locale. The same value seeds both labels, so the
        // chart and the list start on the same month.
        date = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        tvYears.setText(date);
        tvYears2.setText(date);

        // These calls are asynchronous and independent. Their responses can arrive in any order,
        // and each one fills a separate part of the screen.
        getSaleTotal();
        getSaleNum();
        getSaleNumDetail();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_years,R.id.tv_years2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_years:
                // The picker returns the chosen month string. Only the chart is re-requested here;
                // the totals and the list keep their current data.
                PickerViewUtil.getInstance().onYearMonthPicker(this, data -> {
                    date = data;
                    tvYears.setText(data);
                    getSaleNum();
                });
                break;
            case R.id.tv_years2://清单
                // The same picker serves the detail list. It re-requests only the list, leaving
                // the chart on whatever month it last showed.
                PickerViewUtil.getInstance().onYearMonthPicker(this, data -> {
                    date = data;
                    tvYears2.setText(data);
                    getSaleNumDetail();
                });
                break;
            default:
                break;
        }
    }

    //统计总额 总订单
    public void getSaleTotal() {
        // Takes no month parameter, so it runs once from init and shows overall sales and order
        // count.
        RetrofitHelper
                .getInstance()
                .getApiService()
                .getOperationReportTotal()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02OperationReportTotalBean>() {

                    @Override
                    public void onComplete(UNI02OperationReportTotalBean responseBody) {
                        // A non-200 response is ignored, and both total labels keep their previous
                        // text.
                        if (responseBody.code == 200) {
                            tvZonge.setText(String.format("%s", responseBody.body.sales));
                            tvZongdingdan.setText(String.format("%d", responseBody.body.ordersNum));
                        }
                    }
                }));
    }

    //统计月份 营业额
    public void getSaleNum() {
        // Reads the date field at call time, so a caller must assign it before calling this.
        RetrofitHelper
                .getInstance()
                .getApiService()
                .getUni02SettlementSaleNum(date)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02OperationReportSaleNumBean>() {

                    @Override
                    public void onComplete(UNI02OperationReportSaleNumBean responseBody) {
                        if (responseBody.code == 200) {
                            // Stored before drawing because initAAChartView reads this field.
                            mBodyBean = responseBody.body;
                            initAAChartView();
                        }
                    }
                }));
    }

    //销售清单
    public void getSaleNumDetail() {
        // Reads the date field at call time, like getSaleNum.
        RetrofitHelper
                .getInstance()
                .getApiService()
                .getUni02SettlementDetail(date)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02OperationReportDetail>() {

                    @Override
                    public void onComplete(UNI02OperationReportDetail responseBody) {
                        if (responseBody.code == 200) {
                            // A non-200 response leaves the list showing its previous rows.
                            initRecycleView(responseBody);
                        }
                    }
                }));
    }

    //营业额 图表
    public void initAAChartView() {
        // priceList supplies the y values and dateList the x categories, paired by index, so the
        // nth price is plotted above the nth date label. For example, three labels and three
        // prices give three connected points.
        AASeriesElement element1 = new AASeriesElement()
                .name("营业额")
                .data(mBodyBean.priceList.toArray());


        // Builds a single green line with small markers, an empty title, no y-axis grid or y-axis
        // title, and no legend because there is only one series. The whole chart is rebuilt and
        // redrawn on every successful revenue response.
        AAOptions aaOptions = new AAOptions()
                .chart(new AAChart()
                        .type("line"))
                .title(new AATitle().text(""))
                .colors(new Object[]{"#24B28C"})
                .plotOptions(new AAPlotOptions()
                        .series(new AASeries()
                                .marker(new AAMarker()
                                        .radius(3f))))
                .yAxis(new AAYAxis()
                        .gridLineWidth(0f)
                        .lineWidth(2f)
                        .lineColor("#000000")
                        .title(new AATitle()
                                .text("")))
                .series(new AASeriesElement[]{element1})
                .xAxis(new AAXAxis()
                        .lineWidth(2f)
                        .lineColor("#000000")
                        .categories(mBodyBean.dateList.toArray(new String[mBodyBean.dateList.size()])))
                .legend(new AALegend()
                        .enabled(false));
        aachartview.aa_drawChartWithChartOptions(aaOptions);
    }

    public void initRecycleView(UNI02OperationReportDetail responseBody) {
        // The layout manager and divider are set only on the first response. Repeating this on
        // every reload would stack another divider decoration each time.
        if (null == mUni02OperationReportAdpter) {
            rvMingxi.setLayoutManager(new LinearLayoutManager(this));
            rvMingxi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

            mUni02OperationReportAdpter = new UNI02OperationReportAdapter(responseBody.body);
            rvMingxi.setAdapter(mUni02OperationReportAdpter);

        } else {
            // Later responses replace the adapter's data and force every visible row to rebind.
            mUni02OperationReportAdpter.setNewData(responseBody.body);
            mUni02OperationReportAdpter.notifyDataSetChanged();
        }
    }
}
