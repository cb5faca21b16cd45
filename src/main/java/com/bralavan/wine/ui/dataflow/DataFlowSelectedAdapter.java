/*
 * Draws each booked data-flow order as one row: name, status text, a date-and-order-id line, and a
 * styled block with total price, V amount, paid or unpaid note and quantity. The status id decides
 * which action buttons show. setRefundVisibility runs last, so it alone decides the refund button.
 * The pay, delete and refund buttons are registered as child-click targets, and the activity tells
 * them apart by view id.
 */
package com.bralavan.wine.ui.dataflow;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.DataFlowOrderListBean;
import com.bralavan.wine.utils.DateTimeUtil;

import java.util.List;

public class DataFlowSelectedAdapter extends BaseQuickAdapter<DataFlowOrderListBean, BaseViewHolder> {
    public DataFlowSelectedAdapter(List<DataFlowOrderListBean> data) {
        super(R.layout.item_data_selected_flow2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataFlowOrderListBean item) {
        convert2(helper,item);
    }

    private void convert2(BaseViewHolder helper, DataFlowOrderListBean item) {
        // "%s" turns a null product name into "null" instead of throwing.
        helper.setText(R.id.tvOrderName, String.format("%s", item.getProductMixName()));
        helper.setText(R.id.tvOrderStatus, item.getOrderStatusTypeName());
        String payStatus = "";

        AppCompatTextView tvOrderId = helper.getView(R.id.tvOrderId);
        AppCompatTextView tvOrderContent = helper.getView(R.id.tvOrderContent);
        SpanUtils.with(tvOrderId)
                .append(item.getOrderMixDate())
                .setForegroundColor(mContext.getResources().getColor(R.color.text_color_black))
                .append(String.format("\t\t订单号:%s",item.getOrderMixId()))
                .setForegroundColor(mContext.getResources().getColor(R.color.text_color_gray))
                .create();
        // Status 5 shows the paid amount, and -1 and 1 show the unpaid amount, so status 1 with a
        // pay price of 30 gives "（未付￥30）". Any other status leaves the note empty, and its line in
        // the block is then blank.
        switch (item.getOrderStatusTypeId()) {
            case 5:
                //已支付
                payStatus = String.format("（已付￥%s）", item.getPayPrice());
                break;
            case -1:
            case 1:
                payStatus = String.format("（未付￥%s）", item.getPayPrice());
                break;
            default:
        }
        SpanUtils.with(tvOrderContent)
                .append(String.format("￥%s", item.getTotalPrice()))
                .setFontSize(14, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.main_color2))
                .append(String.format("\n%sV", item.getTotalV()))
                .setFontSize(13, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.main_color2))
                .append(String.format("\n%s\n",payStatus))
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.text_color_black))
                .append(String.format("\n×%s",item.getBuyNum()))
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.text_color_gray))
                .create();
        // Status 1 shows the delete line, delete icon and pay button; every other status,
        // including -1, hides them. The refund values set here are overwritten by
        // setRefundVisibility.
        switch (item.getOrderStatusTypeId()) {
            case 1:
                //待支付
                helper.setGone(R.id.lineDelete, true);
                helper.setGone(R.id.ivDelete, true);
                helper.setGone(R.id.tvOrderPay, true);
                helper.setGone(R.id.tvOrderRefund, false);
                break;
            default:
                helper.setGone(R.id.tvOrderRefund, false);
                helper.setGone(R.id.lineDelete, false);
                helper.setGone(R.id.ivDelete, false);
                helper.setGone(R.id.tvOrderPay, false);
        }
        setRefundVisibility(helper, item);
        // The child clicks are registered again on every bind, so recycled rows keep working.
        helper.addOnClickListener(R.id.tvOrderPay);
        helper.addOnClickListener(R.id.ivDelete);
        helper.addOnClickListener(R.id.tvOrderRefund);
    }

    // 退款按钮仅在状态为5、订单号不含A/F/P且处于冷静期内时显示
    private void setRefundVisibility(BaseViewHolder helper, DataFlowOrderListBean item) {
        boolean isPay = item.getOrderStatusTypeId() == 5;
        // contains is case-sensitive, and a null order id would throw here.
        boolean isOnlyNatureWine = !item.getOrderMixId().contains("A")&&!item.getOrderMixId().contains("F")&&!item.getOrderMixId().contains("P");
        boolean isCooling = DateTimeUtil.isCooling(item.getOrderMixDate());
        helper.setGone(R.id.tvOrderRefund, isPay&& isOnlyNatureWine&& isCooling);
    }
}
