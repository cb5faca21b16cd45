/*
 * Looks up the three required views of the category dialog and assigns them to the dialog's
 * fields; unbind nulls them again and may run only once.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class JingYingLeiMuDialog_ViewBinding implements Unbinder {
  private JingYingLeiMuDialog target;

  @UiThread
  public JingYingLeiMuDialog_ViewBinding(JingYingLeiMuDialog target) {
    // Uses the dialog window's decor view as the root; the dialog's content must already be set,
    // as it is after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingYingLeiMuDialog_ViewBinding(JingYingLeiMuDialog target, View source) {
    this.target = target;

    target.tvQuanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    target.tlJingyingleimu = Utils.findRequiredViewAsType(source, R.id.tl_jingyingleimu, "field 'tlJingyingleimu'", TextView.class);
    target.rvJingyingleimu1 = Utils.findRequiredViewAsType(source, R.id.rv_jingyingleimu_1, "field 'rvJingyingleimu1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingYingLeiMuDialog target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuanxuan = null;
    target.tlJingyingleimu = null;
    target.rvJingyingleimu1 = null;
  }
}
