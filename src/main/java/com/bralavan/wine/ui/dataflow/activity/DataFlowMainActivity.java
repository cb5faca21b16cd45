/*
 * Main data-flow screen: it shows the user's avatar, level badge and name, the current and next
 * group V figures, and a horizontal gallery of all levels, and its tiles open the feature screens.
 * init starts two separate requests. httpUserInfo fills the profile views. getDataCurrent fills
 * mBodyBean and the V labels and only then calls getDataFlowMain for the level list. This order
 * matters because initRecycleView compares each level with mBodyBean.CurrentUserLevel to pick the
 * starting item. Tapping a level in the gallery opens a dialog with that level's description.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.ui.dataflow.agentmap.AgentMapMainActivity;
import com.bralavan.wine.ui.dataflow.project.ProjectActivity;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.DataFlowMainBean;
import com.bralavan.wine.bean.UserInfoBean;
import com.bralavan.wine.bean.updatebean.BaseExtDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.dataflow.adapter.DataFlowMainAdapter;
import com.bralavan.wine.ui.dataflow.contract.ContractListActivity;
import com.bralavan.wine.ui.dataflow.cooling.CoolingListActivity;
import com.bralavan.wine.ui.dataflow.receipt.ReceiptListActivity;
import com.bralavan.wine.ui.dataflow.util.GalleryLayoutManager;
import com.bralavan.wine.ui.dataflow.util.ScaleTransformer;
import com.bralavan.wine.utils.DKAlertHelper;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.StatusBarUtil;
import com.bralavan.wine.utils.glide.GlideUtils;

import java.util.List;

/**
 * 数据流量--主页面
 */

public class DataFlowMainActivity extends BaseActivity {

    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.imageView34)
    ImageView imageView34;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_kaohev)
    TextView tvKaohev;
    @BindView(R.id.tv_dangqianv)
    TextView tvDangqianv;
    @BindView(R.id.tv_xiagev)
    TextView tvXiagev;
    @BindView(R.id.rv_dataflow)
    RecyclerView rvDataflow;
    @BindView(R.id.ll_liulinagyuding)
    LinearLayout llLiulinagyuding;
    @BindView(R.id.ll_wujielingshou)
    LinearLayout llWujielingshou;
    @BindView(R.id.ll_shujuliuliang)
    LinearLayout llShujuliuliang;
    @BindView(R.id.ll_chuangyefuchi)
    LinearLayout llChuangyefuchi;
    @BindView(R.id.linearLayout10)
    LinearLayout linearLayout10;
    @BindView(R.id.linearLayout12)
    LinearLayout linearLayout12;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    @BindView(R.id.tv_name)
    TextView tvName;

    private UserInfoBean mUserInfoBean;
    private DataFlowMainBean.BodyBean mBodyBean = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_dataflow_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The status bar is made translucent with light-mode icons so the header draws underneath
        // it. Three tiles get lambda click listeners here rather than through @OnClick.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        tvUserinfo.setVisibility(View.INVISIBLE);
        linearLayout10.setOnClickListener(v -> startActivity(new Intent(this, AgentMapMainActivity.class)));
        linearLayout12.setOnClickListener(v -> startActivity(new Intent(this, ProjectActivity.class)));
        linearLayout13.setOnClickListener(v -> startActivity(new Intent(this, VIncentivePlanActivity.class)));
        httpUserInfo();
        getDataCurrent();
    }

    /**
     * Each id opens one screen. iv_back closes this page, and tv_userinfo has no action; it is
     * also made invisible in init.
     */
    @OnClick({R.id.iv_back, R.id.tv_userinfo, R.id.ll_liulinagyuding, R.id.ll_wujielingshou,
            R.id.ll_chuangyefuchi, R.id.llTakeout, R.id.ll_contract, R.id.ll_cooling,
            R.id.ll_shujuliuliang, R.id.ll_receipt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_userinfo:

                break;
            case R.id.ll_liulinagyuding:
                startActivity(new Intent(this, FlowScheduledActivity.class));
                break;
            case R.id.ll_wujielingshou:
                startActivity(new Intent(this, RetailRevenueActivity.class));
                break;
            case R.id.ll_chuangyefuchi:
                startActivity(new Intent(this, MyEPSSupportActivity.class));
                break;
            case R.id.ll_shujuliuliang:
                startActivity(new Intent(this, DataFlowVActivity.class));
                break;
            case R.id.llTakeout://外卖流量预订
                startActivity(new Intent(this, TakeOutManageActivity.class));
                break;
            case R.id.ll_contract:
                startActivity(new Intent(this, ContractListActivity.class));
                break;
            case R.id.ll_cooling:
                startActivity(new Intent(this, CoolingListActivity.class));
                break;
            case R.id.ll_receipt:
                startActivity(new Intent(this, ReceiptListActivity.class));
                break;

        }
    }

    /**
     * On success it stores the bean, loads the avatar and level images through GlideUtils and sets
     * the name; on failure it only shows a toast.
     */
    public void httpUserInfo() {
        RetrofitHelper.getInstance().getApiService().userInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<UserInfoBean>(mContext, getClass(),
                        false, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, String s, String message) {
                        mUserInfoBean = userInfoBean;
                        GlideUtils.setImageHeader(mContext, userInfoBean.avatarUrl, ivHead);
                        GlideUtils.setLevelWithUrl(mContext, userInfoBean.levelPic, ivLevel);
                        tvName.setText(userInfoBean.trueName);
                    }

                    @Override
                    public void onFailure(UserInfoBean userInfoBean, String s, String message) {
                        DkToastUtils.showToast("httpUserInfo-error");
                    }
                }));

    }

    /**
     * Fetches every level wrapped in BaseExtDataBean and builds the gallery only when getSuccess
     * is true. It must run after mBodyBean is set, which getDataCurrent guarantees by calling it
     * from its own success path.
     */
    public void getDataFlowMain() {
        RetrofitHelper.getInstance().getApiService().getAllLevel()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseExtDataBean<List<DataFlowMainBean.BodyBean.CurrentUserLevelBean>, String>>(this, false,
                        new MyNewListener<BaseExtDataBean<List<DataFlowMainBean.BodyBean.CurrentUserLevelBean>, String>>() {
                            @Override
                            public void onComplete(BaseExtDataBean<List<DataFlowMainBean.BodyBean.CurrentUserLevelBean>, String> dataBean) {
                                if (dataBean.getSuccess()) {
                                    initRecycleView(dataBean.getData());
                                }
                            }
                        }));
    }

    public void getDataCurrent() {
        RetrofitHelper.getInstance().getApiService().getDataFlowMain()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<DataFlowMainBean>(this, true,
                        new MyNewListener<DataFlowMainBean>() {
                            @Override
                            public void onComplete(DataFlowMainBean bean) {
                                // Only code 200 fills the labels and starts the level request; any
                                // other code leaves the labels unset and the gallery unbuilt.
                                if (bean.code == 200) {
                                    mBodyBean = bean.body;
                                    initDataFlowMain();
                                    getDataFlowMain();
                                }

                            }
                        }));
    }

    public void initDataFlowMain() {
        // Each label is the server value followed by "V"; for example, a GroupV of 5 shows "5V".
        tvKaohev.setText(String.format("%sV", mBodyBean.NextMinGroupV));
        tvDangqianv.setText(String.format("%sV", mBodyBean.GroupV));
        tvXiagev.setText(String.format("%sV", mBodyBean.NextGroupV));
    }

    public void initRecycleView(List<DataFlowMainBean.BodyBean.CurrentUserLevelBean> lists) {
        // The loop does not stop early, so position ends at the last index whose Level equals the
        // user's current level, and stays 0 when none matches. For example, levels A, B, C with
        // current level B give 1.
        int  position = 0;
        for (int i = 0; i < lists.size(); i++) {

            if (lists.get(i).Level.equals(mBodyBean.CurrentUserLevel.Level)) {
                position=i;
            }
        }
        // Attaching with that index makes the gallery open on the user's own level, and
        // ScaleTransformer is applied to the items as the item transformer.
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        galleryLayoutManager.attach(rvDataflow, position);

        ScaleTransformer scaleTransformer = new ScaleTransformer();
        galleryLayoutManager.setItemTransformer(scaleTransformer);

        // The adapter also receives the starting position. The callback registered through
        // getItemPosition opens the description dialog only for non-null data.
        DataFlowMainAdapter dataFlowMainAdapter = new DataFlowMainAdapter(lists, position);
        rvDataflow.setAdapter(dataFlowMainAdapter);
        //获取选中item的index
        dataFlowMainAdapter.getItemPosition((pos, data) -> {
            if (data != null) {

                showDescription(data);
            }
        });
    }

    /**
     * Kept as a field so that the positive-button lambda can dismiss the dialog returned by show.
     */
    Dialog dialog;

    /**
     * Builds a dialog whose title is the level name followed by "等级权益" and whose message is the
     * level's Description. Its "确定" button uses a colour parsed from an ARGB hex string and only
     * dismisses the dialog.
     */
    private void showDescription(DataFlowMainBean.BodyBean.CurrentUserLevelBean item) {
        dialog = new DKAlertHelper.DKBuilderHelper(this, true)
                .setTitle(String.format("%s等级权益", item.LevelName))
                .setMessage(item.Description)
                .setSureText("确定")
                .setSureTextColor(Color.parseColor("#FFC90006"))
                .setOnPositiveClickListener(view -> {
                    dialog.dismiss();
                })
                .show(300);
    }
}
