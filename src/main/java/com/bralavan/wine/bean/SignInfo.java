package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//签到信息: 连续签到天数、今日是否已签到、本周每日签到状态
public class SignInfo implements Serializable {

    private Integer consecutiveSignDay;
    private Boolean todaySignInFlag;
    private List<Boolean> signInStatusList;

    public Integer getConsecutiveSignDay() {
        return consecutiveSignDay;
    }

    /**
     * Null when the server leaves the flag out; callers that unbox it expect it to be sent.
     */
    public Boolean getTodaySignInFlag() {
        return todaySignInFlag;
    }

    public List<Boolean> getSignInStatusList() {
        return signInStatusList;
    }
}
