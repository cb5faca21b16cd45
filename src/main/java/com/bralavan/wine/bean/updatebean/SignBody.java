/*
 * Carries a sign-in date and an encryption string as public fields.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

public class SignBody implements Serializable {

    public String currentDate;   //签到日期
    public String encryption;    //加密串

}
