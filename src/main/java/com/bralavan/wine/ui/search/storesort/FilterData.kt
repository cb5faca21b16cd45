/*
 * Carries the filter panel's typed bounds and selected label ids to the drawer listener.
 */
package com.bralavan.wine.ui.search.storesort

data class FilterData(
        val lowestPrice : String? = "",
        val highestPrice : String? = "",
        val lowestv : String? = "",
        val highestv : String? = "",
        var labelIds: java.util.ArrayList<Int>
)
