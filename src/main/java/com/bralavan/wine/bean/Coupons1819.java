package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//1819券
public class Coupons1819 extends BaseDataBean implements Serializable {

    public double vGold;
    public List<VoucherOutListBean> voucherOutList;

    public static class VoucherOutListBean implements Serializable {
        public int voucherId;
        public String voucherTitle;
        public String voucherPrice;
        /** the amount the order must reach */
        public double voucherLimit;
        public String voucherStartDate;
        public String voucherEndDate;
        /** the screen's own selection, not sent by the server */
        public boolean isSelected;
    }
}
