/*
 * Shows a share incentive plan: one request supplies the figures and a ring chart of issued
 * shares, and another supplies the state of the action button. Both requests run from init and
 * again on every onResume, so returning to the screen refreshes it. getVIncentivewPlant stores the
 * body in mBodyBean and only then calls initVIncentivePlantData, which feeds initAAChartView.
 * checkBtn stores mVPlanBtnBean, which onClick reads to choose the web page mode for the contract
 * button.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.VIncentivePlantBean;
import com.bralavan.wine.bean.VPlanBtnBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAChart;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AALegend;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AATitle;
import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AATooltip;

public class VIncentivePlanActivity extends BaseActivity {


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
	@BindView(R.id.aar_jilijihua)
	AAChartView aarJilijihua;
	@BindView(R.id.zongfene)
	TextView zongfene;
	@BindView(R.id.tv_yugujiage)
	TextView tvYugujiage;
	@BindView(R.id.tv_yihuoqu)
	TextView tvYihuoqu;
	@BindView(R.id.imageView35)
	ImageView imageView35;
	@BindView(R.id.textView155)
	TextView textView155;
	@BindView(R.id.tv_kexingquan)
	TextView tvKexingquan;
	@BindView(R.id.view)
	View view;

	@BindView(R.id.textView156)
	TextView textView156;
	@BindView(R.id.tv_chav)
	TextView tvChav;
	@BindView(R.id.textView157)
	TextView textView157;
	@BindView(R.id.tv_huode)
	TextView tvHuode;
	@BindView(R.id.tv_yifafang)
	TextView tvYifafang;
	@BindView(R.id.imageView)
	ImageView imageView;
	@BindView(R.id.tv_qianyue)
	TextView tvQianyue;
	@BindView(R.id.iv_yiqianyue)
	ImageView ivYiqianyue;
	@BindView(R.id.tv_chakanhetong)
	TextView tvChakanhetong;
	@BindView(R.id.con_btn)
	ConstraintLayout conBtn;
	/**
	 * Stays null until a plan response arrives with code 200; the two init methods that read it
	 * are called only after it has been set.
	 */
	private VIncentivePlantBean.BodyBean mBodyBean = null;
	/**
	 * Set by checkBtn on code 200; onClick reads its btn and pdfUrl.
	 */
	private VPlanBtnBean.BodyBean mVPlanBtnBean;

	@Override
	protected int setLayout() {
		return R.layout.activity_vincentive_plan;
	}

	/**
	 * Styles the toolbar white with a black title, a back icon and grey right-hand text, hides
	 * llToolbarRight, then starts both requests.
	 */
	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleWhite();
		toolbar.setBackgroundColor(getResources().getColor(R.color.white));
		tvToolbarCenter.setText("V+激励计划");
		tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));

		ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

		tvToolbarRight.setText("我的记录");
		// setPadding takes pixels, so the 30 is not scaled by screen density.
		tvToolbarRight.setPadding(0, 0, 30, 0);
		tvToolbarRight.setTextColor(getResources().getColor(R.color.tv_black_999999));
		llToolbarRight.setVisibility(View.GONE);
		getVIncentivewPlant();
		checkBtn();
	}
	/**
	 * On code 200 it replaces mBodyBean and redraws every figure and the chart; any other code
	 * leaves what was shown before.
	 */
	public void getVIncentivewPlant() {
		RetrofitHelper.getInstance().getApiService().getVIncentivewPlant()
				.compose(BasePresenter.getTransformer())
				.subscribe(new MyNewSubscriber(this,true, new MyNewListener<VIncentivePlantBean>() {
					@Override
					public void onComplete(VIncentivePlantBean result) {
						if (result.code == 200) {
							mBodyBean = result.body;
							initVIncentivePlantData();
						}
					}

				}));
	}

	/**
	 * Appending an empty string turns each number into its text; the price gets a yuan sign in
	 * front and the next-year count gets a 份额 suffix.
	 */
	public void initVIncentivePlantData() {
		zongfene.setText(mBodyBean.data.ShareNumAll + "");
		tvYifafang.setText(mBodyBean.data.ShareNumSum + "");
		tvYugujiage.setText("￥" + mBodyBean.data.ShareNumPrice + "");
		tvYihuoqu.setText(mBodyBean.data.ShareUserNumSum + "");
		tvKexingquan.setText(mBodyBean.data.ShareXQNumSum + "");
		tvChav.setText(mBodyBean.data.CheckV + "");
		tvHuode.setText(mBodyBean.data.ShareNextYearNum + "份额");
		initAAChartView();
	}
	public void initAAChartView() {
		// There are two slices, the rest of the total and issued. A size of 100% with an innerSize of 80% draws
		// the pie as a thin ring, and the percentage title sits in its hole. Data labels are
		// disabled, and so are the tooltip and legend below, so the ring carries no text of its
		// own.
		AASeriesElement[] aaSeriesArr = new AASeriesElement[]{
				new AASeriesElement()
						.dataLabels(new AADataLabels().distance(0f).format("<b>{point.name}</b>:<br>{point.y}").enabled(false))
						.size("100%")
						.innerSize("80%")
						.showInLegend(false)
						.allowPointSelect(false)
						.data(new Object[][]{
								{"总份额", mBodyBean.data.ShareNumAll - mBodyBean.data.ShareNumSum},
								{"已发放份额", mBodyBean.data.ShareNumSum},
						}),
		};

		// 环形图，中间标题显示已发放份额占比
		AAOptions aaOptions = new AAOptions();
		aaOptions.chart(new AAChart());
		aaOptions.chart.type = "pie";
		aaOptions.series = aaSeriesArr;
		aaOptions.tooltip(new AATooltip().enabled(false));
		aaOptions.title(new AATitle());
		// The float cast makes the division fractional, so 250 issued out of 1000 gives 25.0,
		// shown as "25.00%". A total of 0 shows "0.00%" instead of dividing by zero. String.format
		// uses the default locale, so some locales print a comma as the decimal separator.
		aaOptions.title.text = String.format("%.2f", mBodyBean.data.ShareNumAll == 0 ? 0f : (float) mBodyBean.data.ShareNumSum / mBodyBean.data.ShareNumAll * 100) + "%";
		aaOptions.title.verticalAlign = "middle";
		aaOptions.title.style(new AAStyle().color("#FF2C2C"));
		// Colours apply to the slices in data order: rest of total first, issued second.
		aaOptions.colors = new Object[]{
				"#D8CBFa", "#6DC5FE",
		};
		aaOptions.legend(new AALegend());
		aaOptions.legend.enabled = false;
		// The chart is redrawn from new options on each successful response.
		aarJilijihua.aa_drawChartWithChartOptions(aaOptions);
	}

	/**
	 * One handler serves three ids and tells them apart by the clicked view's id; the binding
	 * class passes the clicked view in.
	 */
	@OnClick({R.id.ll_toolbar_left, R.id.tv_toolbar_right, R.id.tv_chakanhetong})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_toolbar_left:
				finish();
				break;
			case R.id.tv_toolbar_right:
				startActivity(new Intent(this,MyRecordActivity.class));
				break;
			case R.id.tv_chakanhetong:
				// apply opens the web page in mode 0 with no URL; any other state opens mode 1
				// with the contract PDF URL from the button response.
				if (mVPlanBtnBean.btn.contains("apply")){
					startActivity(new Intent(this, VPlanWebActivity.class).putExtra("initType",0));
				}else {
					startActivity(new Intent(this, VPlanWebActivity.class).putExtra("initType",1).putExtra("pdfUrl",mVPlanBtnBean.pdfUrl));
				}
				break;

		}
	}

	/**
	 * On code 200 it stores the body and sets the button area from btn; other codes leave the
	 * views as they were.
	 */
	public void checkBtn() {
		RetrofitHelper.getInstance().getApiService().vPlanCheckShare()
				.compose(BasePresenter.getTransformer())
				.subscribe(new MyNewSubscriber(this,false, new MyNewListener<VPlanBtnBean>() {
					@Override
					public void onComplete(VPlanBtnBean result) {
						if (result.code == 200) {
							mVPlanBtnBean = result.body;

							// btn 含 apply 显示申请按钮，含 showPdf 显示查看合同按钮，都不含则隐藏
							if (result.body.btn.contains("apply")) {
								// apply is tested first, so a btn that holds both apply and
								// showPdf gets the submit state.
								conBtn.setVisibility(View.VISIBLE);
								// INVISIBLE keeps the space of the signed label and its icon, so
								// the layout does not shift between states.
								tvQianyue.setVisibility(View.INVISIBLE);
								ivYiqianyue.setVisibility(View.INVISIBLE);
								tvChakanhetong.setText("递交协议");
							} else {
								if (result.body.btn.contains("showPdf")) {
									conBtn.setVisibility(View.VISIBLE);
									tvQianyue.setVisibility(View.VISIBLE);
									ivYiqianyue.setVisibility(View.VISIBLE);
									tvChakanhetong.setText("查看合同");
								} else {
									// Only conBtn is hidden here; its label and icon keep whatever
									// visibility an earlier response gave them.
									conBtn.setVisibility(View.INVISIBLE);
								}
							}
						}
					}

				}));
	}

		/**
		 * Repeats both requests each time the activity resumes.
		 */
		@Override
	protected void onResume() {
		super.onResume();
		getVIncentivewPlant();
		checkBtn();
	}

}
