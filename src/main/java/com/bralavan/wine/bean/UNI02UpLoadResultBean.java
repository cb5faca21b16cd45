/*
 * Models a response whose body carries an id and a data object with UserId, Username, pcUrl and
 * Phone. All three levels implement Serializable, so the whole object graph can be written with
 * Java serialization.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class UNI02UpLoadResultBean implements Serializable
{

    /**
     * code : 1
     * msg : 注册成功
     * body : {"code":null,"success":null,"id":3691,"message":null,"data":{"UserId":605151,"Username":"","pcUrl":"","Phone":""}}
     * success : true
     */

    public int code;
    public String msg;
    public BodyBean body;
    public boolean success;

    public static class BodyBean implements Serializable
    {
        /**
         * code : null
         * success : null
         * id : 3691
         * message : null
         * data : {"UserId":605151,"Username":"","pcUrl":"","Phone":""}
         */

        public Object code;
        /**
         * A primitive boolean cannot hold the null shown in the sample, so it stays false when not
         * set.
         */
        public boolean success;
        public int id;
        public Object message;
        public DataBean data;

        public static class DataBean implements Serializable
        {
            /**
             * UserId : 605151
             * Username :
             * pcUrl :
             * Phone :
             */

            public int UserId;
            public String Username;
            public String pcUrl;
            public String Phone;
        }
    }
}
