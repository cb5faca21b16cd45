/*
 * Looks up seven views by id in a root view and assigns them to the activity's package-visible
 * fields, then nulls them all in unbind. Binding must follow setting the content view, and each
 * binding object can be unbound only once.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

/**
 * Binds the toolbar views and the total-amount text into UNI02CaiBralaVanSuanActivity.
 */
public class UNI02CaiBralaVanSuanActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind, so this field records whether the bindings are
     * still live.
     */
    private UNI02CaiBralaVanSuanActivity target;

    public UNI02CaiBralaVanSuanActivity_ViewBinding(UNI02CaiBralaVanSuanActivity target) {
        // The one-argument form searches the window's decor view, which holds the whole activity
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public UNI02CaiBralaVanSuanActivity_ViewBinding(UNI02CaiBralaVanSuanActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different class, naming the
        // field in the message.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'tvAllmoney'", TextView.class);
    }

    @Override
    public void unbind() {
        UNI02CaiBralaVanSuanActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With no click bindings here, clearing the fields is all unbind has to do.
        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.ivToolbarRight = null;
        target.toolbar = null;
        target.tvAllmoney = null;
    }
}
