/*
 * Models a store settings response, whose body pairs a store record with its list of bound
 * categories. The store record mixes profile strings (name, logo, banner, theme, working time,
 * commitments, after-sales) with credit ratings, counters and ints used as flags. It also carries
 * decoration settings, company location fields and billing-cycle data. Each category entry gives a
 * three-level path with names, a bind state and a commission rate.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02StoreSettingBean
{

    /**
     * code : 1
     * msg : 操作成功
     * body : {"store":{...},"storeBindCategoryList":[...]}
     * success : true
     */

    public int code;
    public String msg;
    public BodyBean body;
    public boolean success;

    public static class BodyBean
    {
        /**
         * store : {...}
         * storeBindCategoryList : [{"storeId":635433,"categoryId":1189,"categoryId1":1,"categoryId2":1189,"categoryId3":0,"categoryName1":"白酒","categoryName2":"四川","categoryName3":null,"bindState":1,"bindId":1438,"commissionRate":0},{"storeId":635433,"categoryId":1190,"categoryId1":1,"categoryId2":1189,"categoryId3":1190,"categoryName1":"白酒","categoryName2":"四川","categoryName3":"浓香型","bindState":1,"bindId":1439,"commissionRate":0},{"storeId":635433,"categoryId":1191,"categoryId1":1,"categoryId2":1189,"categoryId3":1191,"categoryName1":"白酒","categoryName2":"四川","categoryName3":"酱香型","bindState":1,"bindId":1440,"commissionRate":0}]
         */

        public StoreBean store;
        /**
         * In the sample, the first entry binds a second-level category: categoryId equals
         * categoryId2 (1189), categoryId3 is 0 and categoryName3 is null. The next two bind
         * third-level categories, where categoryId equals categoryId3 (1190 and 1191).
         */
        public List<StoreBindCategoryListBean> storeBindCategoryList;

        /**
         * Store profile record. Times such as storeCreateTime stay as unparsed strings.
         */
        public static class StoreBean
        {
            /**
             * storeId : 635433
             * storeName :
             * sellerId : 41
             * sellerName :
             * memberId : 68
             * storeLogo :
             * storeAvatar :
             * storeBanner :
             * decorationColor : ffffff
             * storeCreateTime : 2023-07-26 15:25:31
             * storePhone :
             * storeSeoKeywords :
             * storeSeoDescription :
             * storeStartTime : null
             * storeEndTime : null
             * storeAddress :
             * storeZy : 水果零嘴
             * state : 1
             * storeSales : 0
             * storeCollect : 0
             * storeServicecredit : 0
             * storeDesccredit : 0
             * storeDeliverycredit : 0
             * gradeId : 1
             * memberName : null
             * classId : 1
             * className : null
             * stockId : 0
             * guaranteeMemberId : 0
             * agentToken : null
             * shipAreas : null
             * shipCompany : null
             * shipAreasName : null
             * decorationState : 0
             * storeTheme : null
             * storeWorkingtime : null
             * storeCommitment : null
             * storeAftersales : null
             * decorationOnly : 0
             * decorationId : 26
             * vstore : false
             * storeLogoUrl :
             * storeAvatarUrl :
             * storeBannerUrl :
             * signUrl :
             * storePresales : null
             * hasBusinessLicence : 0
             * hasFoodCirculationPermit : 0
             * allowForeignGoods : 0
             * isOwnShop : 0
             * isRecommend : 0
             * bralavanUserId : 236243
             * vNumRate : 1
             * companyName : null
             * billCycle : 0
             * billCycleType : 1
             * billCyleDescription : 每月15日为生效日，次月1日起生效,月固定结算
             */

            public int storeId;
            public String storeName;
            public int sellerId;
            public String sellerName;
            public int memberId;
            public String storeLogo;
            public String storeAvatar;
            public String storeBanner;
            /**
             * Six hex digits with no leading #, as in the sample ffffff.
             */
            public String decorationColor;
            public String storeCreateTime;
            public String storePhone;
            public String storeSeoKeywords;
            public String storeSeoDescription;
            /**
             * Typed Object because the sample value is null; check its runtime type before use.
             */
            public Object storeEndTime;
            public String storeAddress;
            public String storeZy;
            public int state;
            public int storeSales;
            public int storeCollect;
            /**
             * The three credit ratings are ints and are 0 in the sample, so they hold whole
             * numbers only.
             */
            public int storeServicecredit;
            public int storeDesccredit;
            public int storeDeliverycredit;
            public int gradeId;
            /**
             * gradeName, and further down companyArea, companyAreaId, companyCity and
             * companyCityId, have no key in the sample. Left unset, they stay null or 0.
             */
            public String gradeName;

            public int classId;
            public Object className;
            public int stockId;
            /**
             * Typed Object although the sample holds the number 0. Callers must check its runtime
             * type before treating it as a number.
             */
            public Object guaranteeMemberId;
            public Object agentToken;
            public Object shipAreas;
            public Object shipCompany;
            public Object shipAreasName;
            public int decorationState;
            public String storeTheme;
            public String storeWorkingtime;
            public String storeCommitment;
            public String storeAftersales;
            public int decorationOnly;
            public int decorationId;
            /**
             * vstore is a primitive boolean, so an unset value reads as false.
             */
            public boolean vstore;
            public String storeLogoUrl;
            public String storeAvatarUrl;
            public String storeBannerUrl;
            public String signUrl;
            public String storePresales;
            public int hasBusinessLicence;
            public int hasFoodCirculationPermit;
            public int allowForeignGoods;
            public int isOwnShop;
            public int isRecommend;
            public int bralavanUserId;
            public int vNumRate;
            public String companyName;
            public String companyArea;
            public int companyAreaId;
            public String companyCity;
            public int companyCityId;
            /**
             * billCycle and billCycleType are plain ints. The sample pairs billCycle 0 and
             * billCycleType 1 with the free-text billCyleDescription.
             */
            public int billCycle;
            public int billCycleType;
            public String billCyleDescription;
        }

        /**
         * bindState is 1 and commissionRate is 0 in every sample entry. categoryName3 can be null
         * when the entry binds a second-level category.
         */
        public static class StoreBindCategoryListBean
        {

            /**
             * storeId : 635433
             * categoryId : 1189
             * categoryId1 : 1
             * categoryId2 : 1189
             * categoryId3 : 0
             * categoryName1 : 白酒
             * categoryName2 : 四川
             * categoryName3 : null
             * bindState : 1
             * bindId : 1438
             * commissionRate : 0
             */

            public int storeId;
            public int categoryId;
            public int categoryId1;
            public int categoryId2;
            public int categoryId3;
            public String categoryName1;
            public String categoryName2;
            public String categoryName3;
            public int bindState;
            public int commissionRate;
        }
    }
}
