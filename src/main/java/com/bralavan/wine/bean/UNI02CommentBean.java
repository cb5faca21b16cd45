/*
 * A list answer whose body has one entry per review: the reviewer, the time, the score, the text,
 * the reviewed goods with its spec, and the image urls.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//云仓店铺收到的评价
public class UNI02CommentBean implements Serializable {

    public int code;
    public String msg;
    public List<BodyBean> body;

    public static class BodyBean implements Serializable {

        public int evaluateId;
        /** contains "new" while the store has not replied */
        public String state;
        public String memberName;
        public String avatarUrl;
        public String evaluateTime;
        /**
         * scores is a float, so a fractional rating is kept as is; a missing score reads 0.
         */
        public float scores;
        public String content;
        public String goodsName;
        public String goodsFullSpecs;
        public List<String> imagesUrlList;
    }
}
