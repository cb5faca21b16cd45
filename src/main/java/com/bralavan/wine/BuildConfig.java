package com.bralavan.wine;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.bralavan.wine";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.003";
  public static final String H5_URL = "http://h5.test.example";
  public static final String IMAGE_URL = "https://pics.example/";
  public static final String HOST_URL = "http://api.test.example";
  public static final String HOST_URL_APPAPI = "http://appapi.test.example";
  public static final String HOST_URL_UAPI = "http://uapi.test.example";
  public static final String HOST_URL_PAYAPI = "http://payapi.test.example";
  public static final String HOST_URL_VSHOP = "http://vshop.test.example";
  public static final String HOST_URL_CERTAPI = "http://certapi.test.example";
  public static final Integer BuildType = -1;

}
