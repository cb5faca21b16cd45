/*
 * Binds the fragment's order RecyclerView from the given root view and clears it on unbind, which
 * throws if called twice.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02AllOrderFragment_ViewBinding implements Unbinder {
    private UNI02AllOrderFragment target;

    public UNI02AllOrderFragment_ViewBinding(UNI02AllOrderFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no RecyclerView with id rv_uni02_order.
        target.rvUni02Order = Utils.findRequiredViewAsType(source, R.id.rv_uni02_order, "field 'rvUni02Order'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UNI02AllOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvUni02Order = null;
    }
}
