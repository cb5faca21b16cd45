package com.bralavan.wine.bean;

import java.io.Serializable;

public class PostTalkReqeustBody implements Serializable {

    public int complainId;
    public String talkContent;
    /** image keys joined with commas */
    public String proofUrl;
}
