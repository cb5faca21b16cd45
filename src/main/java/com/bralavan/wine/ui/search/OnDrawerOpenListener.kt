/*
 * Callbacks to open the drawer layout and report a selected FilterData label.
 */
package com.bralavan.wine.ui.search

import com.bralavan.wine.ui.search.storesort.FilterData

interface OnDrawerOpenListener {
    fun openDrawerLayout()
    fun onSelectLabel(filterData: FilterData)
}
