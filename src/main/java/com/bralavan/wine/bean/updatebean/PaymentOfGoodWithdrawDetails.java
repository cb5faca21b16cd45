/*
 * One page of orders from a payment withdrawal, each with its order id, settled amount and time
 * added, plus a total count. Every field is private with only getters, so values come solely from
 * deserialization.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;
import java.util.List;

//一笔货款提现包含的订单 (分页)
public class PaymentOfGoodWithdrawDetails implements Serializable {

    private long total;
    private List<ListDTO> list;

    public long getTotal() {
        return total;
    }

    /**
     * Returns null when the response had no list, so check it before iterating.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO implements Serializable {

        private String originId;
        private double settAmt;
        /** yyyy-MM-dd HH:mm:ss */
        private String addTime;

        public String getOriginId() {
            return originId;
        }

        public double getSettAmt() {
            return settAmt;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
