/*
 * Binds each cooling-period entry to one row of item_data_flow_cooling. Each row shows the project
 * name, a fixed status label, a two-colour title line of date and order number, and a price and V
 * block. The cancel-cooling button's visibility is set per entry, and its taps go to the list's
 * child-click listener.
 */
package com.bralavan.wine.ui.dataflow.cooling;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.CoolingPeriodBean;
import com.bralavan.wine.utils.DkUIUtils;

import java.util.List;

public class CoolingAdapter extends BaseQuickAdapter<CoolingPeriodBean, BaseViewHolder> {
    public CoolingAdapter(List<CoolingPeriodBean> data) {

        super(R.layout.item_data_flow_cooling, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoolingPeriodBean item) {


        helper.setText(R.id.tvOrderName, String.format("%s", item.getProjectName()));

        helper.setText(R.id.tvOrderStatus,"冷静期");

        AppCompatTextView tvTitle = helper.getView(R.id.tvOrderId);
        AppCompatTextView tvContent = helper.getView(R.id.tvOrderContent);


        // Shows the date in black, then the order number in gray on the same line, separated by
        // two tabs.
        SpanUtils.with(tvTitle)
                .append(item.getProjectDate()).setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\t\t订单号:%s", item.getOrderMixId())).setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();
        // A missing price or V falls back to "0", so an entry with both null shows "￥0" above
        // "0V".
        SpanUtils.with(tvContent)
                .append(String.format("￥%s", item.getPrice() == null ? "0" : item.getPrice())).setForegroundColor(DkUIUtils.getResources().getColor(R.color.main_color2))
                .append(String.format("\n%sV", item.getV() != null ? item.getV() : "0")).setForegroundColor(DkUIUtils.getResources().getColor(R.color.main_color2))
                .create();

        // Shows the button when getCanApply is true and hides it (gone) when it is false.
        helper.setGone(R.id.tvCancelCooling, item.getCanApply());


        // Registering the button id sends taps to the adapter's OnItemChildClickListener together
        // with the row position.
        helper.addOnClickListener(R.id.tvCancelCooling);
    }
}
