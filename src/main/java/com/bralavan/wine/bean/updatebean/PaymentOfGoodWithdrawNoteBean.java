/*
 * One page of payment orders, with public fields a deserializer fills directly: order id, settled
 * amount, time added, buyer name and status text.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;
import java.util.List;

//货款订单: 待确认的或全部的 (分页)
public class PaymentOfGoodWithdrawNoteBean implements Serializable {

    public List<ListDTO> list;

    public static class ListDTO implements Serializable {

        public String originId;
        public double settAmt;
        /** yyyy-MM-dd HH:mm:ss */
        public String addTime;
        public String buyerUserName;
        public String statusName;
    }
}
