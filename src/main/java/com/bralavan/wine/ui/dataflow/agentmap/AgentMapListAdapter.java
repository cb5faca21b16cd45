/*
 * Binds each agent order to a row showing the area name, agent type, state label, price, and a
 * two-colour time and order-number line. The state code picks the label through getStatus, and
 * code 10 also shows the delete and pay buttons. The refund button follows the order's refund
 * flag. Pay, refund and delete are registered as child clicks, so the activity's item-child
 * listener receives them with the row position.
 */
package com.bralavan.wine.ui.dataflow.agentmap;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.AgentOrderBean;
import com.bralavan.wine.utils.DkUIUtils;

import java.util.List;

public class AgentMapListAdapter extends BaseQuickAdapter<AgentOrderBean, BaseViewHolder> {

    public AgentMapListAdapter(List<AgentOrderBean> data) {
        super(R.layout.item_agent_map_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentOrderBean item) {
        // After trimming, a name longer than 3 characters has each space turned into two line
        // breaks. For example, "X Y Z" becomes X, Y and Z separated by blank lines, while "X Y"
        // stays on one line.
        String area = item.getAgentName().trim();
        if (area.length() > 3) {
            area = area.replace(" ", "\n\n");
        }
        helper.setText(R.id.tvOrderArea, area);//链接省县区州旗
        helper.setText(R.id.tvOrderType, String.format("%s", item.getAgentTypeName()));//代理商级别
        helper.setText(R.id.tvOrderStatus, getStatus(item.getState()));
        helper.setText(R.id.tvOrderPrice, String.format("￥%s", item.getPayAmt()));//金额
        AppCompatTextView tvTitle = helper.getView(R.id.tvOrderId);
        // The add time is drawn in black, followed on a new line by the trimmed order number in
        // grey.
        SpanUtils.with(tvTitle)
                .append(item.getAddTime())
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\n订单号:%s", item.getOrderSn().trim()))
                .setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();
        // setGone shows the view when passed true, so only state-10 rows get the delete and pay
        // buttons, and every other state hides them.
        if (item.getState() == 10) {
            helper.setGone(R.id.ivDelete, true);
            helper.setGone(R.id.tvOrderPay, true);
        } else {
            helper.setGone(R.id.ivDelete, false);
            helper.setGone(R.id.tvOrderPay, false);
        }
        // The refund button is visible exactly when the order's refund flag is true, independent
        // of the state.
        helper.setGone(R.id.tvOrderRefund, item.getRefund());

        helper.addOnClickListener(R.id.tvOrderPay);
        helper.addOnClickListener(R.id.tvOrderRefund);
        helper.addOnClickListener(R.id.ivDelete);

    }

    /**
     * Maps each known state code to its label; any code not listed gets the default label.
     */
    private String getStatus(Integer state) {
        String status;
        switch (state) {
            case -20:
                status = "已解锁";
                break;
            case -10:
                status = "申请失败";
                break;
            case -1:
                status = "已取消";
                break;
            case 10:
                status = "未付款";
                break;
            case 20:
                status = "已付款";
                break;
            case 30:
                status = "申请成功";
                break;
            case 40:
                status = "已关闭";
                break;
            case 50:
                status = "已锁定";
                break;
            default:
                status = "未知";
                break;
        }
        return status;
    }

}
