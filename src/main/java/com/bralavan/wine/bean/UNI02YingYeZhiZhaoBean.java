/*
 * Reads back licence data saved earlier. The data sits two levels down as body.data, so a reader
 * walks getBody().getData() and must guard each step against null.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//已填的营业执照信息
public class UNI02YingYeZhiZhaoBean implements Serializable {

    /**
     * code is a primitive int, so it reads 0 when absent.
     */
    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * DataBean holds the company name, the licence number, the person's name and two picture
         * urls, all kept as strings as sent.
         */
        public static class DataBean implements Serializable {

            private String companyName;
            private String businessLic;
            private String realName;
            private String businessLicPic;
            private String authPic;

            public String getCompanyName() {
                return companyName;
            }

            public String getBusinessLic() {
                return businessLic;
            }

            public String getRealName() {
                return realName;
            }

            public String getBusinessLicPic() {
                return businessLicPic;
            }

            public String getAuthPic() {
                return authPic;
            }
        }
    }
}
