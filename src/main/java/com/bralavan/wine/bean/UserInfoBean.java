package com.bralavan.wine.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable
{

    /**
     * realName :
     * memberName :
     * memberId :
     * memberSex :
     * avatar :
     * introduction :
     * trueName :
     * mobile :
     * avatarUrl :
     * isReal :
     * cjrStatus :
     * inviteId :
     * followNum :
     * fansNum :
     * levelPic :
     * userLevel :
     */
    public String realName;
    public String memberName;
    /**
     * memberId, memberSex and the other numeric fields are ints. An absent value reads as 0, the
     * same as an explicit 0.
     */
    public int memberId;
    public int memberSex;
    public String avatar;
    public String introduction;
    public String trueName;
    public String mobile;
    public String avatarUrl;
    public int isReal;
    public int cjrStatus;
    public int inviteId;
    public int followNum;
    public int fansNum;
    public String levelPic;
    public int userLevel;

}
