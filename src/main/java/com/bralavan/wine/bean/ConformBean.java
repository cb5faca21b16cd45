package com.bralavan.wine.bean;

import java.io.Serializable;

//店铺满减/满送促销规则
public class ConformBean implements Serializable {

    /** the rule as text for the cart, e.g. 满100减10 */
    public String contentCartRule;
}
