/*
 * Holds a list of areas, each reduced to an int id and a display name.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.ArrayList;

//地区信息
public class AddressInfoBean implements Serializable {
    public ArrayList<AddressInfoItem> areaList;

    public static class AddressInfoItem implements Serializable {
        public int areaId;
        public String areaName;
    }
}
