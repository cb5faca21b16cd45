/*
 * Holds the response that starts a face-recognition check, with its expiry, flow id and links.
 */
package com.bralavan.wine.bean;

public class FaceRecognitionBean {

    public Integer code;
    public Boolean success;
    public String msg;

    public BodyBean body;

    public static class BodyBean {
        public Long expire;
        public String flowId;
        public String authUrl;
        public String originalUrl;
    }
}
