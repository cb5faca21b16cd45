/*
 * Wires MyAddAndReduce to its views. The constructor looks up each required id under source,
 * stores the views in the target's fields and routes both clicks to textClick. unbind undoes this,
 * and only once.
 */
package com.bralavan.wine.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class MyAddAndReduce_ViewBinding implements Unbinder {
    private MyAddAndReduce target;

    /**
     * Kept so that unbind can detach the click listeners after the target is released.
     */
    private View llReduceView;
    private View flAddView;

    public MyAddAndReduce_ViewBinding(MyAddAndReduce target) {
        // Uses the target itself as the root in which the ids are searched.
        this(target, target);
    }

    public MyAddAndReduce_ViewBinding(final MyAddAndReduce target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method that need this id.
        view = Utils.findRequiredView(source, R.id.ll_reduce, "field 'llReduce' and method 'textClick'");
        target.llReduce = Utils.castView(view, R.id.ll_reduce, "field 'llReduce'", LinearLayout.class);
        llReduceView = view;
        // Clicks pass through ButterKnife's debouncing listener before textClick applies its own
        // fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textClick(p0);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.textIdCount = Utils.findRequiredViewAsType(source, R.id.text_id_count, "field 'textIdCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'textClick'");
        target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
        flAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyAddAndReduce target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as undone before the fields and listeners are
        // released.
        this.target = null;

        target.llReduce = null;
        target.tvHint = null;
        target.textIdCount = null;
        target.flAdd = null;

        llReduceView.setOnClickListener(null);
        llReduceView = null;
        flAddView.setOnClickListener(null);
        flAddView = null;
    }
}
