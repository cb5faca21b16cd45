/*
 * Connects UNI02_2_Activity to its layout with ButterKnife helpers. The constructor assigns
 * fifteen view fields, from the toolbar parts to the four EditText inputs and the address rows. It
 * attaches debounced listeners to four ids, all forwarding to the activity's onClick. Three of
 * those ids are also fields, while fl_toobar_left is wired for clicks only. unbind nulls the
 * fields, detaches the listeners and drops target.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02_2_Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled by unbind, which uses it to detect a
   * repeated call.
   */
  private UNI02_2_Activity target;

  /**
   * Views with listeners, kept only so unbind can detach them.
   */
  private View cdPreviousView;

  private View llAddressView;

  private View cdNextView;

  private View flToobarLeftView;

  public UNI02_2_Activity_ViewBinding(UNI02_2_Activity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02_2_Activity_ViewBinding(final UNI02_2_Activity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both. A missing id throws with that text.
    view = Utils.findRequiredView(source, R.id.cd_previous, "field 'cdPrevious' and method 'onClick'");
    target.cdPrevious = Utils.castView(view, R.id.cd_previous, "field 'cdPrevious'", CardView.class);
    cdPreviousView = view;
    // Debounced: further clicks on any debounced view are ignored until the main thread posts the
    // re-enable, so a quick double tap on previous calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields: findRequiredViewAsType throws, naming the field, if the id is missing or the
    // view has another type.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.llAddressTitle = Utils.findRequiredViewAsType(source, R.id.ll_address_title, "field 'llAddressTitle'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddressdetail = Utils.findRequiredViewAsType(source, R.id.et_addressdetail, "field 'etAddressdetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_next, "field 'cdNext' and method 'onClick'");
    target.cdNext = Utils.castView(view, R.id.cd_next, "field 'cdNext'", CardView.class);
    cdNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_toobar_left has no field on the activity, so only its listener reference is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.fl_toobar_left, "method 'onClick'");
    flToobarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02_2_Activity target = this.target;
    // Nulling target right after the check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling here mirrors the constructor's fifteen field assignments.
    target.cdPrevious = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.toolbar = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.etUsername = null;
    target.etPhone = null;
    target.etUserphone = null;
    target.llAddressTitle = null;
    target.tvAddress = null;
    target.etAddressdetail = null;
    target.llAddress = null;
    target.cdNext = null;

    // Detaching the listeners breaks the views' links to the anonymous classes that capture
    // target.
    cdPreviousView.setOnClickListener(null);
    cdPreviousView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    cdNextView.setOnClickListener(null);
    cdNextView = null;
    flToobarLeftView.setOnClickListener(null);
    flToobarLeftView = null;
  }
}
