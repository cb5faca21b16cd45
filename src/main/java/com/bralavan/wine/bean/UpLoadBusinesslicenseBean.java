/*
 * Answers a licence upload with what was read from the licence. The result sits at body.data, in
 * the same nesting as the saved-licence answer: whether it is the member's own, its type text, the
 * company name, the credit code and the legal person.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//营业执照识别结果
public class UpLoadBusinesslicenseBean implements Serializable {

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

        public static class DataBean implements Serializable {

            /** the licence is the member's own */
            private boolean isSelf;
            /** e.g. contains "公司" for a company */
            private String type;
            private String companyName;
            private String creditCode;
            private String legalPerson;

            /**
             * The boolean field isSelf gets the getter isIsSelf. When the key is absent it reads
             * false, the same as a licence that is not the member's own.
             */
            public boolean isIsSelf() {
                return isSelf;
            }

            public String getType() {
                return type;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public String getLegalPerson() {
                return legalPerson;
            }
        }
    }
}
