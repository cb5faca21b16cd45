/*
 * Holds the result of a PDF request; in the body, only data is typed, as a String.
 */
package com.bralavan.wine.bean;

public class GetPDFResuleBean {

    public BodyBean body;
    public boolean success;
    public int code;
    public String msg;

    public static class BodyBean {

        public String data;
        /**
         * These fields are typed Object, so callers must check their runtime type before using
         * them.
         */
        public Object code;
        public Object success;
        public Object id;
        public Object message;
    }
}
