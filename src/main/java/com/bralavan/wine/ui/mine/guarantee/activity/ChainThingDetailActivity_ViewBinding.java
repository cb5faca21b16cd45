/*
 * Connects the @BindView fields and the @OnClick handler of ChainThingDetailActivity to the views
 * of its layout for ButterKnife. The constructor looks up every view by id, fails at once when one
 * is missing or has the wrong type, and routes the three clickable views to target.onClick. unbind
 * reverses this: it clears each field, detaches the three listeners and drops the activity
 * reference. For that reason unbind may run only once per binding.
 */
package com.bralavan.wine.ui.mine.guarantee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ChainThingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private ChainThingDetailActivity target;

  /**
   * The clickable views are kept in their own fields so that unbind can remove their listeners
   * after the target's fields are already cleared.
   */
  private View llToolbarLeftView;
  private View cdJujueView;
  private View cdAgreeView;

  public ChainThingDetailActivity_ViewBinding(ChainThingDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity content; the
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChainThingDetailActivity_ViewBinding(final ChainThingDetailActivity target, View source) {
    this.target = target;

    View view;
    // When the id is absent from the layout or the view has another class, ButterKnife throws an
    // IllegalStateException that names the field.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // The view is fetched as a plain View so the same reference can be cast into the field, stored
    // for unbind and given the listener. The description names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // ButterKnife's debouncing listener drops clicks that follow one another before the next
    // frame. Rapid taps are therefore filtered here and again by ClickUtil inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvStorephone = Utils.findRequiredViewAsType(source, R.id.tv_storephone, "field 'tvStorephone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddressdetail = Utils.findRequiredViewAsType(source, R.id.tv_addressdetail, "field 'tvAddressdetail'", TextView.class);
    target.tvMapflag = Utils.findRequiredViewAsType(source, R.id.tv_mapflag, "field 'tvMapflag'", TextView.class);
    target.llMapflag = Utils.findRequiredViewAsType(source, R.id.ll_mapflag, "field 'llMapflag'", LinearLayout.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.ivMentou = Utils.findRequiredViewAsType(source, R.id.iv_mentou, "field 'ivMentou'", ImageView.class);
    // The refuse and agree cards use the same pattern, and all three listeners share the
    // activity's single onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.cd_jujue, "field 'cdJujue' and method 'onClick'");
    target.cdJujue = Utils.castView(view, R.id.cd_jujue, "field 'cdJujue'", CardView.class);
    cdJujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_agree, "field 'cdAgree' and method 'onClick'");
    target.cdAgree = Utils.castView(view, R.id.cd_agree, "field 'cdAgree'", CardView.class);
    cdAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChainThingDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvStorename = null;
    target.tvStorephone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvAddressdetail = null;
    target.tvMapflag = null;
    target.llMapflag = null;
    target.tvProportion = null;
    target.ivMentou = null;
    target.cdJujue = null;
    target.cdAgree = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    cdJujueView.setOnClickListener(null);
    cdJujueView = null;
    cdAgreeView.setOnClickListener(null);
    cdAgreeView = null;
  }
}
