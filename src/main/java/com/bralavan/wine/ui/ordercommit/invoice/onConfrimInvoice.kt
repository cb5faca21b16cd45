package com.bralavan.wine.ui.ordercommit.invoice

import com.bralavan.wine.bean.OrderDetailResponse

/**
 * The checkout host of the store coupon sheet: hears which coupon (or none) was picked for a store.
 */
interface onConfrimInvoice {
    fun onSelectedStoreCoupon(voucherBean: OrderDetailResponse.VoucherBean?, storeId: Int?)
}
