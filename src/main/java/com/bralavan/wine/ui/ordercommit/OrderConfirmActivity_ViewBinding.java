/*
 * Looks up the confirm screen's views in a layout tree and stores them in the activity's fields.
 * Clicks on the pay button, the address row and the invoice row each go through a debouncing
 * listener to the activity's onViewClicked. The three clickable views are also kept here, so
 * unbind can clear their listeners after it nulls the activity's fields. unbind may be called only
 * once.
 */
package com.bralavan.wine.ui.ordercommit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
    private OrderConfirmActivity target;

    /**
     * These are the views whose listeners unbind must clear; voucherClickView holds the rl_address
     * view.
     */
    private View tvPayView;
    private View voucherClickView;
    private View invoiceView;

    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        // Binds against the window's decor view, so every id must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the quoted field when the id is absent
        // or the view has another type, so a layout that drops one of these ids fails at bind time
        // rather than later.
        target.mOuterRecycler = Utils.findRequiredViewAsType(source, R.id.mOuterRecycler, "field 'mOuterRecycler'", RecyclerView.class);
        target.tagAddr = Utils.findRequiredViewAsType(source, R.id.tag_address, "field 'tagAddr'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tvShopNum, "field 'tvShopNum'", TextView.class);
        target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tvDeduction, "field 'tvDeduction'", TextView.class);
        // consUserAddr is bound as a plain View with no type check.
        target.consUserAddr = Utils.findRequiredView(source, R.id.cons_user_addr, "field 'consUserAddr'");
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddr'", TextView.class);
        // The pay button is both a field and a click target, so it is looked up once and then
        // cast, and its description names both uses.
        View view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        // The debouncing listener drops further clicks until the first one has been handled, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
        // rl_address and ll_invoice get a listener but no field. Keeping their views is the only
        // way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        voucherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onViewClicked'");
        invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Because target is nulled before anything is cleared, a second unbind throws instead of
        // touching fields that were already cleared.
        OrderConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOuterRecycler = null;
        target.tagAddr = null;
        target.tvTitle = null;
        target.tv_yunfei = null;
        target.tvValue = null;
        target.tvPrice = null;
        target.tvTotalPrice = null;
        target.tvShopNum = null;
        target.tvDeduction = null;
        target.consUserAddr = null;
        target.tvUserMobile = null;
        target.tvAddr = null;
        target.tvPay = null;
        target.tvVoucher = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // click classes, which capture target.
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        voucherClickView.setOnClickListener(null);
        voucherClickView = null;
        invoiceView.setOnClickListener(null);
        invoiceView = null;
    }
}
