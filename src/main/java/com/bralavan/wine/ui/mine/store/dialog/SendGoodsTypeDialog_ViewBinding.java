/*
 * Binds the two views tv_putongkuaidi and tv_tongchengpeisong of a SendGoodsTypeDialog into its
 * fields and sends clicks on either to the same onClick(View), which receives the clicked view to
 * tell them apart. unbind clears both fields and both listeners and throws if the binding was
 * already cleared.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class SendGoodsTypeDialog_ViewBinding implements Unbinder {
  private SendGoodsTypeDialog target;

  private View tvPutongkuaidiView;

  private View tvTongchengpeisongView;

  /**
   * Binding from the window's decor view needs the dialog's layout in place first; a missing id
   * throws from findRequiredView with the field name in the message.
   */
  public SendGoodsTypeDialog_ViewBinding(SendGoodsTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendGoodsTypeDialog_ViewBinding(final SendGoodsTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_putongkuaidi, "field 'tvPutongkuaidi' and method 'onClick'");
    target.tvPutongkuaidi = Utils.castView(view, R.id.tv_putongkuaidi, "field 'tvPutongkuaidi'", TextView.class);
    tvPutongkuaidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused here; the first view stays reachable through
    // tvPutongkuaidiView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tongchengpeisong, "field 'tvTongchengpeisong' and method 'onClick'");
    target.tvTongchengpeisong = Utils.castView(view, R.id.tv_tongchengpeisong, "field 'tvTongchengpeisong'", TextView.class);
    tvTongchengpeisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendGoodsTypeDialog target = this.target;
    // target is nulled before anything else, so a repeated unbind fails here rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPutongkuaidi = null;
    target.tvTongchengpeisong = null;

    tvPutongkuaidiView.setOnClickListener(null);
    tvPutongkuaidiView = null;
    tvTongchengpeisongView.setOnClickListener(null);
    tvTongchengpeisongView = null;
  }
}
