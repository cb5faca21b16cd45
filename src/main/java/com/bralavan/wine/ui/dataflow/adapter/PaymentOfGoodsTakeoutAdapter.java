/*
 * Binds withdrawal applications. Each row shows the apply time, amount and status name. The
 * numeric state sets a colour and an icon, used for the status text and for a state strip. The
 * take-out button and its divider start hidden on every bind and are turned on only for some
 * states. Taps on the take-out and details views, and in one case on the status text, go to the
 * adapter's child-click listener.
 */
package com.bralavan.wine.ui.dataflow.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.updatebean.PaymentOfGoodWithdrawBean;
import com.bralavan.wine.utils.DkUIUtils;

import java.util.List;

public class PaymentOfGoodsTakeoutAdapter extends BaseQuickAdapter<PaymentOfGoodWithdrawBean.ListDTO, BaseViewHolder> {
    public PaymentOfGoodsTakeoutAdapter(List<PaymentOfGoodWithdrawBean.ListDTO> list) {
        super(R.layout.item_payment_goods_adapter1, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentOfGoodWithdrawBean.ListDTO item) {
        // applyTime must have at least ten characters.
        helper.setText(R.id.tv_time_month, item.applyTime.substring(0, 10));
        helper.setText(R.id.tv_newv, String.format("￥%s", item.settAmt));
        helper.setText(R.id.tv_shenqingstatus, String.format("%s", item.stateName));
        helper.addOnClickListener(R.id.tvTakeOut);
        helper.addOnClickListener(R.id.tvToDetails);
        // Resetting the button and divider to hidden before the switch stops a reused row from
        // keeping them visible from an earlier state.
        helper.getView(R.id.tvTakeOut).setVisibility(View.GONE);
        TextView tvShenQingStatus = (TextView) helper.getView(R.id.tv_shenqingstatus);
        helper.getView(R.id.view11).setVisibility(View.GONE);
        // These defaults apply to any state not listed in the switch: the colour is
        // eps_color_apply and the icon is ic_eps_support_apply.
        int color = R.color.eps_color_apply;
        int statusIcon = R.mipmap.ic_eps_support_apply;
        // States −1 and 4 use the failure colour and icon and show the take-out button. States 2,
        // 10 and 20 use the in-progress look. State 3 uses the apply colour with the blue wait
        // icon and shows the button. State 30 uses the success look.
        switch (item.state) {
            case -1:
                color = R.color.eps_color_fail;
                statusIcon = R.mipmap.ic_eps_support_fail;
                helper.getView(R.id.tvTakeOut).setVisibility(View.VISIBLE);
                helper.getView(R.id.view11).setVisibility(View.VISIBLE);
                break;
            case 4:
                color = R.color.eps_color_fail;
                statusIcon = R.mipmap.ic_eps_support_fail;
                helper.getView(R.id.tvTakeOut).setVisibility(View.VISIBLE);
                helper.getView(R.id.view11).setVisibility(View.VISIBLE);
                // with a remark, the status text becomes clickable to show the reason
                if(item.remark != null && !item.remark.isEmpty()){
                    helper.setText(R.id.tv_shenqingstatus, String.format("%s(点击查看原因)", item.stateName));
                    helper.addOnClickListener(R.id.tv_shenqingstatus);
                }
                break;
            case 2:
            case 20:
            case 10:
                color = R.color.eps_color_ing;
                statusIcon = R.mipmap.ic_eps_support_ing;
                break;
            case 3:
                color = R.color.eps_color_apply;
                statusIcon = R.mipmap.ic_eps_support_wait_take_out_blue;
                helper.getView(R.id.tvTakeOut).setVisibility(View.VISIBLE);
                helper.getView(R.id.view11).setVisibility(View.VISIBLE);
                break;
            case 30:
                color = R.color.eps_color_success;
                statusIcon = R.mipmap.ic_eps_support_success;
                break;
        }

        // The chosen colour is applied both to the state strip and to the status text.
        helper.setBackgroundColor(R.id.viewState, ContextCompat.getColor(mContext, color));
        helper.setTextColor(R.id.tv_shenqingstatus, ContextCompat.getColor(mContext, color));

        // The icon is drawn only when the status text is not blank. Otherwise any drawable left
        // from a reused row is cleared.
        if (!tvShenQingStatus.getText().toString().trim().isEmpty()){
            tvShenQingStatus.setCompoundDrawablePadding(DkUIUtils.dip2px(4));
            tvShenQingStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, statusIcon), null, null, null);
        }else {
            tvShenQingStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


}
