/*
 * Wraps a single SexSelectBean in a public field with no logic.
 */
package com.bralavan.wine.bean.eventbus;

import com.bralavan.wine.bean.SexSelectBean;

public class UserUpdateSexBus {
    public SexSelectBean sexSelectBean;
}
