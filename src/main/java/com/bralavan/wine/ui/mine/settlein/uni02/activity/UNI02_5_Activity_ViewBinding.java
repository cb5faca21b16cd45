/*
 * Connects UNI02_5_Activity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id, casts it and stores it in the activity. For the four
 * clickable ids (ll_jingyingleimu, cd_previous, cd_commit, ll_toolbar_left), it also attaches a
 * DebouncingOnClickListener that forwards to the activity's onClick. Those four views are kept
 * here so unbind can detach their listeners. unbind clears the activity's fields and these
 * references, and it may run only once.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02_5_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private UNI02_5_Activity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View llJingyingleimuView;

  private View cdPreviousView;

  private View cdCommitView;

  private View llToolbarLeftView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public UNI02_5_Activity_ViewBinding(UNI02_5_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02_5_Activity_ViewBinding(final UNI02_5_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etBusinessname = Utils.findRequiredViewAsType(source, R.id.et_businessname, "field 'etBusinessname'", EditText.class);
    target.etProportion = Utils.findRequiredViewAsType(source, R.id.et_proportion, "field 'etProportion'", EditText.class);
    // The same view object is cast for the field, kept for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.ll_jingyingleimu, "field 'llJingyingleimu' and method 'onClick'");
    target.llJingyingleimu = Utils.castView(view, R.id.ll_jingyingleimu, "field 'llJingyingleimu'", LinearLayout.class);
    llJingyingleimuView = view;
    // Taps reach the activity's onClick with the tapped view, and its id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvJingyingleimu = Utils.findRequiredViewAsType(source, R.id.rv_jingyingleimu, "field 'rvJingyingleimu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cd_previous, "field 'cdPrevious' and method 'onClick'");
    target.cdPrevious = Utils.castView(view, R.id.cd_previous, "field 'cdPrevious'", CardView.class);
    cdPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_commit, "field 'cdCommit' and method 'onClick'");
    target.cdCommit = Utils.castView(view, R.id.cd_commit, "field 'cdCommit'", CardView.class);
    cdCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UNI02_5_Activity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.etBusinessname = null;
    target.etProportion = null;
    target.llJingyingleimu = null;
    target.rvJingyingleimu = null;
    target.cdPrevious = null;
    target.cdCommit = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    llJingyingleimuView.setOnClickListener(null);
    llJingyingleimuView = null;
    cdPreviousView.setOnClickListener(null);
    cdPreviousView = null;
    cdCommitView.setOnClickListener(null);
    cdCommitView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
