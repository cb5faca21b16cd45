/*
 * Callback that hands back the list of chosen Coupons1819 vouchers.
 */
package com.bralavan.wine.ui.ordercommit.coupon1819

import com.bralavan.wine.bean.Coupons1819

interface OnSelected1819CouponsListener {
    fun onSelected1819Coupons(mSelectedCoupons: ArrayList<Coupons1819.VoucherOutListBean>)
}
