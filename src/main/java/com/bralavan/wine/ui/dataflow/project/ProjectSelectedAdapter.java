/*
 * Binds each project order to a row of item_project_selected: the name and status text, a
 * two-colour line with the creation time and order id, a styled price block, and the pay, delete
 * and refund controls. convert runs once per row. It picks the paid or unpaid price note and the
 * button set from the order status id, and then setRefundVisibility decides the refund button
 * last. Clicks on pay, delete and refund are registered as child clicks, so they reach the owning
 * screen's child-click listener.
 */
package com.bralavan.wine.ui.dataflow.project;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.ProjectOrderBean;
import com.bralavan.wine.utils.DateTimeUtil;
import com.bralavan.wine.utils.DkUIUtils;

import java.util.List;

public class ProjectSelectedAdapter extends BaseQuickAdapter<ProjectOrderBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ProjectOrderBean item) {
        helper.setText(R.id.tvOrderName, String.format("%s", item.getProjectName()));
        helper.setText(R.id.tvOrderStatus, item.getOrderStatusTypeName());
        AppCompatTextView tvTitle = helper.getView(R.id.tvOrderId);
        AppCompatTextView tvContent = helper.getView(R.id.tvOrderContent);
        // SpanUtils applies each setForegroundColor to the segment appended just before it, so the
        // date shows in black and the order id in gray, with two tabs between them.
        SpanUtils.with(tvTitle)
                .append(item.getCreatedOn())
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\t\t订单号:%s", item.getOrderId()))
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();
        // Stays empty for any status other than 1, -1 or 5. For example, status 5 with pay price
        // 120 gives "（已付￥120）", while status 3 leaves the middle line blank.
        String orderPrice = "";
        switch (item.getOrderStatusTypeId()) {
            case 1:
            case -1:
                orderPrice = String.format("（未付￥%s）", item.getPayPrice());
                break;
            case 5:
                orderPrice = String.format("（已付￥%s）", item.getPayPrice());
                break;
        }
        // Builds three styled runs: the total price at 14 sp, the price note at 12 sp between line
        // breaks, and a fixed quantity of ×1 in gray.
        SpanUtils.with(tvContent)
                .append(String.format("￥%s", item.getTotalPrice()))
                .setFontSize(14, true)
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.main_color2))
                .append(String.format("\n%s\n", orderPrice))
                .setFontSize(12, true)
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\n×%s", 1))
                .setFontSize(12, true)
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();
        // setGone(id, true) shows a view and false hides it. The refund choice made here is
        // replaced by setRefundVisibility, which runs afterwards.
        switch (item.getOrderStatusTypeId()) {
            case 1:
                //待付款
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
                break;
        }
        setRefundVisibility(helper, item);
        helper.addOnClickListener(R.id.tvOrderPay);
        helper.addOnClickListener(R.id.ivDelete);
        helper.addOnClickListener(R.id.tvOrderRefund);
    }

    /**
     * The refund button shows only when all three checks pass. For example, status 5, id "N123"
     * and isCooling true shows it, while the same order with id "A123" hides it.
     */
    private void setRefundVisibility(BaseViewHolder helper, ProjectOrderBean item) {
        //已付款、订单号不含A/F/P且仍在冷静期内才显示退款
        boolean isPay = item.getOrderStatusTypeId() == 5;
        boolean isOnlyNatureWine =
                !item.getOrderId().contains("A") &&
                        !item.getOrderId().contains("F") &&
                        !item.getOrderId().contains("P");
        boolean isCooling = DateTimeUtil.isCooling(item.getCreatedOn());
        helper.setGone(R.id.tvOrderRefund, isPay && isOnlyNatureWine && isCooling);
    }

    /**
     * Rows inflate item_project_selected, and the passed list becomes the adapter's data.
     */
    public ProjectSelectedAdapter(List<ProjectOrderBean> data) {
        super(R.layout.item_project_selected, data);
    }
}
