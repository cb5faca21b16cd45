package com.bralavan.wine.bean;

import java.io.Serializable;

//链接人信息; body.success tells whether the link person may be changed
public class ChangeLianJieRenBean implements Serializable {

    public BodyBean body;

    public static class BodyBean implements Serializable {
        public boolean success;
        public DataBean data;
    }

    public static class DataBean implements Serializable {
        public String InviterName;
        public String Username;
        public int UserId;
        public int memberId;
    }
}
