/*
 * Holds one page of withdrawal records: the paging counters total, size, current and pages, the
 * hasPrevious and hasNext flags, and a list of ListDTO rows. All these fields are public, and
 * apart from the list and the strings they are primitive, so an unset number stays 0 and an unset
 * flag stays false.
 */
package com.bralavan.wine.bean.updatebean;

import java.util.List;

public class DepositWithdrawBean {


    /**
     * list : [{"id":6,"trueDeposit":0.01,"stateName":"提现驳回","remark":"123456","rtMon":"2023-04-06 11:43:36","state":30},{"id":3,"trueDeposit":0.01,"stateName":"提现驳回","remark":"0","rtMon":"2023-04-06 11:35:00","state":30},{"id":7,"trueDeposit":0.01,"stateName":"正在提现","remark":"0","rtMon":"2023-04-04 15:35:00","state":10},{"id":4,"trueDeposit":0.01,"stateName":"提现驳回","remark":"0","rtMon":"2023-04-04 10:21:01","state":30}]
     * total : 5
     * size : 10
     * current : 1
     * pages : 1
     * hasPrevious : true
     * hasNext : true
     */

    public int total;
    public int size;
    public int current;
    public int pages;
    public boolean hasPrevious;
    public boolean hasNext;
    public List<ListDTO> list;

    /**
     * Each row pairs a numeric state with stateName display text, and rtMon holds the time as a
     * plain string.
     */
    public static class ListDTO {
        /**
         * id : 6
         * trueDeposit : 0.01
         * stateName : 提现驳回
         * remark : 123456
         * rtMon : 2023-04-06 11:43:36
         * state : 30
         */

        public int id;
        public double trueDeposit;
        public String stateName;
        public String remark;
        public String rtMon;
        public int state;
    }
}
