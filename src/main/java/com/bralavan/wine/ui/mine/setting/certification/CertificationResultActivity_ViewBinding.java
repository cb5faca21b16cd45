/*
 * Binds the single card view of CertificationResultActivity into its mCardView field and clears it
 * again in unbind. No click handling is bound here, because the activity sets its own listener.
 */
package com.bralavan.wine.ui.mine.setting.certification;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class CertificationResultActivity_ViewBinding implements Unbinder {
  private CertificationResultActivity target;

  public CertificationResultActivity_ViewBinding(CertificationResultActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationResultActivity_ViewBinding(CertificationResultActivity target, View source) {
    this.target = target;

    // Throws with the quoted description if cd_restart is missing or is not a CardView.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cd_restart, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    CertificationResultActivity target = this.target;
    // unbind is valid only once; after it, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
  }
}
