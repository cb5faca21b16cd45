/*
 * Three strings sent together: the inviter id, a mobile number and a phone code.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//修改链接人
public class ChangeLianJieRenRequestBody implements Serializable {

    public String inviterId;
    public String mobile;
    public String phoneCode;
}
