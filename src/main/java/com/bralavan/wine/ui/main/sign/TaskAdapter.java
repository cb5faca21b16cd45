/*
 * Renders each MyTaskInfo row with an icon chosen by task type, a name with progress, a revenue
 * line and an action button. The button's text, colours and clickability depend on the task state.
 * Only state 1 registers the button as a child click target, and that is what lets SignActivity's
 * listener claim a bonus.
 */
package com.bralavan.wine.ui.main.sign;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.updatebean.MyTaskInfo;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<MyTaskInfo, BaseViewHolder> {


    public TaskAdapter(List<MyTaskInfo> data) {
        super(R.layout.item_task_task, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskInfo item) {
        helper
                .setBackgroundRes(R.id.ivTask, getTaskIcon(item.getTaskType()))
                .setText(R.id.tvTaskName, String.format("%s(%s/%s)", item.getTaskDesc(),item.getCurrentFrequency(),item.getFrequency()))
                .setText(R.id.tvTaskValue, String.format("收益+%s%s",item.getRevenueValue(),item.getRevenueTypeText()));


        TextView tvTaskHandler = helper.getView(R.id.tvTaskHandler);

        // Holders are reused, so a state other than 0, 1 or 2 leaves the button's text and colours
        // as they were from the last row bound to this holder.
        switch (item.getTaskState()) {
            case 0:
                //已领取
                tvTaskHandler.setText("已领取");
                tvTaskHandler.setTextColor(mContext.getResources().getColor(R.color.tv_66));
                tvTaskHandler.setBackgroundResource(R.drawable.shape_task_handler_no);
                break;
            case 1:
                //立即领取
                tvTaskHandler.setText("立即领取");
                tvTaskHandler.setTextColor(mContext.getResources().getColor(R.color.white));
                tvTaskHandler.setBackgroundResource(R.drawable.shape_task_handler);
                helper.addOnClickListener(R.id.tvTaskHandler);
                break;

            case 2:
                //待完成
                tvTaskHandler.setText("待完成");
                tvTaskHandler.setTextColor(mContext.getResources().getColor(R.color.white));
                tvTaskHandler.setBackgroundResource(R.drawable.shape_task_handler);
                break;
        }
    }

    /**
     * 任务icon
     *
     * @param taskType {@link TaskEventUtils.TaskType}
     */
    private int getTaskIcon(String taskType) {
        // Switching on a String throws on a null taskType. Unknown type codes fall back to the
        // first task icon.
        switch (taskType) {
            case TaskEventUtils.TaskType.Task_Login:
                return R.mipmap.ic_task1;
            case TaskEventUtils.TaskType.Task_Share:
                return R.mipmap.ic_task2;
            case TaskEventUtils.TaskType.Task_Buy:
                return R.mipmap.ic_task3;
            case TaskEventUtils.TaskType.Task_Sell:
                return R.mipmap.ic_task4;
            case TaskEventUtils.TaskType.Task_Watch_Ads:
                return R.mipmap.ic_task5;

            default:
                return R.mipmap.ic_task1;
        }
    }

}
