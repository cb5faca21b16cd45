/*
 * Holds the response to a send-code request, with status and message inside the body.
 */
package com.bralavan.wine.bean;

public class LianJieRenSendCodeBean {

    public BodyBean body;
    public boolean success;
    public int code;
    public String msg;

    public static class BodyBean {

        public String data;
        public Object code;
        /**
         * Typed boolean and int here, where the PDF result body uses Object for the same names.
         */
        public boolean success;
        public int id;
        public Object message;
    }
}
