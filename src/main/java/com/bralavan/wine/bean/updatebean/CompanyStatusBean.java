package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * The state of the member's company upgrade, as CompanyUpgradesActivity takes it: 0 in review,
 * -1 rejected, 1 passed.
 */
public class CompanyStatusBean implements Serializable {
    public int status;
}
