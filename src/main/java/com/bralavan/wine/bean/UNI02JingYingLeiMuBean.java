/*
 * Returns a code plus a list of categories, each with an id and a name. The fields have getters
 * only, so deserialization sets them, and a missing body stays null.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//经营类目: 某一类目的下级类目
public class UNI02JingYingLeiMuBean implements Serializable {

    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {

        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
