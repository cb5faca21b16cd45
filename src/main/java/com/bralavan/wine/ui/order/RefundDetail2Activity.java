/*
 * Loads one refund by the REFUND_ID extra, fills the detail views and shows a cancel button only
 * when the response allows it. Cancelling calls the API, then sets RESULT_OK, posts a refresh
 * event and reloads the detail, so the screen and any subscribed lists show the new state. Both
 * requests send the same single-key map built from mRefundId.
 */
package com.bralavan.wine.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.BaseDataBean;
import com.bralavan.wine.bean.RefreashRefundListAndDetailBUs;
import com.bralavan.wine.bean.RefundDetailResponse;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.utils.DataConvertUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款详情 of one refund (extra REFUND_ID): state, amount, reason and goods; while the refund may
 * still be cancelled, 取消退款 cancels it, and the screen answers RESULT_OK to the list that
 * started it.
 */
public class RefundDetail2Activity extends BaseActivity {
    /**
     * Read once in init before either request runs; every request of this screen sends this value
     * as "refundId".
     */
    String mRefundId;

    public static void startThis(Context context, String refundId) {
        Intent intent = new Intent(context, RefundDetail2Activity.class);
        intent.putExtra("REFUND_ID", refundId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this).setTitle("退款详情").bind();
        mRefundId = getIntent().getStringExtra("REFUND_ID");
        // The listener is set before any data arrives, but tv_cancel can only be tapped while
        // visible, and onSuccess shows it only when showCancelRefund is 1.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> httpCancelRefund());
        // The first load happens here; httpCancelRefund calls it again after a successful cancel.
        httpGetRefundInfo();
    }

    /**
     * The response replaces all shown texts each time, so a reload after cancelling overwrites the
     * old state.
     */
    private void httpGetRefundInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("refundId", mRefundId);
        getApiService().getRefundInfo(map).compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), new DkListener<RefundDetailResponse>() {
                    @Override
                    public void onSuccess(RefundDetailResponse bean) {
                        setText(R.id.tv_state, bean.currentStateText);
                        setText(R.id.tv_refund_amount, "¥" + DataConvertUtils.getTwoNumStr2(bean.refundAmount));
                        // Only refundType 2 means 退货退款; any other value, such as 1 or 0, shows
                        // 仅退款.
                        setText(R.id.tv_type, bean.refundType == 2 ? "退货退款" : "仅退款");
                        setText(R.id.tv_reason, bean.reasonInfo);
                        setText(R.id.tv_message, bean.buyerMessage);
                        setText(R.id.tv_refund_sn, bean.refundSn);
                        setText(R.id.tv_time, bean.addTime);
                        setText(R.id.tv_goods_name, bean.goodsName);
                        // Any value other than 1 hides the button with GONE, so a refund that can
                        // no longer be cancelled offers no cancel action.
                        findViewById(R.id.tv_cancel).setVisibility(bean.showCancelRefund == 1 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(RefundDetailResponse bean) {
                        // A fixed message replaces the server error here, unlike the cancel
                        // request below.
                        DkToastUtils.showToast("获取退款详情失败");
                    }
                }));
    }

    /**
     * Sends only the refund id; the server decides whether the refund may still be cancelled and
     * answers through onSuccess or onFailure.
     */
    private void httpCancelRefund() {
        HashMap<String, String> map = new HashMap<>();
        map.put("refundId", mRefundId);
        getApiService().cancelRefund(map).compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("取消退款成功");
                        // The result is set before the reload, so it stands even if the following
                        // detail request fails.
                        setResult(RESULT_OK);
                        // The event goes to every EventBus subscriber of
                        // RefreashRefundListAndDetailBUs, so open list screens can refresh without
                        // being started for a result.
                        EventBus.getDefault().post(new RefreashRefundListAndDetailBUs());
                        // Reloading brings back the new state text and usually hides the cancel
                        // button.
                        httpGetRefundInfo();
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        // Shows the error field of the response body as sent by the server.
                        DkToastUtils.showToast(baseDataBean.error);
                    }
                }));
    }

    /**
     * Every id passed here must be a TextView; any other view type makes the cast throw.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
