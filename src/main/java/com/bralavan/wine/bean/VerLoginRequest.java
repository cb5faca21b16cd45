/*
 * Login request with a code string, a mobile string and a nested ThirdPardLogin object.
 */
package com.bralavan.wine.bean;

public class VerLoginRequest
{

    /**
     * code :
     * mobile :
     * wx : {"encryptedData":"加密数据","iv":"加密算法的初始向量","code":"code码"}
     */

    public String code;
    public String mobile;
    public ThirdPardLogin wx;


}
