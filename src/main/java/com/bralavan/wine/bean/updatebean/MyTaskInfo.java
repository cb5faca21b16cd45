/*
 * Holds one task for the task centre: its id, type and description, its progress as the counts
 * currentFrequency and frequency, and its reward as a value with a type text.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

//任务中心的任务; taskState 0 已领取, 1 可领取, 2 待完成
public class MyTaskInfo implements Serializable {

    private Integer id;
    /** one of TaskEventUtils.TaskType */
    private String taskType;
    private String taskDesc;
    private Integer currentFrequency;
    private Integer frequency;
    private String revenueValue;
    private String revenueTypeText;
    /**
     * taskState is a primitive int, so an absent key reads 0 and cannot be told apart from state
     * 0.
     */
    private int taskState;

    public Integer getId() {
        return id;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public Integer getCurrentFrequency() {
        return currentFrequency;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public String getRevenueValue() {
        return revenueValue;
    }

    public String getRevenueTypeText() {
        return revenueTypeText;
    }

    public int getTaskState() {
        return taskState;
    }
}
