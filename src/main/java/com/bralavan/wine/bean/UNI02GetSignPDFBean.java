/*
 * Response whose body holds a pdfUrl and a data string; id, code, message and success are typed
 * Object, so a value of any type fits.
 */
package com.bralavan.wine.bean;

public class UNI02GetSignPDFBean {

    public int code;
    public String msg;
    public boolean success;
    public BodyBean body;

    public static class BodyBean {

        public Object id;
        public Object code;
        public Object message;
        public Object success;
        public String pdfUrl;
        public String data;
    }
}
