/*
 * Wires an UNI02AfterSaleDialog to its layout by finding the title text, the reason field and both
 * card buttons by id. It assigns them to the dialog's package-visible fields, and both cards
 * forward their clicks to the dialog's onClick. unbind clears those fields and the click
 * listeners, so the views no longer hold the dialog.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02AfterSaleDialog_ViewBinding implements Unbinder {
  private UNI02AfterSaleDialog target;

  private View cdQuxiaoView;
  private View cdQuedingView;

  public UNI02AfterSaleDialog_ViewBinding(UNI02AfterSaleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02AfterSaleDialog_ViewBinding(final UNI02AfterSaleDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSeason = Utils.findRequiredViewAsType(source, R.id.et_season, "field 'etSeason'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.cd_quxiao, "field 'cdQuxiao' and method 'onClick'");
    target.cdQuxiao = Utils.castView(view, R.id.cd_quxiao, "field 'cdQuxiao'", CardView.class);
    cdQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_queding, "field 'cdQueding' and method 'onClick'");
    target.cdQueding = Utils.castView(view, R.id.cd_queding, "field 'cdQueding'", CardView.class);
    cdQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02AfterSaleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.tvTitle = null;
    target.etSeason = null;
    target.cdQuxiao = null;
    target.cdQueding = null;

    // The view references are kept only so that their listeners can be removed here.
    cdQuxiaoView.setOnClickListener(null);
    cdQuxiaoView = null;
    cdQuedingView.setOnClickListener(null);
    cdQuedingView = null;
  }
}
