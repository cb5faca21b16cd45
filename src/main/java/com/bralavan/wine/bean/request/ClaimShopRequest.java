/*
 * Groups a shop claim into two nested parts held in plain public fields: MerchantBean with the
 * store's images, name, address, category ids, phone and coordinates, and QualificationBean with
 * owner, identity and license data.
 */
package com.bralavan.wine.bean.request;

import java.util.ArrayList;

public class ClaimShopRequest {
    public MerchantBean merchant;
    // 资质信息
    public QualificationBean qualification;

    public static class MerchantBean {
        public ArrayList<String> avatar;
        public ArrayList<String> envImg;
        public String logo;
        public double fallBackProfit;
        /**
         * 店铺地址
         */
        public String address;
        /**
         * 省、市、区
         */
        public String province;
        public String city;
        public String area;
        /**
         * 店铺名称
         */
        public String name;
        /**
         * The two category levels are long ids rather than ints.
         */
        public long categoryId1;
        public long categoryId2;
        /**
         * 商家电话
         */
        public String phone;
        /**
         * 经纬度
         */
        public double lng;
        public double lat;
    }


    public static class QualificationBean {
        public String guaranteeId;//担保人
        public String ownerName;
        public String idCard;
        /**
         * 营业执照注册号
         */
        public String registryNo;
        public String licenseName;
        public ArrayList<String> licenseImage;
        public ArrayList<String> certificate;

    }
}
