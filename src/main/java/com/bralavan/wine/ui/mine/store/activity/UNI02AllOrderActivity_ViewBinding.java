/*
 * Wires UNI02AllOrderActivity's toolbar views, tab layout and drawer container into its fields,
 * and sends taps on the two toolbar click areas to the activity's onClick. The constructor looks
 * each id up in the given root view, so it must run after the activity's layout is set. unbind
 * then clears every field and listener; it works once, and a second call throws.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.wine.R;

public class UNI02AllOrderActivity_ViewBinding implements Unbinder {
    private UNI02AllOrderActivity target;

    /**
     * Held so unbind can detach the click listeners, since the activity has no field for these two
     * layouts.
     */
    private View llToolbarLeftView;
    private View llToolbarRightView;

    public UNI02AllOrderActivity_ViewBinding(UNI02AllOrderActivity target) {
        // With no explicit root, the lookup searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }


    public UNI02AllOrderActivity_ViewBinding(final UNI02AllOrderActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change fails at bind time instead of leaving a null field.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tlGuarantee = Utils.findRequiredViewAsType(source, R.id.tl_guarantee, "field 'tlGuarantee'", TabLayout.class);
        target.orderDeawerlayout = Utils.findRequiredViewAsType(source, R.id.order_deawerlayout, "field 'orderDeawerlayout'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onClick'");
        llToolbarLeftView = view;
        // The debouncing listener drops a second tap that arrives before the next frame, so a
        // double tap calls onClick once. Both areas share onClick, which can tell them apart by
        // the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "method 'onClick'");
        llToolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UNI02AllOrderActivity target = this.target;
        // Nulling target first makes unbind single-use: a second call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.ivToolbarRight = null;
        target.toolbar = null;
        target.tlGuarantee = null;
        target.orderDeawerlayout = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        llToolbarLeftView.setOnClickListener(null);
        llToolbarLeftView = null;
        llToolbarRightView.setOnClickListener(null);
        llToolbarRightView = null;
    }
}
