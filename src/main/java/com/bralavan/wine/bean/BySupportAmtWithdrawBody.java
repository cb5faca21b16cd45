package com.bralavan.wine.bean;

import java.io.Serializable;

//货款提现
public class BySupportAmtWithdrawBody implements Serializable {

    /** id of the chosen bank card */
    public String merDrawId;
    public int serviceId;
    public String pwd;
}
