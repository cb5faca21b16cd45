/*
 * Connects the activity's views for ButterKnife. The constructor looks up each required view by
 * id, casts it, stores it in the matching activity field, and gives each of the eight clickable
 * views a debouncing listener that forwards to the activity's onClick. Those eight views are also
 * kept in fields here so that unbind can detach their listeners after it has nulled every view
 * field on the activity. Unbind may run only once for each binding.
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

public class UNI02_4_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private UNI02_4_Activity target;

  /**
   * Clickable views are held here as well because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View llToolbarLeftClick;
  private View ivLicenseSelectClick;
  private View ivLicenseClick;
  private View cdDownloadClick;
  private View ivSelectClick;
  private View ivAlreadySelectClick;
  private View cdPreviousClick;
  private View cdNextClick;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set or the
   * required-view lookups fail.
   */
  public UNI02_4_Activity_ViewBinding(UNI02_4_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02_4_Activity_ViewBinding(final UNI02_4_Activity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is missing or the view has the wrong type;
    // the description string is used only in that message.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Clickable views are first found as a plain View and then cast, so the same object fills the
    // activity field and holds the listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftClick = view;
    // ButterKnife's debouncing listener ignores further clicks on any view using it until the
    // current click has been handled, so a quick double tap is not dispatched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etBusinessname = Utils.findRequiredViewAsType(source, R.id.et_businessname, "field 'etBusinessname'", EditText.class);
    target.etLicenseid = Utils.findRequiredViewAsType(source, R.id.et_licenseid, "field 'etLicenseid'", EditText.class);
    target.etLegalperson = Utils.findRequiredViewAsType(source, R.id.et_legalperson, "field 'etLegalperson'", EditText.class);
    target.etShowgoods = Utils.findRequiredViewAsType(source, R.id.et_showgoods, "field 'etShowgoods'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_license_select, "field 'ivLicenseSelect' and method 'onClick'");
    target.ivLicenseSelect = Utils.castView(view, R.id.iv_license_select, "field 'ivLicenseSelect'", ImageView.class);
    ivLicenseSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and assigned.
    target.ivFlagxingname = Utils.findRequiredViewAsType(source, R.id.iv_flagxingname, "field 'ivFlagxingname'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_download, "field 'cdDownload' and method 'onClick'");
    target.cdDownload = Utils.castView(view, R.id.cd_download, "field 'cdDownload'", CardView.class);
    cdDownloadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShouquanshu = Utils.findRequiredViewAsType(source, R.id.ll_shouquanshu, "field 'llShouquanshu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_already_select, "field 'ivAlreadySelect' and method 'onClick'");
    target.ivAlreadySelect = Utils.castView(view, R.id.iv_already_select, "field 'ivAlreadySelect'", ImageView.class);
    ivAlreadySelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShouquanshu2 = Utils.findRequiredViewAsType(source, R.id.ll_shouquanshu2, "field 'llShouquanshu2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cd_previous, "field 'cdPrevious' and method 'onClick'");
    target.cdPrevious = Utils.castView(view, R.id.cd_previous, "field 'cdPrevious'", CardView.class);
    cdPreviousClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_next, "field 'cdNext' and method 'onClick'");
    target.cdNext = Utils.castView(view, R.id.cd_next, "field 'cdNext'", CardView.class);
    cdNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02_4_Activity target = this.target;
    // A second call throws instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views after binding.
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.etBusinessname = null;
    target.etLicenseid = null;
    target.etLegalperson = null;
    target.etShowgoods = null;
    target.ivLicenseSelect = null;
    target.ivLicense = null;
    target.ivFlagxingname = null;
    target.tvDownload = null;
    target.cdDownload = null;
    target.llShouquanshu = null;
    target.ivSelect = null;
    target.ivAlreadySelect = null;
    target.llShouquanshu2 = null;
    target.cdPrevious = null;
    target.cdNext = null;

    // Listeners are removed through the saved references because the activity's fields are already
    // null.
    llToolbarLeftClick.setOnClickListener(null);
    llToolbarLeftClick = null;
    ivLicenseSelectClick.setOnClickListener(null);
    ivLicenseSelectClick = null;
    ivLicenseClick.setOnClickListener(null);
    ivLicenseClick = null;
    cdDownloadClick.setOnClickListener(null);
    cdDownloadClick = null;
    ivSelectClick.setOnClickListener(null);
    ivSelectClick = null;
    ivAlreadySelectClick.setOnClickListener(null);
    ivAlreadySelectClick = null;
    cdPreviousClick.setOnClickListener(null);
    cdPreviousClick = null;
    cdNextClick.setOnClickListener(null);
    cdNextClick = null;
  }
}
