/*
 * One gender option for a picker; the constructor sets all three fields, and isSelect marks the
 * current choice.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//性别选项: sexDes 1 男, 2 女, 0 保密
public class SexSelectBean implements Serializable {

    public boolean isSelect;
    public int sexDes;
    public String sexName;

    public SexSelectBean(boolean isSelect, int sexDes, String sexName) {
        this.isSelect = isSelect;
        this.sexDes = sexDes;
        this.sexName = sexName;
    }
}
