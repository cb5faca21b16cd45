/*
 * Binds the layout's views to UpdateInfoEditActivity's fields and releases them again. The
 * one-argument constructor looks the views up in the window's decor view. unbind nulls every field
 * and may run only once.
 */
package com.bralavan.wine.ui.mine.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UpdateInfoEditActivity_ViewBinding implements Unbinder {
  private UpdateInfoEditActivity target;

  public UpdateInfoEditActivity_ViewBinding(UpdateInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateInfoEditActivity_ViewBinding(UpdateInfoEditActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type. The
    // layout must therefore hold all eight views, even though init hides some of them.
    target.etEditName = Utils.findRequiredViewAsType(source, R.id.et_edit_name, "field 'etEditName'", EditText.class);
    target.llPhoneBind = Utils.findRequiredViewAsType(source, R.id.ll_phone_bind, "field 'llPhoneBind'", LinearLayout.class);
    target.etEditIntro = Utils.findRequiredViewAsType(source, R.id.et_edit_intro, "field 'etEditIntro'", EditText.class);
    target.rvSex = Utils.findRequiredViewAsType(source, R.id.rv_sex, "field 'rvSex'", RecyclerView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.cardEditName = Utils.findRequiredViewAsType(source, R.id.card_edit_name, "field 'cardEditName'", CardView.class);
    target.cardEditIntro = Utils.findRequiredViewAsType(source, R.id.card_edit_intro, "field 'cardEditIntro'", CardView.class);
    target.cardEditSex = Utils.findRequiredViewAsType(source, R.id.card_edit_sex, "field 'cardEditSex'", CardView.class);
  }

  @Override
  public void unbind() {
    UpdateInfoEditActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditName = null;
    target.llPhoneBind = null;
    target.etEditIntro = null;
    target.rvSex = null;
    target.tv_limit = null;
    target.cardEditName = null;
    target.cardEditIntro = null;
    target.cardEditSex = null;
  }
}
