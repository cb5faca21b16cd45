/*
 * Binds the appeal screen's views into the activity's fields and routes clicks on three of them to
 * the activity's onClick. unbind undoes all of it. Every lookup runs in the constructor against a
 * root view, so the layout must already be inflated, and a missing id or a wrong view type throws
 * at that point. The three clickable views are also kept in fields of this class, so unbind can
 * detach their listeners after it has cleared the activity's fields. unbind may run only once.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02ComplaintAppealActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the binding as already released.
   */
  private UNI02ComplaintAppealActivity target;

  /**
   * This field and the next two keep the clickable views, because unbind nulls the activity's own
   * fields before it detaches the listeners.
   */
  private View view7f09036d;

  private View view7f0909a4;

  private View view7f09048a;

  public UNI02ComplaintAppealActivity_ViewBinding(UNI02ComplaintAppealActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02ComplaintAppealActivity_ViewBinding(final UNI02ComplaintAppealActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the given field description, if
    // the id is absent or the view is not of the requested type.
    target.etMesssage = Utils.findRequiredViewAsType(source, R.id.et_messsage, "field 'etMesssage'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.textView107 = Utils.findRequiredViewAsType(source, R.id.textView107, "field 'textView107'", TextView.class);
    target.view28 = Utils.findRequiredView(source, R.id.view28, "field 'view28'");
    // The view is found untyped first so the same object can be cast into the field and also
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view7f09036d = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one. All three listeners call the same onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPingzheng = Utils.findRequiredViewAsType(source, R.id.rv_pingzheng, "field 'rvPingzheng'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onClick'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    view7f0909a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UNI02ComplaintAppealActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMesssage = null;
    target.tvCount = null;
    target.textView107 = null;
    target.view28 = null;
    target.ivSelect = null;
    target.rvPingzheng = null;
    target.tvTijiao = null;
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;

    // Removing the listeners releases the anonymous classes' hold on the activity.
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f0909a4.setOnClickListener(null);
    view7f0909a4 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
  }
}
