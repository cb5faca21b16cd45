/*
 * Bundles two ChildrenBean selections with a double named lowestNum.
 */
package com.bralavan.wine.bean.eventbus;

import com.bralavan.wine.bean.ChildrenBean;

public class IndustryBus {
    public ChildrenBean category1;
    public ChildrenBean category2;
    public double lowestNum;
}
