/*
 * Binds the tv_dabaoshengji view of a DaoBaoShengJiDialog into its tvDabaoshengji field and sends
 * its clicks to the dialog's no-argument onClick(); unbind clears the field and listener and may
 * run only once.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class DaoBaoShengJiDialog_ViewBinding implements Unbinder {
  private DaoBaoShengJiDialog target;

  private View tvDabaoshengjiView;

  public DaoBaoShengJiDialog_ViewBinding(DaoBaoShengJiDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaoBaoShengJiDialog_ViewBinding(final DaoBaoShengJiDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dabaoshengji, "field 'tvDabaoshengji' and method 'onClick'");
    target.tvDabaoshengji = Utils.castView(view, R.id.tv_dabaoshengji, "field 'tvDabaoshengji'", TextView.class);
    tvDabaoshengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped; this is the dialog's only
        // bound click source.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DaoBaoShengJiDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDabaoshengji = null;

    // The listener is removed through the saved view because the dialog's field was already set to
    // null above.
    tvDabaoshengjiView.setOnClickListener(null);
    tvDabaoshengjiView = null;
  }
}
