/*
 * Callbacks a merchant screen implements to receive a label selection with its filter data, label
 * changes and a request to open the drawer.
 */
package com.bralavan.wine.ui.merchant

import com.bralavan.wine.bean.MyLabel
import com.bralavan.wine.ui.search.storesort.FilterData
import java.util.ArrayList

interface MerchantListener {
    fun onSelectLabel(selectData: FilterData, selectedLabels: ArrayList<MyLabel>)

    fun onChangeLabel(selectedLabels: ArrayList<MyLabel>)

    fun openDrawerLayout()
}
