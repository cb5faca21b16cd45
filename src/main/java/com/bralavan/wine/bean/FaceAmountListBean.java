/*
 * Holds a list of selectable face-value options inside the usual response envelope.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class FaceAmountListBean {

    public Integer code;

    public Boolean success;

    public String msg;

    public List<BodyBean> body;


    public static class BodyBean{
        /**
         * 面值，单位:分
         */
        public Integer price;

        public String name;

        /**
         * 单位:元
         */
        public String realPrice;

        /**
         * V量
         */
        public String vnum;

        /**
         * Starts false for every new option.
         */
        public boolean isSelect = false;
    }






}
