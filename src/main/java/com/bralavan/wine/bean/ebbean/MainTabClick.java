/*
 * Carries one int tab, 0 unless the sender assigns it.
 */
package com.bralavan.wine.bean.ebbean;

public class MainTabClick {
    public int tab;
}
