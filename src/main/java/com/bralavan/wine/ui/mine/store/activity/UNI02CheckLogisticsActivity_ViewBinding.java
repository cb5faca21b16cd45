/*
 * Fills UNI02CheckLogisticsActivity's ten bound fields from a root view and nulls them on unbind.
 * Every lookup must succeed: the first missing or mistyped view throws, and the fields after it
 * stay unset. There are no click bindings, so unbind only clears fields.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02CheckLogisticsActivity_ViewBinding implements Unbinder {
    private UNI02CheckLogisticsActivity target;

    public UNI02CheckLogisticsActivity_ViewBinding(UNI02CheckLogisticsActivity target) {
        // Uses the activity's decor view as the search root, so it must be called after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public UNI02CheckLogisticsActivity_ViewBinding(UNI02CheckLogisticsActivity target, View source) {
        this.target = target;

        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        // The type check requires an EditText, so a plain TextView under this id fails here.
        target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", EditText.class);
        target.rvLogist = Utils.findRequiredViewAsType(source, R.id.rv_logist, "field 'rvLogist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UNI02CheckLogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that a repeated unbind throws instead of clearing a released
        // activity's fields again.
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.ivToolbarRight = null;
        target.toolbar = null;
        // Nulling the fields leaves the activity holding no references to views that have been
        // destroyed.
        target.tvUserid = null;
        target.tvUsername = null;
        target.tvUserphone = null;
        target.rvLogist = null;
    }
}
