package com.bralavan.wine.bean;

import java.io.Serializable;

//地区信息
public class AddressInfoBean implements Serializable {

    public static class AddressInfoItem implements Serializable {
        public int areaId;
        public String areaName;
    }
}
