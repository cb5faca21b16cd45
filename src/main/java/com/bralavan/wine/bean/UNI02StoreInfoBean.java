/*
 * Models a store summary response. A code/msg/success envelope wraps a body with store and user
 * ids, name, phone and URL strings, a vNumRate, a sale figure and level data. It also holds
 * per-status order counts: newCount, payCount, waitEvaluationCount, sendCount and refundCount.
 */
package com.bralavan.wine.bean;

public class UNI02StoreInfoBean
{

    /**
     * code : 1
     * msg : 查询成功
     * body : {"storeId":663124,"storeName":"","Username":"","UserId":605123,"Phone":"","vNumRate":1,"sale":2148.8,"storeAvatarUrl":"","levelPic":"","userLevel":0,"redV":0,"categoryId1":0,"pcUrl":"","newCount":5,"payCount":10,"waitEvaluationCount":5,"sendCount":1,"refundCount":5}
     * success : true
     */

    public int code;
    public String msg;
    public BodyBean body;
    public boolean success;

    public static class BodyBean
    {
        /**
         * storeId : 663124
         * storeName :
         * Username :
         * UserId : 605123
         * Phone :
         * vNumRate : 1
         * sale : 2148.8
         * storeAvatarUrl :
         * levelPic :
         * userLevel : 0
         * redV : 0
         * categoryId1 : 0
         * pcUrl :
         * newCount : 5
         * payCount : 10
         * waitEvaluationCount : 5
         * sendCount : 1
         * refundCount : 5
         */

        public int storeId;
        public String storeName;
        /**
         * Username, UserId and Phone keep the capitalised spelling of their sample keys, unlike
         * the other fields.
         */
        public String Username;
        public int UserId;
        public String Phone;
        public double vNumRate;
        /**
         * sale is a double (2148.8 in the sample). It is binary floating point, so sums or
         * comparisons of sale values can show small rounding errors.
         */
        public double sale;
        public String storeAvatarUrl;
        public String levelPic;
        public int userLevel;
        /**
         * redV is a double even though the sample value is 0.
         */
        public double redV;
        public int categoryId1;
        public String pcUrl;
        public int newCount;
        public int payCount;
        public int waitEvaluationCount;
        public int sendCount;
        public int refundCount;

    }
}
