package com.bralavan.wine.ui.ordercommit.invoice

import com.bralavan.wine.bean.ShopCartInvoiceBean

/**
 * The checkout host of the invoice sheet: gets the invoice that the member confirmed.
 */
interface OnInvoiceConfirmListener {
    fun onInvoiceConfirm(invoiceBean: ShopCartInvoiceBean)
}
