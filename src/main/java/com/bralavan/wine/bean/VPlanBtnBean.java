package com.bralavan.wine.bean;

public class VPlanBtnBean
{

    /**
     * code : 1
     * msg : 操作成功
     * body : {"btn":"N","pdfUrl":null}
     * success : true
     */

    public Integer code;
    public String msg;
    public BodyBean body;
    public Boolean success;


    /**
     * btn is a text flag, "N" in the sample. pdfUrl can be null.
     */
    public static class BodyBean
    {
        /**
         * btn : N
         * pdfUrl : null
         */

        public String btn;
        public String pdfUrl;
    }
}
