package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//秒杀场次
public class SeckillBean extends BaseErrorBean implements Serializable {

    public List<SeckillScheduleListBean> seckillScheduleList;

    public static class SeckillScheduleListBean implements Serializable {

        public int scheduleId;
        /** 已开抢, 抢购中 or 即将开场 */
        public String scheduleStateText;
        /** yyyy-MM-dd HH:mm:ss */
        public String startTime;
        public String endTime;
        /** the screen's chosen session, not sent by the server */
        public boolean selected;
    }
}
