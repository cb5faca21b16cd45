/*
 * Models a response whose body is a JSON array rather than an object. Each element describes one
 * shipping company by id, name, code, letter, url, state and type. In the sample, nine entries
 * carry shipId 5 through 13, each with shipState and shipType 0.
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02ShipCompanyBean
{


    /**
     * code : 1
     * msg : 操作成功
     * body : [{"shipCode":null,"shipId":5,"shipLetter":null,"shipName":"韵达快递","shipState":0,"shipType":0,"shipUrl":null},{"shipCode":null,"shipId":6,"shipLetter":null,"shipName":"圆通速递","shipState":0,"shipType":0,"shipUrl":null},{"shipCode":null,"shipId":7,"shipLetter":null,"shipName":"中通快递","shipState":0,"shipType":0,"shipUrl":null},{"shipCode":null,"shipId":8,"shipLetter":null,"shipName":"申通快递","shipState":0,"shipType":0,"shipUrl":null},{"shipCode":null,"shipId":9,"shipLetter":null,"shipName":"汇通快递","shipState":0,"shipType":0,"shipUrl":null},{"shipCode":null,"shipId":10,"shipLetter":null,"shipName":"速尔快递","shipState":0,"shipType":0,"shipUrl":null},{"shipCode":null,"shipId":11,"shipLetter":null,"shipName":"天天快递","shipState":0,"shipType":0,"shipUrl":null},{"shipCode":null,"shipId":12,"shipLetter":null,"shipName":"EMS快递","shipState":0,"shipType":0,"shipUrl":null},{"shipCode":null,"shipId":13,"shipLetter":null,"shipName":"百世汇通","shipState":0,"shipType":0,"shipUrl":null}]
     * success : true
     */

    public int code;
    public String msg;
    public boolean success;
    /**
     * Callers should null-check before iterating, since a body that is never set stays null.
     */
    public List<BodyBean> body;

    public static class BodyBean
    {


        /**
         * shipCode, shipLetter and shipUrl are null in every sample entry, so code that uses them
         * must handle null.
         */
        public String shipCode;
        public int shipId;
        public String shipLetter;
        public String shipName;
        public int shipState;
        public int shipType;
        public String shipUrl;

    }
}
