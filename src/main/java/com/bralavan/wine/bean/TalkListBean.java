/*
 * Adds a list of talk entries to BaseErrorBean's fields. Each entry holds who spoke, the time,
 * what was said and any proof images.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//协商历史
public class TalkListBean extends BaseErrorBean implements Serializable {

    public List<TalkListEntity> talkList;

    public static class TalkListEntity implements Serializable {

        public String talkUser;
        public String avatar;
        public String talkTime;
        public String talkContent;
        /** image urls joined with commas */
        public String proofUrl;
    }
}
