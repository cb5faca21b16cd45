package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.getMsgList: one page of the member's messages of a type (MsgListActivity).
 */
public class MsgListResponse implements Serializable {
    public java.util.List<Msg> list;
    public boolean hasMore;

    public static class Msg implements Serializable {
        public String title, content, createTime;
    }
}
