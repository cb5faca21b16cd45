/*
 * A list answer whose body holds one entry per complaint: its state code and name, the complaint
 * text and time, and the goods concerned.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//云仓店铺收到的投诉
public class UNI02ComplaintBean implements Serializable {

    public int code;
    public String msg;
    public List<BodyBean> body;

    public static class BodyBean implements Serializable {

        public int complainId;
        /** 20: the store may appeal */
        public int complainState;
        /**
         * complainStateName is the text for display, while complainState is the code that logic
         * should test.
         */
        public String complainStateName;
        public String accusedName;
        public String accuserContent;
        public String accuserTime;
        public int commonId;
        public String goodsName;
        public String imageSrc;
        public int buyNum;
    }
}
