/*
 * Holds only a numeric result code; no message is mapped.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class ChooseGuaranteeResultBean implements Serializable {

    /** 200 on success */
    public int code;
}
