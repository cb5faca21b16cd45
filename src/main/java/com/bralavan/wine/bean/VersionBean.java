/*
 * Serializable holder of a url, synopsis text, an int status and a version string.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class VersionBean implements Serializable
{

    /**
     * url :
     * synopsis :
     * status :
     * version :
     */

    public String url;
    public String synopsis;
    public int status;
    public String version;


}
