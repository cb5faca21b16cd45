/*
 * Binds the iv_closedialog image of a XiuGaiJiaGeDialog into ivClosedialog and sends its clicks to
 * the dialog's no-argument onClick(); unbind clears the field and listener, and a second unbind
 * throws.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class XiuGaiJiaGeDialog_ViewBinding implements Unbinder {
  private XiuGaiJiaGeDialog target;

  private View ivClosedialogView;

  public XiuGaiJiaGeDialog_ViewBinding(XiuGaiJiaGeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiuGaiJiaGeDialog_ViewBinding(final XiuGaiJiaGeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_closedialog, "field 'ivClosedialog' and method 'onClick'");
    target.ivClosedialog = Utils.castView(view, R.id.iv_closedialog, "field 'ivClosedialog'", ImageView.class);
    ivClosedialogView = view;
    // DebouncingOnClickListener collapses taps in quick succession, so onClick runs once for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    XiuGaiJiaGeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClosedialog = null;

    // Detached through the saved view, since the dialog's field was nulled just before.
    ivClosedialogView.setOnClickListener(null);
    ivClosedialogView = null;
  }
}
