/*
 * ButterKnife binding for CityShipCertificationDialog. It looks up iv_shipcertification in the
 * given view tree and stores it in the dialog's field, and unbind clears that field and the stored
 * dialog.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class CityShipCertificationDialog_ViewBinding implements Unbinder {
  private CityShipCertificationDialog target;

  @UiThread
  public CityShipCertificationDialog_ViewBinding(CityShipCertificationDialog target) {
    // The dialog window's decor view is used as the lookup root, so the dialog's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityShipCertificationDialog_ViewBinding(CityShipCertificationDialog target, View source) {
    this.target = target;

    // This throws if iv_shipcertification is missing from the tree or is not an ImageView.
    target.ivShipcertification = Utils.findRequiredViewAsType(source, R.id.iv_shipcertification, "field 'ivShipcertification'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityShipCertificationDialog target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShipcertification = null;
  }
}
