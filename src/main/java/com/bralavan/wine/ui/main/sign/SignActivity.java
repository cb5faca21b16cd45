/*
 * Shows a daily sign-in screen with a seven-cell weekly grid and a task list, and fetches both
 * over the network when init runs. Each request goes through RetrofitHelper's API service,
 * BasePresenter's transformer and a MyNewSubscriber whose listener updates the views. The signInfo
 * field is shared state that showSignInfo, showSignFlag and the sign button click all read.
 * Signing in or claiming a task posts a body carrying the current time and an MD5 of a
 * fixed-format string, then refetches the matching data so the screen follows the server. Clicks
 * pass a 500 ms fast-click guard before they are dispatched.
 */
package com.bralavan.wine.ui.main.sign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.updatebean.SignBody;
import com.bralavan.wine.bean.SignInfo;
import com.bralavan.wine.bean.TaskBonusBody;
import com.bralavan.wine.bean.updatebean.AdDetailsBean;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.MyTaskInfo;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.login.ProtocolActivity;
import com.bralavan.wine.utils.ClickFastUtils;
import com.bralavan.wine.utils.DateTimeUtil;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.Md5Utils;
import com.bralavan.wine.view.dialog.SignSuccessDialog;

import java.util.ArrayList;

public class SignActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.clAdPlay)
    FrameLayout container;
    @BindView(R.id.tvSignTitle)
    TextView tvSignTitle;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvCurrentMonthWatchNum)
    TextView tvCurrentMonthWatchNum;
    @BindView(R.id.tvLastMonthWatchNum)
    TextView tvLastMonthWatchNum;
    @BindView(R.id.tvLastMonthValue)
    TextView tvLastMonthValue;

    @BindView(R.id.clAds)
    ConstraintLayout clAds;
    @BindView(R.id.recyclerSign)
    RecyclerView recyclerSign;
    @BindView(R.id.recyclerTask)
    RecyclerView recyclerTask;
    /**
     * Null until the first successful sign-info response. Every reader treats null as "not signed
     * today, 0 consecutive days", and the sign button ignores taps while it is null.
     */
    private SignInfo signInfo;
    private SignAdapter mSignAdapter;
    private TaskAdapter mTaskAdapter;

    public static void startThis(Activity activity) {
        activity.startActivity(new Intent(activity, SignActivity.class));
    }


    /**
     * The three requests are started before initRecycler creates the adapters, and their response
     * callbacks use those adapters.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("签到");
        doNetSignInfo();
        doNetTaskInfo();
        doNetGetIsShowAd();
        initRecycler();
    }

    /**
     * 是否显示广告
     */
    private void doNetGetIsShowAd() {
        clAds.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }

    private void doPlayNativeExpressAd() {
    }

    /**
     * 激励视频
     */
    private void doPlayRewardVideo() {
    }


    private void initRecycler() {
        mSignAdapter = new SignAdapter(new ArrayList<>());
        // Seven columns put the week's seven sign-in flags in one row, which matches SignAdapter's
        // mapping from position to weekday.
        recyclerSign.setLayoutManager(new GridLayoutManager(mContext, 7));
        recyclerSign.setNestedScrollingEnabled(false);
        recyclerSign.setAdapter(mSignAdapter);


        mTaskAdapter = new TaskAdapter(new ArrayList<>());
        recyclerTask.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerTask.setNestedScrollingEnabled(false);
        // The listener fires only for rows where TaskAdapter registered the handler button as a
        // child click target, which it does only for task state 1.
        mTaskAdapter.setOnItemChildClickListener(onItemChildClickListener);
        recyclerTask.setAdapter(mTaskAdapter);

    }

    /**
     * 获取签到信息
     */
    private void doNetSignInfo() {

        RetrofitHelper.getInstance().getApiService().getSignInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<SignInfo>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<SignInfo> result) {
                        // On an unsuccessful result signInfo keeps its previous value, which is
                        // null on the first load. The header and button are still redrawn below,
                        // so they are always drawn in some state.
                        if (result.Success) {
                            signInfo = result.getData();
                            mSignAdapter.setNewData(signInfo.getSignInStatusList());
                        }
                        showSignInfo();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed fetch also redraws, so the zero-day, unsigned state appears
                        // when no earlier data exists.
                        showSignInfo();
                    }
                }));
    }

    /**
     * Builds the header in two colours with SpanUtils. For example, consecutiveSignDay 3 gives
     * "已连续签到" in dark grey followed by "3天" in red; with no data the number is 0.
     */
    private void showSignInfo() {
        showSignFlag();

        if (signInfo == null) {
            SpanUtils.with(tvSignTitle)
                    .append("已连续签到").setForegroundColor(Color.parseColor("#303030"))
                    .append(String.format("%s天", 0)).setForegroundColor(Color.parseColor("#F15633"))
                    .create();
        } else {

            SpanUtils.with(tvSignTitle)
                    .append("已连续签到").setForegroundColor(Color.parseColor("#303030"))
                    .append(String.format("%s天", signInfo.getConsecutiveSignDay())).setForegroundColor(Color.parseColor("#F15633"))
                    .create();
        }

    }

    /**
     * 显示今日签到标识
     */
    private void showSignFlag() {
        // A null signInfo is shown the same as "not yet signed", with the active white-text
        // button.
        if (signInfo == null || !signInfo.getTodaySignInFlag()) {
            tvSign.setText("立即签到");
            tvSign.setTextColor(mContext.getResources().getColor(R.color.white));
            tvSign.setBackgroundResource(R.drawable.shape_task_sign_no);
        } else {
            tvSign.setText("今日已签到");
            tvSign.setTextColor(mContext.getResources().getColor(R.color.tv_66));
            tvSign.setBackgroundResource(R.drawable.shape_task_sign);
        }
    }

    /**
     * 获取任务中心信息
     */
    private void doNetTaskInfo() {
        RetrofitHelper.getInstance().getApiService().getTaskInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<ArrayList<MyTaskInfo>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<ArrayList<MyTaskInfo>> result) {
                        // On an unsuccessful result the list keeps its current rows.
                        if (result.Success) {
                            mTaskAdapter.setNewData(result.getData());
                        }
                    }
                }));
    }


    /**
     * In this code it is called only through taskEventCallback, after a task event has been
     * reported successfully.
     */
    private void doNetGetAdsDetails() {
        RetrofitHelper.getInstance().getApiService().getAdsDetails()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<AdDetailsBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<AdDetailsBean> result) {
                        if (result.Success) {
                            showAdDetails(result.getData());
                        }
                    }
                }));
    }

    /**
     * Copies the current-month count, last-month count and last-month value into their text views
     * as plain strings.
     */
    private void showAdDetails(AdDetailsBean data) {
        tvCurrentMonthWatchNum.setText(String.valueOf(data.getCurrentMonthCount()));
        tvLastMonthWatchNum.setText(String.valueOf(data.getLastMonthCount()));
        tvLastMonthValue.setText(String.valueOf(data.getLastMonthVValue()));
    }

    /**
     * 领取任务收益
     */
    private void doNetGetTaskBonus(Integer taskId) {
        TaskBonusBody body = new TaskBonusBody();
        body.currentDate = DateTimeUtil.getCurrentTime();
        body.taskId = taskId;
        // The hash input joins labelled fields with no separators. For taskId 12 it is
        // "currentDate:", then the time string, then "taskId:12". Changing the format string or
        // field order changes the encryption value that is sent.
        body.encryption = Md5Utils.getMD5(String.format("currentDate:%staskId:%s", body.currentDate, body.taskId));

        RetrofitHelper.getInstance().getApiService().getTaskBonus(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> result) {
                        if (result.Success) {
                            DkToastUtils.showToast("领取成功");
                            // Reloads the task list so the claimed task's state and progress come
                            // from the server again.
                            doNetTaskInfo();
                        }
                    }
                }));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_sign;
    }


    /**
     * Returns early when ClickFastUtils reports a repeat click within 500 ms. This guard sits on
     * top of the debouncing listeners that the binding class installs.
     */
    @OnClick({R.id.ivBack, R.id.tvSign, R.id.clAds, R.id.clRule})
    public void onViewClicked(View view) {
        if (ClickFastUtils.isFastDoubleClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.tvSign:
                // Posts only when sign info has loaded and today is not yet signed, so taps after
                // signing do nothing.
                if (signInfo != null && !signInfo.getTodaySignInFlag()) {
                    doNetSign();
                }
                break;

            case R.id.clRule:
                ProtocolActivity.startThis(this, 7, false);
                break;
        }
    }

    /**
     * 签到
     */
    private void doNetSign() {
        // The signature input is "currentDate:" followed by the same time string that is sent in
        // currentDate.
        SignBody body = new SignBody();
        body.currentDate = DateTimeUtil.getCurrentTime();
        body.encryption = Md5Utils.getMD5(String.format("currentDate:%s", body.currentDate));
        RetrofitHelper.getInstance().getApiService().postSign(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> stringBaseUpdateDataBean) {
                        // The refresh runs whether or not the post succeeded, so the button and
                        // grid resync with the server either way. Only a successful post shows the
                        // dialog.
                        doNetSignInfo();
                        if (stringBaseUpdateDataBean.Success) {
                            showSignDialog();
                        }
                    }
                }));
    }

    /**
     * 签到成功弹出
     */
    private void showSignDialog() {
        SignSuccessDialog dialog = new SignSuccessDialog(this, "");
        dialog.show();
    }


    /**
     * Takes the MyTaskInfo at the clicked position and claims its bonus by id. Only rows in state
     * 1 can reach this listener.
     */
    private final BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        //领取的id
        MyTaskInfo item = (MyTaskInfo) adapter.getItem(position);
        doNetGetTaskBonus(item.getId());
    };

    /**
     * Passed to TaskEventUtils.doNetTaskEvent, which invokes it only after a successful report and
     * while the activity is not finishing. It then re-reads the ad statistics.
     */
    TaskEventUtils.TaskEventCallback taskEventCallback = () -> doNetGetAdsDetails();
}
