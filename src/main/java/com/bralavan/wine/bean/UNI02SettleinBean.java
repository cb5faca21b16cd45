/*
 * Models the response that returns a store's join-in data. A code/msg/success envelope wraps a
 * body with its own loosely typed code, success, id and message, plus a data object. That data
 * groups a joinAgreement article, a storeJoinin application record and a storeCertificate of
 * company, legal, bank and tax details. It also holds a list of bound categories and the same
 * category choice again, encoded as a JSON string. The outer envelope uses primitives, so unlike
 * the nested Object fields it cannot carry null.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02SettleinBean
{


    /**
     * code : 1
     * msg : 操作成功
     * body : {"code":null,"success":null,"id":null,"message":null,"data":{...}}
     * success : true
     */

    public int code;
    public String msg;
    public BodyBean body;
    /**
     * A primitive boolean cannot hold null; it stays false when never set, so false does not prove
     * the response said false.
     */
    public boolean success;

    public static class BodyBean
    {
        /**
         * code : null
         * success : null
         * id : null
         * message : null
         * data : {"joinAgreement":{...},"storeJoinin":{...},"ensureStatus":0,"storeCertificate":{...},"storeBindCategoryList":[...],"storeBindCategoryJson":"{\"1189\":[1204,1190,1191,1192,1207]}"}
         */

        public Object code;
        public Object success;
        public Object id;
        public Object message;
        public DataBean data;

        public static class DataBean
        {

            /**
             * joinAgreement : {"articleId":0,"categoryId":0,"categoryTitle":"入驻协议","title":"平台用户协议","content":null,"sort":0,"allowDelete":0,"url":"/bbc-wap/pages/user/agreement?type=platform","imageName":null,"imageUrl":null,"createTime":null,"floristId":0}
             * storeJoinin : {"sellerId":65,"sellerName":"","storeName":"","joininYear":0,"joininMessage":null,"joininSubmitTime":"2024-12-11 14:21:16","ensureStatus":"0","state":0,"allowForeignGoods":0,"classId":0,"gradeId":0,"payingAmount":0,"payingCertificate":null,"payingCertificateExp":null,"payingCertificateUrl":null,"vMobile":"","vName":"","vInviteId":169015,"vNumRate":1,"phone":"","pcUrl":null}
             * ensureStatus : 0
             * storeCertificate : {...}
             * storeBindCategoryList : [{"storeId":0,"categoryId":0,"categoryId1":1024,"categoryId2":1189,"categoryId3":1204,"categoryName1":"白酒","categoryName2":"四川","categoryName3":"小麴酒","bindState":0,"bindId":0,"commissionRate":5},{"storeId":0,"categoryId":0,"categoryId1":1024,"categoryId2":1189,"categoryId3":1190,"categoryName1":"白酒","categoryName2":"四川","categoryName3":"浓香型","bindState":0,"bindId":0,"commissionRate":5},{"storeId":0,"categoryId":0,"categoryId1":1024,"categoryId2":1189,"categoryId3":1191,"categoryName1":"白酒","categoryName2":"四川","categoryName3":"酱香型","bindState":0,"bindId":0,"commissionRate":5},{"storeId":0,"categoryId":0,"categoryId1":1024,"categoryId2":1189,"categoryId3":1192,"categoryName1":"白酒","categoryName2":"四川","categoryName3":"清香型","bindState":0,"bindId":0,"commissionRate":5},{"storeId":0,"categoryId":0,"categoryId1":1024,"categoryId2":1189,"categoryId3":1207,"categoryName1":"白酒","categoryName2":"四川","categoryName3":"兼香型","bindState":0,"bindId":0,"commissionRate":5}]
             * storeBindCategoryJson : {"1189":[1204,1190,1191,1192,1207]}
             */


            public JoinAgreementBean joinAgreement;
            public StoreJoininBean storeJoinin;
            /**
             * This top-level ensureStatus is an int, while StoreJoininBean.ensureStatus is a
             * String; the sample has 0 here and "0" there. Compare them after converting one side,
             * because equals between an Integer and a String is always false.
             */
            public int ensureStatus;
            public StoreCertificateBean storeCertificate;
            /**
             * Each entry names a three-level category path. In the sample, all five entries share
             * categoryId1 1024 and categoryId2 1189 and differ only in categoryId3.
             */
            public List<StoreBindCategoryListBean> storeBindCategoryList;
            /**
             * Holds a JSON object as plain text, keyed by the categoryId2 value with an array of
             * categoryId3 values. The sample {"1189":[1204,1190,1191,1192,1207]} lists the same
             * five third-level ids as storeBindCategoryList, in the same order. It must be parsed
             * separately before it can be used as a map.
             */
            public String storeBindCategoryJson;

            /**
             * Article record; url is a relative path. content, imageName, imageUrl and createTime
             * are null in the sample, so code reading them must allow null strings.
             */
            public static class JoinAgreementBean
            {
                /**
                 * articleId : 0
                 * categoryId : 0
                 * categoryTitle : 入驻协议
                 * title : 平台用户协议
                 * content : null
                 * sort : 0
                 * allowDelete : 0
                 * url : /bbc-wap/pages/user/agreement?type=platform
                 * imageName : null
                 * imageUrl : null
                 * createTime : null
                 * floristId : 0
                 */

                public int articleId;
                public int categoryId;
                public String categoryTitle;
                public String title;
                public String content;
                public int sort;
                public int allowDelete;
                public String url;
                public String imageName;
                public String imageUrl;
                public String createTime;
                public int floristId;
            }

            /**
             * Join-in application record. joininSubmitTime is kept as an unparsed date-time
             * string. The several empty strings in the sample, such as sellerName, storeName and
             * phone, mean blank text is a normal value here, not only null.
             */
            public static class StoreJoininBean
            {
                /**
                 * sellerId : 65
                 * sellerName :
                 * storeName :
                 * joininYear : 0
                 * joininMessage : null
                 * joininSubmitTime : 2024-12-11 14:21:16
                 * ensureStatus : 0
                 * state : 0
                 * allowForeignGoods : 0
                 * classId : 0
                 * gradeId : 0
                 * payingAmount : 0
                 * payingCertificate : null
                 * payingCertificateExp : null
                 * payingCertificateUrl : null
                 * vMobile :
                 * vName :
                 * vInviteId : 169015
                 * vNumRate : 1
                 * phone :
                 * pcUrl : null
                 */

                public int sellerId;
                public String sellerName;
                public String storeName;
                public int joininYear;
                public String joininMessage;
                public String joininSubmitTime;
                public String ensureStatus;
                public int state;
                public int allowForeignGoods;
                public int classId;
                public int gradeId;
                /**
                 * payingAmount is an int, so it holds whole numbers only.
                 */
                public int payingAmount;
                public String payingCertificate;
                public String payingCertificateExp;
                public String payingCertificateUrl;
                public String vMobile;
                public String vName;
                public int vInviteId;
                /**
                 * vNumRate is a double, although the sample value is 1.
                 */
                public double vNumRate;
                public String phone;
                public String pcUrl;
            }

            /**
             * Company, legal, licence, bank, settlement-bank and tax details. Fields that are null
             * in the sample are mostly typed Object and carry no declared type, so callers must
             * check the runtime type before casting. The String fields hold empty strings in the
             * sample rather than null.
             */
            public static class StoreCertificateBean
            {
                /**
                 * sellerId : 0
                 * sellerName : null
                 * companyName : null
                 * businessLicenceNumber :
                 * companyPhone :
                 * businessSphere : 五
                 * companyAddressId : 0
                 * companyAddress : null
                 * companyAddressDetail : null
                 * companyRegisteredCapital : 0
                 * contactsName :
                 * contactsPhone :
                 * contactsEmail : null
                 * businessLicenceImage :
                 * businessLicenceImageUrl :
                 * legalName :
                 * legalCode : null
                 * legalEffectTime : null
                 * legalOverdueTime : null
                 * legalImage : null
                 * legalImageUrl :
                 * registerTime : null
                 * licenceEffectTime : null
                 * licenceOverdueTime : null
                 * companyEmployeeCount : 1
                 * bankAccountName : null
                 * bankAccountNumber : null
                 * bankName : null
                 * bankCode : null
                 * bankAddress : null
                 * bankLicenceImage : null
                 * bankLicenceImageUrl :
                 * settlementBankAccountName : null
                 * settlementBankAccountNumber : null
                 * settlementBankName : null
                 * settlementBankCode : null
                 * settlementBankAddress : null
                 * addressDetail : null
                 * taxRegistrationImage : null
                 * taxRegistrationImageUrl :
                 * taxpayerId : null
                 * taxRegistrationCertificate : null
                 * authorizationFiles : null
                 * authorizationFilesList : null
                 * wechatCode : null
                 * tmpModify : null
                 */

                public int sellerId;
                public String sellerName;
                public String companyName;
                public String businessLicenceNumber;
                public String companyPhone;
                public String businessSphere;
                public int companyAddressId;
                public Object companyAddress;
                public Object companyAddressDetail;
                /**
                 * companyRegisteredCapital and companyEmployeeCount are ints that default to 0
                 * when never set. A 0 here cannot be told apart from an unset value.
                 */
                public int companyRegisteredCapital;
                public String contactsName;
                public String contactsPhone;
                public Object contactsEmail;
                public String businessLicenceImage;
                public String businessLicenceImageUrl;
                public String legalName;
                public Object legalCode;
                public Object legalEffectTime;
                public Object legalOverdueTime;
                public Object legalImage;
                public String legalImageUrl;
                public Object registerTime;
                public Object licenceEffectTime;
                public Object licenceOverdueTime;
                public int companyEmployeeCount;
                public Object bankAccountName;
                public Object bankAccountNumber;
                public Object bankName;
                public Object bankCode;
                public String bankAddress;
                public Object bankLicenceImage;
                public String bankLicenceImageUrl;
                public Object settlementBankAccountName;
                public Object settlementBankAccountNumber;
                public Object settlementBankName;
                public Object settlementBankCode;
                public Object settlementBankAddress;
                public String addressDetail;
                public Object taxRegistrationImage;
                public String taxRegistrationImageUrl;
                public Object taxpayerId;
                public Object taxRegistrationCertificate;
                public Object authorizationFiles;
                /**
                 * authorizationFilesList is a list of strings that sits beside the Object-typed
                 * authorizationFiles. Both are null in the sample, so a null check is needed
                 * before iterating.
                 */
                public List<String> authorizationFilesList;
                public Object wechatCode;
                public Object tmpModify;
            }

            /**
             * One bound category with ids and names for all three levels. In the sample, storeId,
             * categoryId, bindState and bindId are 0 and commissionRate is 5 for every entry.
             */
            public static class StoreBindCategoryListBean
            {

                /**
                 * storeId : 0
                 * categoryId : 0
                 * categoryId1 : 1024
                 * categoryId2 : 1189
                 * categoryId3 : 1204
                 * categoryName1 : 白酒
                 * categoryName2 : 四川
                 * categoryName3 : 小麴酒
                 * bindState : 0
                 * bindId : 0
                 * commissionRate : 5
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
                public int bindId;
                /**
                 * An int, so the commission rate can only be a whole number.
                 */
                public int commissionRate;
            }
        }
    }
}
