/*
 * ButterKnife binding for ChoseShipCompanyDialog. The constructor finds rv_choseshipcompany in a
 * view tree and assigns it to the dialog's field, and unbind clears that field and forgets the
 * dialog.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ChoseShipCompanyDialog_ViewBinding implements Unbinder {
  private ChoseShipCompanyDialog target;

  @UiThread
  public ChoseShipCompanyDialog_ViewBinding(ChoseShipCompanyDialog target) {
    // Uses the dialog window's decor view as the root of the lookup, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseShipCompanyDialog_ViewBinding(ChoseShipCompanyDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the tree, so a layout without this
    // RecyclerView fails at bind time.
    target.rvChoseshipcompany = Utils.findRequiredViewAsType(source, R.id.rv_choseshipcompany, "field 'rvChoseshipcompany'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseShipCompanyDialog target = this.target;
    // Because the first unbind nulls target, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChoseshipcompany = null;
  }
}
