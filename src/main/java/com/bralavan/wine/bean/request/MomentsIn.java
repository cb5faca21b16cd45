/*
 * Holds a list of image strings plus content, address and title text.
 */
package com.bralavan.wine.bean.request;

import java.util.List;

public class MomentsIn {
    public List<String> images;
    public String content;
    public String address;
    public String title;



}
