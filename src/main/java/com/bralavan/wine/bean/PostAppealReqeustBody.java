package com.bralavan.wine.bean;

import java.io.Serializable;

public class PostAppealReqeustBody implements Serializable {

    public int complainId;
    public String accusedContent;
    /** image keys joined with commas */
    public String accusedImages;
}
