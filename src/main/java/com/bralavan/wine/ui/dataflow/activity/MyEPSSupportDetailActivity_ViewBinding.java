/*
 * Wires the views of the detail activity's layout into that activity's fields, attaches its one
 * click handler, and later undoes both. The two-argument constructor does the work: it looks up
 * each view by resource id under a source view, casts it to the field's type and stores it on the
 * target. The one-argument constructor passes the window's decor view as that source, so it can
 * only be used once the activity's content has been set. The left toolbar container is also kept
 * in a field of its own so that unbind can remove its listener after clearing every target field.
 * unbind may run once; a second call throws.
 */
package com.bralavan.wine.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

/**
 * Implementing Unbinder lets the owner hold this object and call unbind when the activity's views
 * go away, which releases the references stored into the activity.
 */
public class MyEPSSupportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that it has already
   * run.
   */
  private MyEPSSupportDetailActivity target;

  /**
   * Same view object as target.llToolbarLeft, held here because unbind nulls the target field
   * before it needs this view to detach the click listener.
   */
  private View llToolbarLeftView;

  public MyEPSSupportDetailActivity_ViewBinding(MyEPSSupportDetailActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyEPSSupportDetailActivity_ViewBinding(final MyEPSSupportDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception carrying the quoted description when the id is
    // absent from the source tree or the view is not of the requested class, so a layout missing
    // any of these ids cannot be bound.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    // Fetched as a plain View first because the same object serves two roles: it is cast into the
    // field below and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded, so the activity's handler receives the container itself.
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvGudingedu = Utils.findRequiredViewAsType(source, R.id.tv_gudingedu, "field 'tvGudingedu'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvGuanlijiang = Utils.findRequiredViewAsType(source, R.id.tv_guanlijiang, "field 'tvGuanlijiang'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.tvFanhuan = Utils.findRequiredViewAsType(source, R.id.tv_fanhuan, "field 'tvFanhuan'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvZankou = Utils.findRequiredViewAsType(source, R.id.tv_zankou, "field 'tvZankou'", TextView.class);
    // Looked up without a class check, so any kind of view under this id satisfies the field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvQitaheji = Utils.findRequiredViewAsType(source, R.id.tv_qitaheji, "field 'tvQitaheji'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.textView148 = Utils.findRequiredViewAsType(source, R.id.textView148, "field 'textView148'", TextView.class);
    target.tvShangquanguanli = Utils.findRequiredViewAsType(source, R.id.tv_shangquanguanli, "field 'tvShangquanguanli'", TextView.class);
    target.textView149 = Utils.findRequiredViewAsType(source, R.id.textView149, "field 'textView149'", TextView.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.textView150 = Utils.findRequiredViewAsType(source, R.id.textView150, "field 'textView150'", TextView.class);
    target.tvDanbaokuan = Utils.findRequiredViewAsType(source, R.id.tv_danbaokuan, "field 'tvDanbaokuan'", TextView.class);
    target.textView151 = Utils.findRequiredViewAsType(source, R.id.textView151, "field 'textView151'", TextView.class);
    target.tvFuchihuankuan = Utils.findRequiredViewAsType(source, R.id.tv_fuchihuankuan, "field 'tvFuchihuankuan'", TextView.class);
    target.textView152 = Utils.findRequiredViewAsType(source, R.id.textView152, "field 'textView152'", TextView.class);
    target.tvFuchishouxufei = Utils.findRequiredViewAsType(source, R.id.tv_fuchishouxufei, "field 'tvFuchishouxufei'", TextView.class);
    target.textView153 = Utils.findRequiredViewAsType(source, R.id.textView153, "field 'textView153'", TextView.class);
    target.tvBukouqiankuan = Utils.findRequiredViewAsType(source, R.id.tv_bukouqiankuan, "field 'tvBukouqiankuan'", TextView.class);
    target.textView154 = Utils.findRequiredViewAsType(source, R.id.textView154, "field 'textView154'", TextView.class);
    target.tvQitakoukuan = Utils.findRequiredViewAsType(source, R.id.tv_qitakoukuan, "field 'tvQitakoukuan'", TextView.class);
    // Like target.view above, this one is checked only for presence and not for class.
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.tvMingxiheji = Utils.findRequiredViewAsType(source, R.id.tv_mingxiheji, "field 'tvMingxiheji'", TextView.class);
    target.tvKefajine = Utils.findRequiredViewAsType(source, R.id.tv_kefajine, "field 'tvKefajine'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEPSSupportDetailActivity target = this.target;
    // A second unbind fails here instead of running again over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling every field drops the activity's references to the views of the old layout; any code
    // that reads these fields afterwards gets null.
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.textView4 = null;
    target.tvGudingedu = null;
    target.tvTitle2 = null;
    target.textView = null;
    target.tvGuanlijiang = null;
    target.textView1 = null;
    target.tvFanhuan = null;
    target.textView2 = null;
    target.tvZankou = null;
    target.view = null;
    target.tvQitaheji = null;
    target.tvTitle3 = null;
    target.textView148 = null;
    target.tvShangquanguanli = null;
    target.textView149 = null;
    target.tvShouxufei = null;
    target.textView150 = null;
    target.tvDanbaokuan = null;
    target.textView151 = null;
    target.tvFuchihuankuan = null;
    target.textView152 = null;
    target.tvFuchishouxufei = null;
    target.textView153 = null;
    target.tvBukouqiankuan = null;
    target.textView154 = null;
    target.tvQitakoukuan = null;
    target.view11 = null;
    target.tvMingxiheji = null;
    target.tvKefajine = null;

    // Detaching the listener drops the view's hold on the anonymous listener, which reaches the
    // activity through the captured target.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
