/*
 * Four favorite kinds; ordinals run from commodity 0 to article 3.
 */
package com.bralavan.wine.bean.enumbean;

public enum FavoriteState {

    commodity, store, florist, article
}
