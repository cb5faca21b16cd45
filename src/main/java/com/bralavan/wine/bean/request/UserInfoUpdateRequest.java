/*
 * Holds avatar, name and introduction strings plus an int memberSex for one update.
 */
package com.bralavan.wine.bean.request;

public class UserInfoUpdateRequest {
    public String avatar;
    public String trueName;
    public String memeberName;
    public int memberSex;
    public String introduction;

}
