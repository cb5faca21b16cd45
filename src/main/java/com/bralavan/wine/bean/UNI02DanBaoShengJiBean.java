/*
 * Response whose body carries its own id, code, message and success, next to a data record holding
 * a user id, name and phone.
 */
package com.bralavan.wine.bean;

public class UNI02DanBaoShengJiBean {

    public int code;
    public String msg;
    public boolean success;
    public BodyBean body;

    public static class BodyBean {

        public DataBean data;
        public int id;
        public Object code;
        public Object message;
        public boolean success;

        public static class DataBean {

            /**
             * Capitalized field names, so a mapper that matches by name fills them only from keys
             * with the same capitals.
             */
            public int UserId;
            public String Username;
            public String Phone;
        }
    }
}
