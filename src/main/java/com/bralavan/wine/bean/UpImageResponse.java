package com.bralavan.wine.bean;

import java.io.Serializable;

public class UpImageResponse implements Serializable
{
    /**
     * name : java-920x920.png
     * size : 20674
     * url : /file/upload/2018/12/24/19817ae6-9725-4b6f-82e0-d941f976a380.png
     * error : error
     * width : width
     * redId : 0
     * isCamera : loading...
     * height : height
     * success : true
     */
    public String name;
    /**
     * size, width, height and success are Strings. Parse size before any arithmetic, and compare
     * success as text.
     */
    public String size;
    public String url;
    public String error;
    public String width;
    public String height;
    public int redId;
    public String success;
    public boolean isCamera;
}
