/*
 * Connects an AfterOrderEditDialog to its layout with ButterKnife: the constructor finds
 * iv_closedialog, tv_url and cd_fuzhiwangzhi by id, stores them in the dialog's fields and routes
 * clicks on the first and last to the dialog's onClick(View). unbind undoes this once, clearing
 * the fields and listeners.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class AfterOrderEditDialog_ViewBinding implements Unbinder {
  private AfterOrderEditDialog target;

  /**
   * Kept beside the dialog's field so unbind can still detach the listener after that field is set
   * to null.
   */
  private View ivClosedialogView;

  private View cdFuzhiwangzhiView;

  /**
   * Binds from the dialog window's decor view, so the dialog's layout must already be set or the
   * required lookups throw.
   */
  public AfterOrderEditDialog_ViewBinding(AfterOrderEditDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterOrderEditDialog_ViewBinding(final AfterOrderEditDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_closedialog, "field 'ivClosedialog' and method 'onClick'");
    target.ivClosedialog = Utils.castView(view, R.id.iv_closedialog, "field 'ivClosedialog'", ImageView.class);
    ivClosedialogView = view;
    // Both clickable views share onClick(View), which must tell them apart by the view it
    // receives; DebouncingOnClickListener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_fuzhiwangzhi, "field 'cdFuzhiwangzhi' and method 'onClick'");
    target.cdFuzhiwangzhi = Utils.castView(view, R.id.cd_fuzhiwangzhi, "field 'cdFuzhiwangzhi'", CardView.class);
    cdFuzhiwangzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterOrderEditDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClosedialog = null;
    target.tvUrl = null;
    target.cdFuzhiwangzhi = null;

    ivClosedialogView.setOnClickListener(null);
    ivClosedialogView = null;
    cdFuzhiwangzhiView.setOnClickListener(null);
    cdFuzhiwangzhiView = null;
  }
}
