/*
 * Request body carrying a single string, the mobile value.
 */
package com.bralavan.wine.bean;

public class VerRequestBody
{


    /**
     * mobile :
     */

    public String mobile;
}
