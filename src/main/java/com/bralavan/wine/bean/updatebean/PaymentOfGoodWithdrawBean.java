package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;
import java.util.List;

//货款提现记录 (分页)
public class PaymentOfGoodWithdrawBean implements Serializable {

    public List<ListDTO> list;

    public static class ListDTO implements Serializable {

        public int id;
        public double settAmt;
        /** yyyy-MM-dd HH:mm:ss */
        public String applyTime;
        /** -1 and 4 are refusals, explained by remark */
        public int state;
        public String stateName;
        public String remark;
    }
}
