/*
 * Response envelope whose body holds a list of share records, each with three counts, status and
 * user type names, and a creation time as text.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//我的份额记录
public class MyRecordBean implements Serializable {

    public BodyBean body;
    public int code;
    public String msg;

    public static class BodyBean implements Serializable {

        public List<DataBean> data;

        public static class DataBean implements Serializable {

            /**
             * These counts are boxed Integer, so any may be null, and unboxing a null one throws
             * NullPointerException.
             */
            public Integer ShareNum;
            public Integer UsableNum;
            public Integer GetNum;
            public String ShareStatusTypeName;
            public String ShareUserTypeName;
            public String CreatedOn;
        }
    }
}
