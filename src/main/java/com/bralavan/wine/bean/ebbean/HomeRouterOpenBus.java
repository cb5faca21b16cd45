/*
 * Carries one int type, fixed by its only constructor.
 */
package com.bralavan.wine.bean.ebbean;

public class HomeRouterOpenBus {
    public int type;
    public HomeRouterOpenBus(int type) {
        this.type = type;
    }
}
