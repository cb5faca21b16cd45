/*
 * Shows two donut charts from one server reply: booked flow split into the retailed or wholesaled
 * part and the rest, and support split into repaid and unpaid. init styles the toolbar and calls
 * getDataFlowMain. A reply with code 200 is stored in mBodyBean, then both chart builders read it,
 * so they must not run before that. Each builder turns the two parts into slices, shows the total
 * as a red centre title over a grey subtitle, and draws on its own AAChartView. Any other code
 * leaves both charts undrawn.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.DataFlowMainBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.bralavan.wine.view.AAChartCoreLib.AAChartEnum.AAChartVerticalAlignType;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAChart;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AALegend;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AASubtitle;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AATitle;

/**
 * 流量预定
 */
public class FlowScheduledActivity extends BaseActivity implements AAChartVerticalAlignType {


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
    @BindView(R.id.aac_zong)
    AAChartView aacZong;
    @BindView(R.id.aac_fuchi)
    AAChartView aacFuchi;

    /**
     * Filled only by a code-200 reply; both chart builders read it without a null check.
     */
    private DataFlowMainBean.BodyBean mBodyBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_flow_scheduled;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("流量预定");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        getDataFlowMain();
    }


    /**
     * Bound to the back area; closes the screen.
     */
    @OnClick(R.id.ll_toolbar_left)
    public void onClick() {
        finish();
    }

    /**
     * 获取流量预定数据
     */
    public void getDataFlowMain() {
        RetrofitHelper.getInstance().getApiService().getDataFlowMain()
                .compose(BasePresenter.<DataFlowMainBean>getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<DataFlowMainBean>() {


                    @Override
                    public void onComplete(DataFlowMainBean data) {
                        if (data.code == 200) {
                            mBodyBean = data.body;
                            initFlowAAChartView();
                            initSupportAAChartView();
                        }
                    }
                }));
    }

    /**
     * 初始化  流量总量    AA图表
     */

    public void initFlowAAChartView() {

        // Each inner row is {label, value}. The pie sizes each slice by its share of the two
        // values, so 30 and 70 fill 30% and 70% of the ring. The label format prints the slice
        // name in bold, then its raw value on the next line.
        AASeriesElement aaSeriesElement = new AASeriesElement()
                .dataLabels(new AADataLabels()
                        .distance(0f)  //圆环内数字距离圆环的距离
                        .format("<b>{point.name}</b>:<br>{point.y}"))
                .size("70%") //设置整个圆环的宽度
                .innerSize("80%")//圆环内部空白部分宽度
                .showInLegend(true)
                .allowPointSelect(false)
                .data(new Object[][]{
                        {"已零售批发V", mBodyBean.Returnamt},
                        {"未零售批发V", mBodyBean.Notreturnamt},
                });


        AAOptions aaOptions = new AAOptions();

        aaOptions.chart(new AAChart());
        aaOptions.chart.type = "pie";
        aaOptions.series = new AASeriesElement[]{aaSeriesElement,};
        aaOptions.title(new AATitle()); //设置中心文字
        // The centre total comes from its own field with a "V" suffix; it is not summed from the
        // two slices, so it can differ from their sum.
        aaOptions.title.text = mBodyBean.Productamt + "V";
        aaOptions.title.verticalAlign = AAChartVerticalAlignTypeMiddle;    //设置title标题的垂直位置,可以进行微调,也可不设置使用系统默认即可
        aaOptions.title.y = -10f;  //如果不设置,则使用系统默认的垂直位置即可
        aaOptions.title.style(new AAStyle().color("#FF2C2C"));
        aaOptions.subtitle(new AASubtitle());
        aaOptions.subtitle.text = "总预定流量（V）";
        aaOptions.subtitle.verticalAlign = AAChartVerticalAlignTypeMiddle;
        aaOptions.subtitle.style(new AAStyle().color("#999999"));
        // Colours go to the slices in data order: the first to the done part, the second to the
        // rest.
        aaOptions.colors = new Object[]{"#D8CBFa", "#6DC5FE"};
        aaOptions.legend(new AALegend());
        aaOptions.legend.enabled = true;

        // Draws on the total-flow chart view.
        aacZong.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * 初始化  流量扶持    AA图表
     */

    public void initSupportAAChartView() {

        // Same ring layout as the flow chart, with repaid and unpaid support as the two slices.
        AASeriesElement aaSeriesElement = new AASeriesElement()
                .dataLabels(new AADataLabels()
                        .distance(0f)  //圆环内数字距离圆环的距离
                        .format("<b>{point.name}</b>:<br>{point.y}"))
                .size("70%") //设置整个圆环的宽度
                .innerSize("80%")//圆环内部空白部分宽度
                .showInLegend(true)
                .allowPointSelect(false)
                .data(new Object[][]{
                        {"已还扶持（元）", mBodyBean.Returnloandamt},
                        {"未还扶持（元）", mBodyBean.Notreturnloandamt},
                });


        AAOptions aaOptions = new AAOptions();

        aaOptions.chart(new AAChart());
        aaOptions.chart.type = "pie";
        aaOptions.series = new AASeriesElement[]{aaSeriesElement,};
        aaOptions.title(new AATitle()); //设置中心文字
        // Total support is read from its own field with a 元 suffix, again not summed from the
        // slices.
        aaOptions.title.text = mBodyBean.Loandamt + "元";
        aaOptions.title.verticalAlign = AAChartVerticalAlignTypeMiddle;    //设置title标题的垂直位置,可以进行微调,也可不设置使用系统默认即可
        aaOptions.title.y = -10f;  //如果不设置,则使用系统默认的垂直位置即可
        aaOptions.title.style(new AAStyle().color("#FF2C2C"));
        aaOptions.subtitle(new AASubtitle());
        aaOptions.subtitle.text = "总扶持（元）";
        aaOptions.subtitle.verticalAlign = AAChartVerticalAlignTypeMiddle;
        aaOptions.subtitle.style(new AAStyle().color("#999999"));
        // First colour for the repaid slice, second for the unpaid one.
        aaOptions.colors = new Object[]{"#ff9977", "#C9E967"};
        aaOptions.legend(new AALegend());
        aaOptions.legend.enabled = true;

        // Draws on the support chart view.
        aacFuchi.aa_drawChartWithChartOptions(aaOptions);
    }


}
