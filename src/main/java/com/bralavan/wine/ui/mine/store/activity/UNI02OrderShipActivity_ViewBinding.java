/*
 * Connects an order-shipping form's views to its fields. It binds the toolbar, the input fields
 * for tracking number, name, phone, address detail and message, and the rows that open pickers.
 * Eight clickable views all send taps to the activity's one onClick, which must branch on the
 * view's id. Each clickable view is also kept here so unbind() can detach its listener.
 */
package com.bralavan.wine.ui.mine.store.activity;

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

public class UNI02OrderShipActivity_ViewBinding implements Unbinder {
  private UNI02OrderShipActivity target;

  private View llToolbarLeftView;

  private View llFahuofangshiView;

  private View ivAlreadySelectView;

  private View ivSelectView;

  private View llKuaidigongsiView;

  private View llAddressView;

  private View cdFangqiView;

  private View cdTijiaoView;

  /**
   * Uses the activity window's decor view as the root, so the content view must be set before
   * binding.
   */
  public UNI02OrderShipActivity_ViewBinding(UNI02OrderShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02OrderShipActivity_ViewBinding(final UNI02OrderShipActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The left toolbar icon field is looked up under liv_back, so the layout must contain that id
    // for binding to succeed.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.liv_back, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    // Taps on the whole left toolbar row reach onClick. The debouncing listener lets a quick
    // double tap through only once until the listener re-arms.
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
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvFahuofangshi = Utils.findRequiredViewAsType(source, R.id.tv_fahuofangshi, "field 'tvFahuofangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fahuofangshi, "field 'llFahuofangshi' and method 'onClick'");
    target.llFahuofangshi = Utils.castView(view, R.id.ll_fahuofangshi, "field 'llFahuofangshi'", LinearLayout.class);
    llFahuofangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llXuanzepingzheng = Utils.findRequiredViewAsType(source, R.id.ll_xuanzepingzheng, "field 'llXuanzepingzheng'", LinearLayout.class);
    // The already-selected icon and the select icon are separate views that share one handler, so
    // onClick gets both and must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_already_select, "field 'ivAlreadySelect' and method 'onClick'");
    target.ivAlreadySelect = Utils.castView(view, R.id.iv_already_select, "field 'ivAlreadySelect'", ImageView.class);
    ivAlreadySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKuaidigongsi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidigongsi, "field 'tvKuaidigongsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kuaidigongsi, "field 'llKuaidigongsi' and method 'onClick'");
    target.llKuaidigongsi = Utils.castView(view, R.id.ll_kuaidigongsi, "field 'llKuaidigongsi'", LinearLayout.class);
    llKuaidigongsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tracking-number input and its row are bound without listeners, so whatever shows or
    // hides them happens in the activity itself.
    target.etKuaididanhao = Utils.findRequiredViewAsType(source, R.id.et_kuaididanhao, "field 'etKuaididanhao'", EditText.class);
    target.llKuaididanhao = Utils.findRequiredViewAsType(source, R.id.ll_kuaididanhao, "field 'llKuaididanhao'", LinearLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressdetail = Utils.findRequiredViewAsType(source, R.id.et_addressdetail, "field 'etAddressdetail'", EditText.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    // Both bottom cards share the same onClick and are cast to CardView, so the layout must use
    // CardView under these ids.
    view = Utils.findRequiredView(source, R.id.cd_fangqi, "field 'cdFangqi' and method 'onClick'");
    target.cdFangqi = Utils.castView(view, R.id.cd_fangqi, "field 'cdFangqi'", CardView.class);
    cdFangqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_tijiao, "field 'cdTijiao' and method 'onClick'");
    target.cdTijiao = Utils.castView(view, R.id.cd_tijiao, "field 'cdTijiao'", CardView.class);
    cdTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target reference is cleared first, so calling unbind twice throws IllegalStateException
   * rather than nulling fields on a released activity.
   */
  @Override
  public void unbind() {
    UNI02OrderShipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;
    target.ivToolbarRight = null;
    target.tvToolbarRight = null;
    target.tvToolbarCenter = null;
    target.tvOrderid = null;
    target.tvFahuofangshi = null;
    target.llFahuofangshi = null;
    target.llXuanzepingzheng = null;
    target.ivAlreadySelect = null;
    target.ivSelect = null;
    target.tvKuaidigongsi = null;
    target.llKuaidigongsi = null;
    target.etKuaididanhao = null;
    target.llKuaididanhao = null;
    target.etUsername = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etAddressdetail = null;
    target.etUserphone = null;
    target.etMessage = null;
    target.cdFangqi = null;
    target.cdTijiao = null;

    // Detaching the eight listeners stops the activity's onClick from being called after unbind.
    // Each reference is then dropped.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    llFahuofangshiView.setOnClickListener(null);
    llFahuofangshiView = null;
    ivAlreadySelectView.setOnClickListener(null);
    ivAlreadySelectView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    llKuaidigongsiView.setOnClickListener(null);
    llKuaidigongsiView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    cdFangqiView.setOnClickListener(null);
    cdFangqiView = null;
    cdTijiaoView.setOnClickListener(null);
    cdTijiaoView = null;
  }
}
