/*
 * Binds the views of an activity's window to the activity's fields and routes taps on four of them
 * to the activity's single onClick method, then undoes both in unbind. The constructor looks up
 * each id in the source view through ButterKnife's Utils, which throws if a required view is
 * absent or of the wrong type. The four clickable views are also kept in this class's own fields
 * so that unbind can strip their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02_6_Activity_ViewBinding implements Unbinder {
  private UNI02_6_Activity target;

  /**
   * Each of these holds a view only so that unbind can remove the listener it was given; the
   * fl_toobar_left view has no field on the activity, so flToolbarLeftView is the only reference
   * to it here.
   */
  private View cdCopyurlView;
  private View llUserphoneView;
  private View cdNotconnetView;
  private View flToolbarLeftView;

  @UiThread
  public UNI02_6_Activity_ViewBinding(UNI02_6_Activity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the activity's layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UNI02_6_Activity_ViewBinding(final UNI02_6_Activity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvGuaranteeid = Utils.findRequiredViewAsType(source, R.id.tv_guaranteeid, "field 'tvGuaranteeid'", TextView.class);
    target.tvGuaranteeName = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_name, "field 'tvGuaranteeName'", TextView.class);
    target.tvGuaranteephone = Utils.findRequiredViewAsType(source, R.id.tv_guaranteephone, "field 'tvGuaranteephone'", TextView.class);
    target.ivWait = Utils.findRequiredViewAsType(source, R.id.iv_wait, "field 'ivWait'", ImageView.class);
    // Looked up and cast in two steps because the same view also gets a listener; the description
    // names both the field and the method, so a failed lookup reports both.
    View view = Utils.findRequiredView(source, R.id.cd_copyurl, "field 'cdCopyurl' and method 'onClick'");
    target.cdCopyurl = Utils.castView(view, R.id.cd_copyurl, "field 'cdCopyurl'", CardView.class);
    cdCopyurlView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before it re-enables
    // on the next main-thread pass, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick, which must tell them apart by the
        // id of the view it receives.
        target.onClick(p0);
      }
    });
    target.llInfomore = Utils.findRequiredViewAsType(source, R.id.ll_infomore, "field 'llInfomore'", LinearLayout.class);
    target.tvFuzhuwangzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuzhuwangzhi, "field 'tvFuzhuwangzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userphone, "field 'llUserphone' and method 'onClick'");
    target.llUserphone = Utils.castView(view, R.id.ll_userphone, "field 'llUserphone'", LinearLayout.class);
    llUserphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvNotconnect = Utils.findRequiredViewAsType(source, R.id.tv_notconnect, "field 'tvNotconnect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_notconnet, "field 'cdNotconnet' and method 'onClick'");
    target.cdNotconnet = Utils.castView(view, R.id.cd_notconnet, "field 'cdNotconnet'", CardView.class);
    cdNotconnetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.llRealname = Utils.findRequiredViewAsType(source, R.id.ll_realname, "field 'llRealname'", LinearLayout.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvUrltitle = Utils.findRequiredViewAsType(source, R.id.tv_urltitle, "field 'tvUrltitle'", TextView.class);
    // Bound for its click only; nothing is stored on the activity for this view.
    view = Utils.findRequiredView(source, R.id.fl_toobar_left, "method 'onClick'");
    flToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UNI02_6_Activity target = this.target;
    // A null target means unbind already ran, so clearing twice fails loudly rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind hits the
    // guard above.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tvGuaranteeid = null;
    target.tvGuaranteeName = null;
    target.tvGuaranteephone = null;
    target.ivWait = null;
    target.cdCopyurl = null;
    target.llInfomore = null;
    target.tvFuzhuwangzhi = null;
    target.llUserphone = null;
    target.tvMessage = null;
    target.tvNotconnect = null;
    target.cdNotconnet = null;
    target.tvRealname = null;
    target.llRealname = null;
    target.tvUrl = null;
    target.tvUrltitle = null;

    // Removing each listener matters because the anonymous listeners capture target and would keep
    // the activity reachable from the views.
    cdCopyurlView.setOnClickListener(null);
    cdCopyurlView = null;
    llUserphoneView.setOnClickListener(null);
    llUserphoneView = null;
    cdNotconnetView.setOnClickListener(null);
    cdNotconnetView = null;
    flToolbarLeftView.setOnClickListener(null);
    flToolbarLeftView = null;
  }
}
