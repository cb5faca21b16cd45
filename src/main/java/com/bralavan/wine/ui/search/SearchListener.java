/*
 * Single callback receiving the text a search should run with.
 */
package com.bralavan.wine.ui.search;

public interface SearchListener {
    void onSearch(String searchContent);
}
