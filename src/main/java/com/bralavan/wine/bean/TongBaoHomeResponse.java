package com.bralavan.wine.bean;

import java.io.Serializable;

//通宝账户首页: 会员和余额
public class TongBaoHomeResponse implements Serializable {

    public MemberBean member;
    public BalanceBean balance;

    public static class MemberBean implements Serializable {

        public String avatar;
        public String memberName;
        public String bralavanUserId;
        /** empty until a phone is bound; the screens test it before the data arrives */
        public String mobile = "";
        /** the account is activated */
        public boolean activity;

        public boolean isActivity() {
            return activity;
        }
    }

    /** amounts as decimal strings */
    public static class BalanceBean implements Serializable {

        public String balance;
        public String consumeBalance;
        public String incomeBalance;
    }
}
