/*
 * Binds each goods-browse record to an item_goods_browser row. The row shows a fixed label
 * followed by the goods name, with the start of that label tinted by a span, and the price placed
 * in a yuan pattern.
 */
package com.bralavan.wine.ui.mine.footprint

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.wine.R
import com.bralavan.wine.bean.FansFootPrintResponse

class GoodsBrowserAdapter() : BaseQuickAdapter<FansFootPrintResponse.ContentBean.GoodsListBean, BaseViewHolder>(R.layout.item_goods_browser) {

    /**
     * The colour is parsed once, on first use, and reused for every row; the leading FF gives full
     * alpha.
     */
    val color: Int by lazy {
        Color.parseColor("#FFC60005")
    }

    override fun convert(helper: BaseViewHolder, item: FansFootPrintResponse.ContentBean.GoodsListBean?) {

        // A null item skips binding, so the row is left unchanged.
        item?.let {
            val format = String.format("浏览商品 %s", item.goodsName)
            val spannableString = SpannableString(format)
            val foregroundColorSpan = ForegroundColorSpan(color)
            // The span covers indices 0 until 3 of the formatted text. INCLUSIVE_INCLUSIVE would
            // also stretch it over text inserted at either edge.
            spannableString.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            helper.setText(R.id.tv_goodsname, spannableString)
            helper.setText(R.id.tv_price, String.format("￥%s元", item.price))

        }

    }
}
