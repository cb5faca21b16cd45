/*
 * One spec with its id, its name and a list of values, each a value id with a name; specValueList
 * may be null or empty.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02GoodsManagerSPECBean {

    public int specId;
    public String specName;
    public List<SpecValueListBean> specValueList;

    public static class SpecValueListBean {

        public int specValueId;
        public String specValueName;
    }
}
