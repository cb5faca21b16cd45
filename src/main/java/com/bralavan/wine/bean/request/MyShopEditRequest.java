/*
 * Holds a logo string, two image lists, a phone number and a double fallBackProfit.
 */
package com.bralavan.wine.bean.request;

import java.util.List;

public class MyShopEditRequest {
    public String logo;
    public List<String> avatar;
    public List<String> envImg;
    public String phone;
    public double fallBackProfit;
}
