/*
 * Callback that reports the picked store voucher, or null, together with its store id.
 */
package com.bralavan.wine.ui.ordercommit.coupons

import com.bralavan.wine.bean.OrderDetailResponse

interface OnSelectedStoreCouponsListener {
    fun onSelectedStoreCoupon(voucherBean: OrderDetailResponse.VoucherBean?, mStoreId: Int?)
}
