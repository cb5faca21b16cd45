/*
 * Fetches one refund by the tradeId extra as soon as the screen is built and writes the result
 * into five TextViews. On failure only a toast with the server's message appears, so the views
 * keep their layout defaults.
 */
package com.bralavan.wine.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.RefundDetailBean;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.utils.DataConvertUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

/**
 * 退款详情 of one refund of the member's order list (extra tradeId): state, amount, reason, goods.
 */
public class OrderRefundDetailActivity extends BaseActivity {

    /**
     * The id travels under the key "tradeId", the same key init reads.
     */
    public static void startThis(Context context, String tradeId) {
        Intent intent = new Intent(context, OrderRefundDetailActivity.class);
        intent.putExtra("tradeId", tradeId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this).setTitle("退款详情").bind();
        // The request starts in init and nothing guards the id; a missing extra sends null as the
        // trade id.
        getApiService().orderReundDetail(getIntent().getStringExtra("tradeId"))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, getClass(), true, new DkListenerV1<RefundDetailBean>() {
                    // Views are filled only here, on success, so no partial data is ever shown.
                    // The amount is formatted by DataConvertUtils and prefixed with "¥", and the
                    // rest of the fields are set as sent.
                    @Override
                    public void onSuccess(RefundDetailBean bean, String code, String message) {
                        ((TextView) findViewById(R.id.tv_state)).setText(bean.stateText);
                        ((TextView) findViewById(R.id.tv_refund_amount)).setText("¥" + DataConvertUtils.getTwoNumStr2(bean.refundAmount));
                        ((TextView) findViewById(R.id.tv_reason)).setText(bean.reason);
                        ((TextView) findViewById(R.id.tv_time)).setText(bean.createTime);
                        ((TextView) findViewById(R.id.tv_goods_name)).setText(bean.goodsName);
                    }

                    @Override
                    public void onFailure(RefundDetailBean bean, String code, String message) {
                        // The server's message is shown unchanged; on failure the screen stays
                        // open with empty fields.
                        DkToastUtils.showToast(message);
                    }
                }));
    }
}
