/*
 * Renders each Boolean sign-in flag as a grid cell; signed and unsigned cells differ in background
 * image and weekday label colour. The label comes from the cell's adapter position, so the order
 * of the list that SignActivity supplies decides which day each flag stands for.
 */
package com.bralavan.wine.ui.main.sign;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {


    public SignAdapter(List<Boolean> data) {
        super(R.layout.item_task_sign, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item) {
        // The flag is unboxed by the conditionals, so a null element throws when its cell is
        // bound.
        helper
                .setBackgroundRes(R.id.root, item ? R.mipmap.bg_task_sign : R.mipmap.bg_task_sign_no)
                .setText(R.id.tvWeek, String.format("周%s", getWeek(helper.getAdapterPosition())))
                .setTextColor(R.id.tvWeek, mContext.getColor(item ? R.color.color_task_sign : R.color.color_task_sign_no))
        ;
    }

    /**
     * Maps positions 0 to 6 to Monday through Sunday. For example, position 2 returns "三", so the
     * label reads "周三"; any position from 7 up falls to the default.
     */
    private String getWeek(int pos) {
        switch (pos) {
            case 0:
                return "一";
            case 1:
                return "二";

            case 2:
                return "三";
            case 3:
                return "四";
            case 4:
                return "五";
            case 5:
                return "六";
            case 6:
                return "日";

            default:
                return "八";
        }

    }

}
