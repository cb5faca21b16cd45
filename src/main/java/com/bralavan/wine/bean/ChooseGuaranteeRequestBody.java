/*
 * Names the member and carries the decision as a string status value.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//同意或拒绝担保
public class ChooseGuaranteeRequestBody implements Serializable {

    public String memberName;
    /** "1" agree, "3" refuse */
    public String ensureStatus;
}
