/*
 * Shows one after-sale refund and lets the seller act on it. init reads the refund id from the
 * intent, and getDetail fetches the record and keeps it in mBody. show() fills the screen and
 * picks which action row is visible from sellerState and goodsState. Agree and refuse open a
 * reason dialog and post sellerState 2 or 3 with that reason; confirm-receipt posts only the
 * refund id. Each action goes through done(), which toasts the reply and, on code 200, marks the
 * result OK and reloads. Because the actions read mBody, they do nothing until the first load
 * succeeds.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.RequestResutleBaseBean;
import com.bralavan.wine.bean.UNI02AfterSaleDetailBean;
import com.bralavan.wine.bean.UNI02AgreeRefuseReqeustBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.UNI02AfterSaleDetailGoodsListAdapter;
import com.bralavan.wine.ui.mine.store.adapter.UNI02CommentImageListAdapter;
import com.bralavan.wine.ui.mine.store.dialog.UNI02AfterSaleDialog;
import com.bralavan.wine.utils.DkToastUtils;

/**
 * 售后详情: one refund of the cloud store (extra "refundId"), with the seller's agree / refuse and
 * confirm-receipt actions of the after-sale list.
 */
public class UNI02AfterSaleDetailActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left) ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left) LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left) TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center) TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right) TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right) ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right) LinearLayout llToolbarRight;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_orderstatus) TextView tvOrderstatus;
    @BindView(R.id.tv_tuikuanshijian) TextView tvTuikuanshijian;
    @BindView(R.id.tv_shipname) TextView tvShipname;
    @BindView(R.id.tv_shipid) TextView tvShipid;
    @BindView(R.id.tv_chakanwuliu) TextView tvChakanwuliu;
    @BindView(R.id.ll_wuliuxinxi) LinearLayout llWuliuxinxi;
    @BindView(R.id.tv_username) TextView tvUsername;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.et_tuikuanid) TextView etTuikuanid;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_season) TextView tvSeason;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.tv_shuoming) TextView tvShuoming;
    @BindView(R.id.rv_tuikuanpingzheng) RecyclerView rvTuikuanpingzheng;
    @BindView(R.id.tv_shangjiachulizhuangtai) TextView tvShangjiachulizhuangtai;
    @BindView(R.id.tv_shangjiabeizhu) TextView tvShangjiabeizhu;
    @BindView(R.id.ll_shangjiachuliyijian) LinearLayout llShangjiachuliyijian;
    @BindView(R.id.rv_shangpinxinxi) RecyclerView rvShangpinxinxi;
    @BindView(R.id.tv_yunfei) TextView tvYunfei;
    @BindView(R.id.tv_yingfujine) TextView tvYingfujine;
    @BindView(R.id.tv_orderid) TextView tvOrderid;
    @BindView(R.id.tv_xiadantime) TextView tvXiadantime;
    @BindView(R.id.tv_fukuantime) TextView tvFukuantime;
    @BindView(R.id.tv_fahuotime) TextView tvFahuotime;
    @BindView(R.id.tv_zhifufangshi) TextView tvZhifufangshi;
    @BindView(R.id.tv_shouhuoren) TextView tvShouhuoren;
    @BindView(R.id.tv_lianxidianhua) TextView tvLianxidianhua;
    @BindView(R.id.tv_shouhuodizhi) TextView tvShouhuodizhi;
    @BindView(R.id.tv_left) TextView tvLeft;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.ll_tuikuan) LinearLayout llTuikuan;
    @BindView(R.id.tv_querenshouhuo) TextView tvQuerenshouhuo;
    @BindView(R.id.tv_chaknagengduo) TextView tvChaknagengduo;
    @BindView(R.id.ll_dingdanxinxi) LinearLayout llDingdanxinxi;
    @BindView(R.id.ll_yingfujine) LinearLayout llYingfujine;

    /**
     * Holds the "refundId" intent extra. It is null if the extra is absent and is passed unchecked
     * to the detail request on every reload.
     */
    private String mRefundId;
    /**
     * Holds the last successfully loaded record; it is null until then. Both seller actions return
     * early while it is null, and each successful reload replaces it.
     */
    private UNI02AfterSaleDetailBean.BodyBean mBody;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_aftersale_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("售后详情");
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        mRefundId = getIntent().getStringExtra("refundId");
        // Both lists get their layout managers before the first load, so the adapters set later in
        // show() can lay out. Refund images sit three to a row.
        rvShangpinxinxi.setLayoutManager(new LinearLayoutManager(this));
        rvTuikuanpingzheng.setLayoutManager(new GridLayoutManager(this, 3));
        getDetail();
    }

    /**
     * Called at start and again after each successful action. The new record is stored and shown
     * only if the reply has code 200 and a body; otherwise only the server message is toasted.
     */
    public void getDetail() {
        RetrofitHelper.getInstance().getApiService().getUNI02AferSaleDetail(mRefundId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02AfterSaleDetailBean>() {
                    @Override
                    public void onComplete(UNI02AfterSaleDetailBean bean) {
                        // A reply with code 200 but a null body counts as a failure: it toasts msg
                        // and leaves mBody and the screen as they were.
                        if (bean.code == 200 && bean.body != null) {
                            mBody = bean.body;
                            show(bean.body);
                        } else {
                            DkToastUtils.showToast(bean.msg);
                        }
                    }
                }));
    }

    private void show(UNI02AfterSaleDetailBean.BodyBean b) {
        tvOrderstatus.setText(b.currentStateText);
        tvTuikuanshijian.setText(b.addTime);
        // The logistics block is hidden when shipSn is null or empty, but the name and number are
        // still written into its views.
        llWuliuxinxi.setVisibility(b.shipSn == null || b.shipSn.isEmpty() ? View.GONE : View.VISIBLE);
        tvShipname.setText(b.shipName);
        tvShipid.setText(b.shipSn);
        tvUsername.setText(b.memberName);
        // Only refundType 1 gets the first label; every other value, including unknown ones, gets
        // the second.
        tvStatus.setText(b.refundType == 1 ? "仅退款" : "退货退款");
        etTuikuanid.setText(b.refundSn);
        tvTime.setText(b.addTime);
        tvSeason.setText(b.buyerMessage);
        tvMoney.setText(String.valueOf(b.refundAmount));
        tvShuoming.setText(b.buyerExplain);
        rvTuikuanpingzheng.setAdapter(new UNI02CommentImageListAdapter(b.picList));
        // The seller's decision shows once one is made: 2 agreed, 3 refused.
        llShangjiachuliyijian.setVisibility(b.sellerState == 1 ? View.GONE : View.VISIBLE);
        // Any state other than 3 reads as agreed. For example, 2 shows the block with "已同意", and 1
        // hides it even though its text would also say agreed.
        tvShangjiachulizhuangtai.setText(b.sellerState == 3 ? "已拒绝" : "已同意");
        tvShangjiabeizhu.setText(b.sellerMessage);
        // Same actions as the list rows: pending asks agree/refuse, goods sent back asks receipt.
        llTuikuan.setVisibility(b.sellerState == 1 ? View.VISIBLE : View.GONE);
        // Both values must be 2. For example, sellerState 2 with goodsState 1 keeps the button
        // hidden.
        tvQuerenshouhuo.setVisibility(b.sellerState == 2 && b.goodsState == 2 ? View.VISIBLE : View.GONE);
        UNI02AfterSaleDetailBean.BodyBean.OrdersVoBean o = b.ordersVo;
        // If ordersVo is null, the goods list and order fields keep whatever they showed before,
        // which is the layout's defaults on the first load.
        if (o != null) {
            rvShangpinxinxi.setAdapter(new UNI02AfterSaleDetailGoodsListAdapter(o.ordersGoodsVoList));
            tvYunfei.setText(String.valueOf(o.freightAmount));
            tvYingfujine.setText(String.valueOf(o.ordersAmount));
            tvOrderid.setText(o.ordersSn);
            tvXiadantime.setText(o.createTime);
            tvFukuantime.setText(o.paymentTime);
            tvFahuotime.setText(o.sendTime);
            tvZhifufangshi.setText(o.paymentName);
            tvShouhuoren.setText(o.receiverName);
            tvLianxidianhua.setText(o.receiverPhone);
            tvShouhuodizhi.setText(o.receiverAddress);
        }
    }

    /**
     * tv_left and tv_right post sellerState 3 and 2, the same codes show() reads as refused and
     * agreed.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.tv_left, R.id.tv_right, R.id.tv_querenshouhuo, R.id.tv_chaknagengduo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_left:
                openSeasonDialog("拒绝原因", 3);
                break;
            case R.id.tv_right:
                openSeasonDialog("同意退货", 2);
                break;
            case R.id.tv_querenshouhuo:
                // A confirm tap before the first successful load does nothing.
                if (mBody != null) {
                    RetrofitHelper.getInstance().getApiService().uni02AfterSaleReceipt(mBody.refundId)
                            .compose(BasePresenter.getTransformer())
                            .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
                                @Override
                                public void onComplete(RequestResutleBaseBean bean) {
                                    done(bean);
                                }
                            }));
                }
                break;
            case R.id.tv_chaknagengduo:
                llDingdanxinxi.setVisibility(llDingdanxinxi.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * The title is shown in the dialog, and sellerState is the code posted once the seller enters
     * a reason. Nothing opens while no record is loaded.
     */
    private void openSeasonDialog(String title, int sellerState) {
        if (mBody == null) {
            return;
        }
        UNI02AfterSaleDialog dialog = new UNI02AfterSaleDialog(this, title);
        dialog.show();
        // mBody is read when the reason arrives, not when the dialog opened. If a reload finished
        // in between, the newer record's refundId is the one posted.
        dialog.getReason(reason -> {
            UNI02AgreeRefuseReqeustBody body = new UNI02AgreeRefuseReqeustBody();
            body.refundId = mBody.refundId;
            body.sellerState = sellerState;
            body.sellerMessage = reason;
            RetrofitHelper.getInstance().getApiService().uni02AgreeorRefuse(body)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
                        @Override
                        public void onComplete(RequestResutleBaseBean bean) {
                            done(bean);
                        }
                    }));
        });
    }

    /**
     * The server message is toasted in every case. Only code 200 sets RESULT_OK for a caller that
     * started this screen for a result, and triggers a reload. The reload re-runs show(), which
     * hides or shows the action rows according to the new state.
     */
    private void done(RequestResutleBaseBean bean) {
        DkToastUtils.showToast(bean.msg);
        if (bean.code == 200) {
            setResult(Activity.RESULT_OK);
            getDetail();
        }
    }
}
