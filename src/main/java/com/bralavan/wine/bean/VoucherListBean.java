/*
 * Models a page of vouchers: a pageEntity with paging values and a content text, plus a list of
 * voucher records. Unlike the public-field beans beside it, fields here are private and bound to
 * JSON keys through Gson's SerializedName, with plain getters and setters for access. Every
 * annotation repeats its field's own name, which pins the key, so renaming a Java field leaves the
 * JSON key it maps to unchanged.
 */
package com.bralavan.wine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherListBean {
    /**
     * pageEntity : {"page":1,"pageTotal":0,"total":0,"content":"正在赶来的路上..."}
     * voucherList : [{"voucherId":37372,"storeId":4,"voucherTitle":"测试用代金券 满100","voucherCode":"AS8KNU","voucherStartDate":1647360000,"voucherEndDate":2962556799,"voucherPrice":10,"voucherLimit":100,"voucherStoreId":4,"voucherState":1,"voucherActiveDate":1647139153,"stateDesc":"已领取","voucherSc":"平台商城","storeName":"","timeDesc":"有效期：2022.03.16至2063.10.31"}]
     */

    @SerializedName("pageEntity")
    private PageEntityDTO pageEntity;
    @SerializedName("voucherList")
    private List<com.bralavan.wine.bean.VoucherListDTO> voucherList;

    /**
     * Each accessor in this class only reads or assigns its backing field, with no validation,
     * copying or conversion. The list getter therefore hands out the stored list itself.
     */
    public PageEntityDTO getPageEntity() {
        return pageEntity;
    }

    public void setPageEntity(PageEntityDTO pageEntity) {
        this.pageEntity = pageEntity;
    }

    public List<com.bralavan.wine.bean.VoucherListDTO> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<com.bralavan.wine.bean.VoucherListDTO> voucherList) {
        this.voucherList = voucherList;
    }

    /**
     * Paging state. page is an int, while pageTotal and total are Strings, so numeric comparisons
     * need parsing first and must allow a null string.
     */
    public static class PageEntityDTO {
        /**
         * page : 1
         * pageTotal : 0
         * total : 0
         * content : 正在赶来的路上...
         */

        @SerializedName("page")
        private int page;
        @SerializedName("pageTotal")
        private String pageTotal;
        @SerializedName("total")
        private String total;
        /**
         * In the sample, content holds a text message while the list is empty and total is 0.
         */
        @SerializedName("content")
        private String content;
        /**
         * No key for hasMore appears in the sample, and the class has no setter for it. It is
         * written only through Gson's field binding and stays false when the key is absent.
         */
        @SerializedName("hasMore")
        private boolean hasMore;

        /**
         * Named getHasMore rather than isHasMore. Any code that looks up bean properties by the
         * is-prefix convention will not find it.
         */
        public boolean getHasMore() {
            return hasMore;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(String pageTotal) {
            this.pageTotal = pageTotal;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One voucher record. Ids, dates, price, limit and state are ints, while title, code,
     * stateDesc, voucherSc, storeName and timeDesc are text.
     */
    public static class VoucherListDTO {
        /**
         * voucherId : 37372
         * storeId : 4
         * voucherTitle : 测试用代金券 满100
         * voucherCode : AS8KNU
         * voucherStartDate : 1647360000
         * voucherEndDate : 2962556799
         * voucherPrice : 10
         * voucherLimit : 100
         * voucherStoreId : 4
         * voucherState : 1
         * voucherActiveDate : 1647139153
         * stateDesc : 已领取
         * voucherSc : 平台商城
         * storeName :
         * timeDesc : 有效期：2022.03.16至2063.10.31
         */

        @SerializedName("voucherId")
        private int voucherId;
        /**
         * storeId and voucherStoreId are separate fields, although both are 4 in the sample.
         */
        @SerializedName("storeId")
        private int storeId;
        @SerializedName("voucherTitle")
        private String voucherTitle;
        @SerializedName("voucherCode")
        private String voucherCode;
        /**
         * voucherStartDate, voucherEndDate and voucherActiveDate hold raw int numbers, such as the
         * sample start 1647360000. timeDesc carries the validity range as ready-made text.
         */
        @SerializedName("voucherStartDate")
        private int voucherStartDate;
        @SerializedName("voucherEndDate")
        private int voucherEndDate;
        /**
         * voucherPrice and voucherLimit are ints; the sample pairs price 10 with limit 100.
         */
        @SerializedName("voucherPrice")
        private int voucherPrice;
        @SerializedName("voucherLimit")
        private int voucherLimit;
        @SerializedName("voucherStoreId")
        private int voucherStoreId;
        /**
         * voucherState is a bare int (1 in the sample). The matching text comes separately in
         * stateDesc.
         */
        @SerializedName("voucherState")
        private int voucherState;
        @SerializedName("voucherActiveDate")
        private int voucherActiveDate;
        @SerializedName("stateDesc")
        private String stateDesc;
        @SerializedName("voucherSc")
        private String voucherSc;
        @SerializedName("storeName")
        private String storeName;
        @SerializedName("timeDesc")
        private String timeDesc;

        public int getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(int voucherId) {
            this.voucherId = voucherId;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getVoucherTitle() {
            return voucherTitle;
        }

        public void setVoucherTitle(String voucherTitle) {
            this.voucherTitle = voucherTitle;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public void setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public int getVoucherStartDate() {
            return voucherStartDate;
        }

        public void setVoucherStartDate(int voucherStartDate) {
            this.voucherStartDate = voucherStartDate;
        }

        public int getVoucherEndDate() {
            return voucherEndDate;
        }

        public void setVoucherEndDate(int voucherEndDate) {
            this.voucherEndDate = voucherEndDate;
        }

        public int getVoucherPrice() {
            return voucherPrice;
        }

        public void setVoucherPrice(int voucherPrice) {
            this.voucherPrice = voucherPrice;
        }

        public int getVoucherLimit() {
            return voucherLimit;
        }

        public void setVoucherLimit(int voucherLimit) {
            this.voucherLimit = voucherLimit;
        }

        public int getVoucherStoreId() {
            return voucherStoreId;
        }

        public void setVoucherStoreId(int voucherStoreId) {
            this.voucherStoreId = voucherStoreId;
        }

        public int getVoucherState() {
            return voucherState;
        }

        public void setVoucherState(int voucherState) {
            this.voucherState = voucherState;
        }

        public int getVoucherActiveDate() {
            return voucherActiveDate;
        }

        public void setVoucherActiveDate(int voucherActiveDate) {
            this.voucherActiveDate = voucherActiveDate;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public String getVoucherSc() {
            return voucherSc;
        }

        public void setVoucherSc(String voucherSc) {
            this.voucherSc = voucherSc;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public void setTimeDesc(String timeDesc) {
            this.timeDesc = timeDesc;
        }
    }
}
