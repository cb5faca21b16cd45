/*
 * Holds one bank card and accepts either lowercase or capitalized JSON keys for several fields.
 */
package com.bralavan.wine.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankCard implements Serializable {

    /**
     * Gson writes the value name and, when reading, accepts either the value or the alternate key.
     */
    @SerializedName(value = "bank", alternate = "Bank")
    public String bank;
    @SerializedName(value = "bankAccount", alternate = "BankAccount")
    public String bankAccount;
    @SerializedName(value = "bankPic", alternate = "BankPic")
    public String bankPic;
    @SerializedName(value = "id", alternate = "DrawId")
    public String id;
    public int BankType;
    public String DrawName;
    public String City;
    public String Province;
    /**
     * Named defaultX because default is a Java keyword; it reads from defaultX, default or
     * IsDefault and stays false when none is present.
     */
    @SerializedName(value = "defaultX", alternate = {"default", "IsDefault"})
    public boolean defaultX;
}
