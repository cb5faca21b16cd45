/*
 * Wraps a ScanResultBean reference, null until the sender assigns one.
 */
package com.bralavan.wine.bean.ebbean;

import com.bralavan.wine.bean.ScanResultBean;

public class InviteRegisterBus {
    public ScanResultBean scanResultBean;
}
