package com.bralavan.wine.bean.updatebean;

/**
 * Sent by field name, so renaming a field changes the key that goes out.
 */
public class TaskEventBody {

    public String currentDate;   //签到日期
    public String encryption;    //加密串
    public String adsId;         //任务id
    public String adsType;       //任务类型
    public String taskType;      //子任务类型

}
