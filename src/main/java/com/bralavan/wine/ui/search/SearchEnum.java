/*
 * Kinds of search page a SearchFragment is created for.
 */
package com.bralavan.wine.ui.search;

public enum SearchEnum {
	goods,
	secondHand,
	store
}
