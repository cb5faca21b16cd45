/*
 * Formats doubles with a fixed number of decimals and millisecond timestamps as date strings. It
 * also totals refund or cart lines into a two-decimal price with a currency symbol. Each call
 * creates its own formatter, so calls share no state.
 */
package com.bralavan.wine.utils;

import com.bralavan.wine.bean.OrderListBean;
import com.bralavan.wine.bean.RefundApplyBean;
import com.bralavan.wine.bean.ShopCartBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NumberUtils {
    public static String getTwoNumStr2(double v) {
        // DecimalFormat rounds half-even and uses the default locale's separator: 0.125 gives
        // "0.12", 0.375 gives "0.38".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(v);
    }

    public static String getTwoNumStr1(double v) {
        DecimalFormat df = new DecimalFormat("######0.0");
        return df.format(v);
    }

    public static String getTwoNumStr(double v) {
        // No decimals: 2.5 rounds half-even to "2".
        DecimalFormat df = new DecimalFormat("######0");
        return df.format(v);
    }

    public static String getTime(long time) {
        // The date is formatted in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = millis2Date(time);
        return sdf.format(date);
    }

    public static String getTimeNYR(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = millis2Date(time);
        return sdf.format(date);
    }

    /**
     * getTimeNYRToPoint 年月日 用点分隔，yyyy.MM.dd 这种格式
     */
    public static String getTimeNYRToPoint(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = millis2Date(time);
        // "2024-03-05" becomes "2024.03.05".
        return sdf.format(date).replace("-",".");
    }

    public static String getTime1(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = millis2Date(time);
        return sdf.format(date);
    }

    public static Date millis2Date(final long millis) {
        return new Date(millis);
    }

    public static String getRefundPrice(RefundApplyBean mApplyGoods) {
        double price = 0;
        for (int i = 0; i < mApplyGoods.listBeans.size(); i++) {
            OrderListBean.ListBean.ItemListBean itemListBean = mApplyGoods.listBeans.get(i);
            // Line total is amount times price, summed; an empty list yields "¥0.00".
            double v = itemListBean.goodsAmount * itemListBean.goodsPrice;
            price = price + v;
        }
        return "¥" + NumberUtils.getTwoNumStr2(price);
    }
    public static String getCartPrice(List<ShopCartBean> mChooseCartGoods) {
        double price = 0;
        String currencySymbol = "¥";

        for (int i = 0; i < mChooseCartGoods.size(); i++) {
            ShopCartBean cartBean = mChooseCartGoods.get(i);
            // The symbol comes from the last item, with no conversion: items (type 2, 3.0×2) and
            // (type 1, 1.5×1) give "¥7.50".
            currencySymbol = cartBean.currencyType == 2 ? "$" : "¥";
            double v = cartBean.price * cartBean.quantity;
            price = price + v;
        }
        return currencySymbol + NumberUtils.getTwoNumStr2(price);
    }

}
