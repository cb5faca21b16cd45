/*
 * Builds the rows of an order detail screen as Android views and appends them to a vertical
 * LinearLayout that the caller owns. Each add method reads fields from an OrderDetailBean and
 * hands them to a get method. That get method inflates one layout, sets its text, colours and
 * click handling, and then the add method calls addView on the root. Rows therefore appear in the
 * order the caller makes the add calls. The get methods can also be called alone when the caller
 * needs the view before adding it, as with the card container, whose inner layout is reached
 * through getCarRoot.
 */
package com.bralavan.wine.ui.order.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseApplication;
import com.bralavan.wine.bean.OrderDetailOuterBean;
import com.bralavan.wine.bean.OrderFooterBean;
import com.bralavan.wine.ui.merchant.MerchantUpdateActivity;
import com.bralavan.wine.ui.order.adapter.OrderDetailGoodsAdapter;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static helpers live here, and nothing is kept between calls. Each call inflates a new view
 * with no parent, and a view can have only one parent, so showing a row twice needs two calls.
 */
public class OrderViewUtils {


    public static void addGoodsTitle(Context context, LinearLayout llRoot) {
        // Same result as addTitle with this fixed label.
        LinearLayout title = OrderViewUtils.getTitle(context, "商品详情");
        llRoot.addView(title);
    }

    public static void addTitle(Context context, LinearLayout llRoot, String title) {
        LinearLayout titleView = OrderViewUtils.getTitle(context, title);
        llRoot.addView(titleView);
    }

    public static View addLogis(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // Unlike the other add methods, this one returns the appended view. getLogis puts no order
        // data in it, so the caller finds and fills its children through this return value.
        LinearLayout logis = OrderViewUtils.getLogis(context, mData);
        llRoot.addView(logis);
        return logis;
    }

    public static void addAddress(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        LinearLayout address = OrderViewUtils.getAddress(context, mData);
        llRoot.addView(address);
    }

    public static void addGoods(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // ordersGoodsVoList must be non-null here. getItemGoods passes it to
        // OrderDetailGoodsAdapter with no per-item configuration; the overload below adds item
        // buttons.
        List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> ordersGoodsVoList = mData.ordersGoodsVoList;
        LinearLayout goods = getItemGoods(context, ordersGoodsVoList);
        llRoot.addView(goods);
    }

    public static void addGoods(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData,
                                ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> orderItemConfig) {
        // The adapter receives mData.ordersGoodsVoList together with orderItemConfig, and the
        // goods list nests with scrolling turned off (see getItemGoodsWithConfig).
        LinearLayout goods = getItemGoodsWithConfig(context, mData, orderItemConfig);
        llRoot.addView(goods);
    }

    public static void addGoodsAmount(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // Counts units rather than lines by adding each entry's buyNum. For example, entries with
        // buyNum 2 and 3 give number 5 and the label 共5件商品 合计：. An empty list gives 0.
        // ordersGoodsVoList must be non-null, because size() is called on it directly.
        int number = 0;
        for (int i = 0; i < mData.ordersGoodsVoList.size(); i++) {
            OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity ordersGoodsVoListEntity = mData.ordersGoodsVoList.get(i);
            number = number + ordersGoodsVoListEntity.buyNum;
        }
        // The amount on the right is mData.itemAmount as sent in the bean, not a sum computed from
        // the goods here. The row uses the rightgrey2 layout variant.
        LinearLayout goodPrice = getLeftGrey2RightBlack2(context, "共" + number + "件商品 合计：", "¥" + NumberUtils.getTwoNumStr2(mData.itemAmount));
        // The tinted background makes this summary row stand apart from the plain name/value rows.
        goodPrice.setBackgroundColor(context.getResources().getColor(R.color.bg_orgin_light));
        llRoot.addView(goodPrice);
    }

    public static void addRealPay(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // Shows ordersAmount in the main colour. addOrderPrice shows the same field in black under
        // a different label.
        LinearLayout needPay = getLeftGrey2RightMain(context, "实付款", "¥" + NumberUtils.getTwoNumStr2(mData.ordersAmount));
        llRoot.addView(needPay);
    }

    public static void addSendPrice(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // Shows freightAmount in the standard grey-name, black-value row.
        LinearLayout logis = getLeftGrey2RightBlack(context, "运费", "¥" + NumberUtils.getTwoNumStr2(mData.freightAmount));
        llRoot.addView(logis);
    }

    public static void addOrderPrice(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        LinearLayout orderPrice = getLeftGrey2RightBlack(context, "订单总价", "¥" + NumberUtils.getTwoNumStr2(mData.ordersAmount));
        llRoot.addView(orderPrice);
    }

    public static void addDes(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // "" + converts the field to a string, so a null receiverMessage displays as the text null
        // rather than staying blank. The same applies to the order number and time rows below.
        LinearLayout remark = getLeftGrey2RightBlack(context, "备注信息", "" + mData.receiverMessage);
        llRoot.addView(remark);
    }

    public static void addCoupon(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // The minus sign and currency symbol are added here, so voucherPrice is shown as a
        // deduction. A voucherPrice of 5 appears as -¥ followed by the formatted 5.
        LinearLayout coupon = getLeftGrey2RightBlack(context, "优惠券", "-¥" + NumberUtils.getTwoNumStr2(mData.voucherPrice));
        llRoot.addView(coupon);
    }

    public static void addV_Value(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // This value gets a V unit suffix after the number instead of a currency prefix.
        LinearLayout vValue = getLeftGrey2RightBlack(context, "V值", NumberUtils.getTwoNumStr2(mData.vnum) + "V");
        llRoot.addView(vValue);
    }

    public static void addOrderSn(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // ordersSn is shown as its plain string form.
        LinearLayout orderSn = getLeftGrey2RightBlack(context, "订单编号", "" + mData.ordersSn);
        llRoot.addView(orderSn);
    }

    public static void addCreatTime(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        LinearLayout creatTime = getLeftGrey2RightBlack(context, "创建时间", "" + mData.createTime);
        llRoot.addView(creatTime);
    }

    public static void addSendTime(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        LinearLayout sendTime = getLeftGrey2RightBlack(context, "发货时间", "" + mData.sendTime);
        llRoot.addView(sendTime);
    }

    public static void addFinishTime(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // Reads paymentTime, the same field that addPayTime shows, here under the label 成交时间.
        LinearLayout finishTime = getLeftGrey2RightBlack(context, "成交时间", "" + mData.paymentTime);
        llRoot.addView(finishTime);
    }

    public static void addPayTime(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        LinearLayout payTime = getLeftGrey2RightBlack(context, "付款时间", "" + mData.paymentTime);
        llRoot.addView(payTime);
    }

    public static void addCloseTime(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData) {
        // The closed time comes from cancelTime.
        LinearLayout closeTime = getLeftGrey2RightBlack(context, "关闭时间", "" + mData.cancelTime);
        llRoot.addView(closeTime);
    }


    public static void addRefundState(Context context, LinearLayout llRoot, View.OnClickListener left, View.OnClickListener right) {
        // Both listeners go to getRefundState, which calls them without checking for null.
        LinearLayout footState = getRefundState(context, left, right);
        llRoot.addView(footState);
    }

    public static void addPayType(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData,
                                  View.OnClickListener left, View.OnClickListener right) {
        // Shows paymentClientType as its raw string value, with no mapping to a display name in
        // this method.
        LinearLayout payType = getLeftGrey2RightBlack(context, "支付方式", "" + mData.paymentClientType);
        llRoot.addView(payType);
    }

    public static void addContact(Context context, LinearLayout llRoot, OrderDetailOuterBean.OrderDetailBean mData, View.OnClickListener listener) {
        LinearLayout contact = getContact(context, mData);
        // Wrapping the listener lets the caller pass null; clicks are then ignored instead of
        // throwing.
        contact.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
        llRoot.addView(contact);
    }


    /**
     * 联系
     */
    public static LinearLayout getContact(Context context, OrderDetailOuterBean.OrderDetailBean mData) {
        // Returns the contact layout as inflated; its content comes entirely from the layout XML.
        return (LinearLayout) View.inflate(context, R.layout.layout_contact, null);
    }

    /**
     * 左名字，右数值  名字颜色灰色，数值颜色灰色
     */
    public static LinearLayout getLeftGrey2RightGrey(Context context, String name, String value) {
        // Both texts keep the colours set in the layout XML. The other variants inflate the same
        // layout and override colours in code.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey, null);
        TextView tvName = layout.findViewById(R.id.tv_name);
        tvName.setText(name);
        TextView tvalue = layout.findViewById(R.id.tv_value);
        tvalue.setText(value);
        return layout;
    }


    /**
     * 左名字，右数值 名字颜色灰色，数值颜色黑色
     */
    public static LinearLayout getLeftGrey2RightBlack(Context context, String name, String value) {
        // With a null root, attributes such as layout_width on the XML root are not applied.
        // addView on the caller's LinearLayout then gives the row that container's default layout
        // params.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey, null);
        TextView tvName = layout.findViewById(R.id.tv_name);
        tvName.setText(name);
        TextView tvalue = layout.findViewById(R.id.tv_value);
        // Only the value colour changes; the name keeps the grey from the layout.
        tvalue.setTextColor(context.getResources().getColor(R.color.tv_black_333333));
        tvalue.setText(value);
        return layout;
    }

    /**
     * 左名字，右数值 名字颜色灰色，数值颜色黑色
     */
    public static LinearLayout getLeftGrey2RightBlack2(Context context, String name, String value) {
        // Same as getLeftGrey2RightBlack except that it inflates the rightgrey2 layout.
        // addGoodsAmount uses this variant for its summary row.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey2, null);
        TextView tvName = layout.findViewById(R.id.tv_name);
        tvName.setText(name);
        TextView tvalue = layout.findViewById(R.id.tv_value);
        tvalue.setTextColor(context.getResources().getColor(R.color.tv_black_333333));
        tvalue.setText(value);
        return layout;
    }


    /**
     * 左名字，右数值 名字颜色灰色，数值颜色主色
     */
    public static LinearLayout getLeftGrey2RightMain(Context context, String name, String value) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey, null);
        TextView tvName = layout.findViewById(R.id.tv_name);
        tvName.setText(name);
        TextView tvalue = layout.findViewById(R.id.tv_value);
        // main_color2 on the value is what makes amounts to pay, such as the paid total, stand
        // out.
        tvalue.setTextColor(context.getResources().getColor(R.color.main_color2));
        tvalue.setText(value);
        return layout;
    }

    /**
     * 底部
     */
    public static LinearLayout getFootState(Context context, ArrayList<OrderFooterBean> orderFooterBeans) {
        // Inflates a footer with three fixed slots (left, center, right) and fills them from
        // orderFooterBeans in list order. The list must be non-null.
        LinearLayout footerState = (LinearLayout) View.inflate(context, R.layout.item_orderview_footer, null);
        LinearLayout ll_bottom_left = footerState.findViewById(R.id.ll_bottom_left);
        LinearLayout ll_bottom_center = footerState.findViewById(R.id.ll_bottom_center);
        LinearLayout ll_bottom_right = footerState.findViewById(R.id.ll_bottom_right);

        TextView tv_left = footerState.findViewById(R.id.tv_left);
        // The center text view is found under the id tv_left_center.
        TextView tv_center = footerState.findViewById(R.id.tv_left_center);
        TextView tv_right = footerState.findViewById(R.id.tv_right);


        // With exactly one entry, that entry goes in the left slot and the other two slots
        // collapse with GONE. isCheck picks the highlighted style (main-colour text and outline)
        // over the grey style.
        if (orderFooterBeans.size() == 1) {
            OrderFooterBean footBean1 = orderFooterBeans.get(0);
            tv_left.setText(footBean1.name);
            ll_bottom_left.setOnClickListener(footBean1.onClickListener);
            if (footBean1.isCheck) {
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
                tv_left.setTextColor(context.getResources().getColor(R.color.main_color2));
            } else {
                tv_left.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }
            ll_bottom_left.setVisibility(View.VISIBLE);
            ll_bottom_center.setVisibility(View.GONE);
            ll_bottom_right.setVisibility(View.GONE);
        }
        // With two entries, the first fills the left slot and the second the center slot, and the
        // right slot is hidden.
        if (orderFooterBeans.size() == 2) {
            OrderFooterBean footBean1 = orderFooterBeans.get(0);
            tv_left.setText(footBean1.name);
            ll_bottom_left.setOnClickListener(footBean1.onClickListener);
            if (footBean1.isCheck) {
                tv_left.setTextColor(context.getResources().getColor(R.color.main_color2));
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
            } else {
                tv_left.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }


            // The center slot gets the same checked/unchecked styling as the left slot, driven by
            // the second entry's isCheck.
            OrderFooterBean footBean2 = orderFooterBeans.get(1);
            tv_center.setText(footBean2.name);
            ll_bottom_center.setOnClickListener(footBean2.onClickListener);
            if (footBean2.isCheck) {
                tv_center.setTextColor(context.getResources().getColor(R.color.main_color2));
                ll_bottom_center.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
            } else {
                tv_center.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_center.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }


            ll_bottom_left.setVisibility(View.VISIBLE);
            ll_bottom_center.setVisibility(View.VISIBLE);
            ll_bottom_right.setVisibility(View.GONE);
        }


        // With three entries, every slot is filled and shown. The size checks are separate ifs,
        // but the sizes exclude each other, so at most one branch runs. For sizes 0 or above 3, no
        // branch runs and the slots keep the text, listeners and visibility from the layout XML.
        if (orderFooterBeans.size() == 3) {
            OrderFooterBean footBean1 = orderFooterBeans.get(0);
            tv_left.setText(footBean1.name);
            ll_bottom_left.setOnClickListener(footBean1.onClickListener);
            if (footBean1.isCheck) {
                tv_left.setTextColor(context.getResources().getColor(R.color.main_color2));
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
            } else {
                tv_left.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_left.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }


            OrderFooterBean footBean2 = orderFooterBeans.get(1);
            tv_center.setText(footBean2.name);
            ll_bottom_center.setOnClickListener(footBean2.onClickListener);
            if (footBean2.isCheck) {
                tv_center.setTextColor(context.getResources().getColor(R.color.main_color2));
                ll_bottom_center.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
            } else {
                tv_center.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_center.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }

            // The third entry always lands in the right slot and carries its own click listener.
            OrderFooterBean footBean3 = orderFooterBeans.get(2);
            tv_right.setText(footBean3.name);
            ll_bottom_right.setOnClickListener(footBean3.onClickListener);
            if (footBean3.isCheck) {
                tv_right.setTextColor(context.getResources().getColor(R.color.main_color2));
                ll_bottom_right.setBackground(context.getResources().getDrawable(R.drawable.rectangle_main_color_line));
            } else {
                tv_right.setTextColor(context.getResources().getColor(R.color.text_20));
                ll_bottom_right.setBackground(context.getResources().getDrawable(R.drawable.rectangle_grey_line_order));
            }

            ll_bottom_left.setVisibility(View.VISIBLE);
            ll_bottom_center.setVisibility(View.VISIBLE);
            ll_bottom_right.setVisibility(View.VISIBLE);

        }


        return footerState;
    }


    /**
     * 左名字，右数值  名字颜色灰色，数值颜色黑色
     */
    public static LinearLayout getLeftGrey2RightBlackCancle(Context context, String name, String value) {
        // Same colouring as getLeftGrey2RightBlack but with the _cancle layout variant.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey_cancle, null);
        TextView tvName = layout.findViewById(R.id.tv_name);
        tvName.setText(name);
        TextView tvalue = layout.findViewById(R.id.tv_value);
        tvalue.setTextColor(context.getResources().getColor(R.color.tv_black_333333));
        tvalue.setText(value);
        return layout;
    }


    /**
     * 左名字，右数值 名字颜色黑色，数值颜色主色 字号15
     */
    public static LinearLayout getLeftBlack2RightMain(Context context, String name, String value) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_leftgrey_rightgrey, null);
        TextView tvName = layout.findViewById(R.id.tv_name);
        tvName.setText(name);
        // setTextSize with a plain float is read as scaled pixels, so 15 here and on the value
        // overrides whatever size the layout sets.
        tvName.setTextSize(15);
        // The name is switched from the layout's grey to black, which the other row helpers don't
        // do.
        tvName.setTextColor(context.getResources().getColor(R.color.tv_black_333333));

        TextView tvalue = layout.findViewById(R.id.tv_value);
        tvalue.setTextColor(context.getResources().getColor(R.color.main_color2));
        tvalue.setText(value);
        tvalue.setTextSize(15);
        return layout;
    }


    /**
     * 标题
     */
    public static LinearLayout getTitle(Context context, String value) {
        // Only tv_value is filled; everything else in the title comes from the layout.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_title, null);
        TextView tvalue = layout.findViewById(R.id.tv_value);
        tvalue.setText(value);
        return layout;
    }

    /**
     * 店铺
     */
    public static LinearLayout getStoreTitle(Context context, OrderDetailOuterBean.OrderDetailBean value) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_store_title, null);
        // The lambda holds the bean itself, so storeId is read at click time, not when the view is
        // built. A click opens MerchantUpdateActivity for that store.
        layout.setOnClickListener(view -> MerchantUpdateActivity.startThis(context, value.storeId));
        TextView tvalue = layout.findViewById(R.id.tv_value);
        // storeName is the text shown on the title.
        tvalue.setText(value.storeName);
        return layout;
    }


    /**
     * 分隔线，白色或灰色
     */
    public static LinearLayout getLine1(Context context, boolean isWhite) {
        // getLine1 and getLine10 differ only in the layout they inflate. isWhite tints the line
        // white; otherwise it uses grey f7f7f7.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_grey_line_1, null);
        View iv = layout.findViewById(R.id.line);
        if (isWhite) {
            iv.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            iv.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_f7f7f7));
        }
        return layout;
    }

    /**
     * 分隔线，白色或灰色
     */
    public static LinearLayout getLine10(Context context, boolean isWhite) {
        // Uses layout_orderview_grey_line, with the same white-or-grey tint as getLine1.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_grey_line, null);
        View iv = layout.findViewById(R.id.line);
        if (isWhite) {
            iv.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            iv.setBackgroundColor(context.getResources().getColor(R.color.bg_grey_f7f7f7));
        }

        return layout;
    }


    /**
     * 无颜色分隔线
     */
    public static LinearLayout getLine10NoColor(Context context) {
        // No tint is applied, so the spacer shows whatever background the layout defines.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_orderview_no_color, null);
        View iv = layout.findViewById(R.id.line);
        return layout;
    }


    /**
     * 商品
     */
    public static LinearLayout getItemGoods2(Context context) {
        // Returns an item_goods view with no data bound; the caller fills its fields.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_goods, null);
        View iv = layout.findViewById(R.id.line);
        return layout;
    }

    /**
     * 合计金额
     */
    public static LinearLayout getTotalAmount(Context context) {
        // The refund total header is returned as inflated, for the caller to fill.
        return (LinearLayout) View.inflate(context, R.layout.header_refund_total_amount, null);
    }

    /**
     * 商品
     */
    public static LinearLayout getItemGoodsWithButton(Context context, String actionText, View.OnClickListener onClickListener) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_goods, null);
        TextView tvGoodButton = layout.findViewById(R.id.tv_good_button);
        // The action button is switched to VISIBLE here. Other uses of item_goods leave its
        // visibility as the layout sets it. Text and listener come from the caller.
        tvGoodButton.setVisibility(View.VISIBLE);
        tvGoodButton.setText(actionText);
        tvGoodButton.setOnClickListener(onClickListener);
        return layout;
    }

    /**
     * 商品
     */
    public static LinearLayout getItemGoods(Context context, List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> goodsList) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_order_goods, null);
        RecyclerView rv_goods = layout.findViewById(R.id.recycler_goods);

        // A RecyclerView lays out no items until it has a layout manager. A vertical
        // LinearLayoutManager stacks the goods rows one under another.
        rv_goods.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given the list reference and the row layout item_order_list_goods.
        OrderDetailGoodsAdapter orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(R.layout.item_order_list_goods, goodsList);
        rv_goods.setAdapter(orderDetailGoodsAdapter);
        return layout;
    }

    /**
     * 商品
     */
    public static LinearLayout getItemGoodsRefund(Context context, List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> goodsList) {
        // Builds the same view as getItemGoods, with the same adapter and row layout, for the
        // refund screens.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_order_goods, null);
        RecyclerView rv_goods = layout.findViewById(R.id.recycler_goods);

        rv_goods.setLayoutManager(new LinearLayoutManager(context));
        OrderDetailGoodsAdapter orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(R.layout.item_order_list_goods, goodsList);
        rv_goods.setAdapter(orderDetailGoodsAdapter);
        return layout;
    }

    /**
     * 商品 带多个按钮
     */
    public static LinearLayout getItemGoodsWithConfig(Context context, OrderDetailOuterBean.OrderDetailBean mData,
                                                      ArrayList<OrderDetailGoodsAdapter.OrderItemConfig> orderItemConfig) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_order_goods, null);
        RecyclerView rv_goods = layout.findViewById(R.id.recycler_goods);
        // With nested scrolling turned off, an enclosing scroll container handles the drag, so the
        // goods list moves with the page instead of scrolling on its own.
        rv_goods.setNestedScrollingEnabled(false);
        rv_goods.setLayoutManager(new LinearLayoutManager(context));
        // orderItemConfig is passed through to the adapter together with the bean's goods list.
        OrderDetailGoodsAdapter orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(R.layout.item_order_list_goods, mData.ordersGoodsVoList, orderItemConfig);
        rv_goods.setAdapter(orderDetailGoodsAdapter);
        return layout;
    }


    /**
     * state header
     */
    public static FrameLayout getStateHeader(Context context, String title, String subTItle, int picBg) {
        FrameLayout container = (FrameLayout) View.inflate(context, R.layout.order_state_header, null);
        ImageView ivBg = container.findViewById(R.id.iv);
        // picBg is a drawable resource id and is set as the ImageView background, not as its image
        // source.
        ivBg.setBackgroundResource(picBg);
        TextView tvStateDes = container.findViewById(R.id.tv_state_des);
        tvStateDes.setText(title);
        TextView tv_sub = container.findViewById(R.id.tv_sub);
        tv_sub.setText(subTItle);
        // TextUtils.isEmpty treats null and "" alike, so the subtitle view collapses with GONE
        // whenever there is no subtitle text.
        if (TextUtils.isEmpty(subTItle)) {
            tv_sub.setVisibility(View.GONE);
        } else {
            tv_sub.setVisibility(View.VISIBLE);
        }

        return container;
    }

    /**
     * address, click copies the address to the clipboard
     */
    public static LinearLayout getAddress(Context context, OrderDetailOuterBean.OrderDetailBean responseBean) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.order_detail_address, null);
        TextView tv_name = layout.findViewById(R.id.tv_name);
        tv_name.setText(responseBean.receiverName);
        TextView tv_phone = layout.findViewById(R.id.tv_phone);
        // + "" converts the phone value to text, so a null phone shows as null.
        tv_phone.setText(responseBean.receiverPhone + "");
        TextView tv_address = layout.findViewById(R.id.tv_address);
        // Area and street are joined with no separator, and a null part appears as the text null.
        tv_address.setText(responseBean.receiverAreaInfo + responseBean.receiverAddress);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The clipboard service comes from the application context rather than the
                    // passed context. The copied text is read from tv_address at click time, which
                    // is the joined area and address.
                    ClipboardManager cm = (ClipboardManager) BaseApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", tv_address.getText().toString());
                    cm.setPrimaryClip(mClipData);
                    // The toast is reached only if the clipboard calls succeed. Any exception is
                    // caught and dropped, so a failed copy shows nothing.
                    DkToastUtils.showToast("复制成功");
                } catch (Exception e) {

                }
            }
        });
        return layout;
    }

    /**
     * 物流
     */
    public static LinearLayout getLogis(Context context, OrderDetailOuterBean.OrderDetailBean mData) {
        // The logistics layout is returned with no order data filled in. Callers set the details
        // themselves, which addLogis allows by returning the view.
        return (LinearLayout) View.inflate(context, R.layout.layout_logis, null);
    }

    /**
     * 物流
     */
    public static LinearLayout getLogis(Context context) {
        // Inflates the same layout as the overload that takes the bean.
        return (LinearLayout) View.inflate(context, R.layout.layout_logis, null);
    }


    /**
     * 卡片容器
     */
    public static LinearLayout getCardContianer(Context context) {
        // Returns the outer card item, not ll_card_root. Add the item to its parent, then use
        // getCarRoot on it to get the inner layout that rows go into.
        LinearLayout item = (LinearLayout) View.inflate(context, R.layout.item_order_card, null);
        LinearLayout container = item.findViewById(R.id.ll_card_root);
        return item;
    }

    /**
     * 卡片容器中的根布局
     */
    public static LinearLayout getCarRoot(Context context, LinearLayout cardContianer) {
        // Looks up ll_card_root inside a view from getCardContianer. findViewById returns null if
        // the given view has no child with that id.
        return cardContianer.findViewById(R.id.ll_card_root);
    }


    /**
     * 退款状态
     */
    public static LinearLayout getRefundState(Context context, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_refund_state, null);
        // A click on tv_left goes to leftClick and a click on tv_right goes to rightClick. Both
        // listeners must be non-null because the wrappers call them directly, unlike addContact,
        // which checks for null.
        layout.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftClick.onClick(view);
            }
        });
        layout.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightClick.onClick(view);
            }
        });
        return layout;
    }

    /**
     * 填写物流信息
     */
    public static LinearLayout getWriteLogisState(Context context, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        // tv_left goes to leftClick. The right action is bound to the whole ll_write_logis
        // container rather than a single text view. Both listeners must be non-null, since they
        // are called without a check.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_write_logis, null);
        layout.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftClick.onClick(view);
            }
        });
        layout.findViewById(R.id.ll_write_logis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightClick.onClick(view);
            }
        });
        return layout;
    }


}
