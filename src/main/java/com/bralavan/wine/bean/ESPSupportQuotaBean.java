/*
 * Holds one page of support-quota records inside the usual code, success and message envelope. The
 * body carries the paging counters next to the data list, and each record holds its monthly
 * amounts, state and PDF links.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

//支撑额度判断的bean类
public class ESPSupportQuotaBean implements Serializable {

    public BodyBean body;
    public Boolean success;
    public Integer code;
    public String msg;

    public static class BodyBean implements Serializable{

        public Integer pageSize;
        public Integer pageIndex;
        public Integer totalPages;
        public Integer totalCount;
        public Boolean hasPreviousPage;
        public Boolean hasNextPage;
        public List<DataBean> data;

        public static class DataBean implements Serializable {

            public Integer Id;
            public String Tj_Mon;
            public String StateName;
            public String Remark;
            public Integer State;
            public BigDecimal Amt;
            public BigDecimal Amt_Ok;
            public BigDecimal ShopV;
            public BigDecimal ShopKpi;
            public String ShowPdfUrl;
            /**
             * ShowPdfUrl is a String, but this field and UserPdfUrl are typed Object, so readers
             * must check the runtime type before treating them as text.
             */
            public Object PlatFormPdfUrl;
            public Object UserPdfUrl;

        }
    }
}
