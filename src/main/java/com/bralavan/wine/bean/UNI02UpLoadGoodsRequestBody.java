/*
 * Request body sending an int goodsState with a list of commonIds, as in the sample 10 with
 * [3122391].
 */
package com.bralavan.wine.bean;

import java.util.List;

public class UNI02UpLoadGoodsRequestBody
{

    /**
     * commonIds : [3122391]
     * goodsState : 10
     */

    public int goodsState;
    public List<Integer> commonIds;
}
