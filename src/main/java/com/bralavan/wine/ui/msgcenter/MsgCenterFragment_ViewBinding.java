package com.bralavan.wine.ui.msgcenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class MsgCenterFragment_ViewBinding implements Unbinder {
  private MsgCenterFragment target;

  public MsgCenterFragment_ViewBinding(MsgCenterFragment target, View source) {
    this.target = target;

    target.tv_liaotianliebiao_num = Utils.findRequiredViewAsType(source, R.id.tv_liaotianliebiao_num, "field 'tv_liaotianliebiao_num'", TextView.class);
    target.tv_xitongxiaoxi_num = Utils.findRequiredViewAsType(source, R.id.tv_xitongxiaoxi_num, "field 'tv_xitongxiaoxi_num'", TextView.class);
    target.tv_jiaoyixiaoxi_num = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyixiaoxi_num, "field 'tv_jiaoyixiaoxi_num'", TextView.class);
    target.cons_system = Utils.findRequiredViewAsType(source, R.id.cons_system, "field 'cons_system'", ConstraintLayout.class);
    target.cons_transcation = Utils.findRequiredViewAsType(source, R.id.cons_transcation, "field 'cons_transcation'", ConstraintLayout.class);
    target.cons_im = Utils.findRequiredViewAsType(source, R.id.cons_im, "field 'cons_im'", ConstraintLayout.class);
    target.fl_toobar_left = Utils.findRequiredViewAsType(source, R.id.fl_toobar_left, "field 'fl_toobar_left'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MsgCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_liaotianliebiao_num = null;
    target.tv_xitongxiaoxi_num = null;
    target.tv_jiaoyixiaoxi_num = null;
    target.cons_system = null;
    target.cons_transcation = null;
    target.cons_im = null;
    target.fl_toobar_left = null;
  }
}
