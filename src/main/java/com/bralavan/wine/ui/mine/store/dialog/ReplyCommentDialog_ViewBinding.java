/*
 * Connects a ReplyCommentDialog to its layout. The constructor looks up the reply text field and
 * the two card buttons by id and stores them in the dialog's fields. It routes clicks on both
 * cards to the dialog's single onClick, which tells them apart by view id. unbind reverses all of
 * this and may run only once.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ReplyCommentDialog_ViewBinding implements Unbinder {
  private ReplyCommentDialog target;

  private View cdQuxiaoView;
  private View cdQuedingView;

  public ReplyCommentDialog_ViewBinding(ReplyCommentDialog target) {
    // The one-argument form searches the dialog window's decor view, so the window must exist and
    // its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyCommentDialog_ViewBinding(final ReplyCommentDialog target, View source) {
    this.target = target;

    target.etHuifu = Utils.findRequiredViewAsType(source, R.id.et_huifu, "field 'etHuifu'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.cd_quxiao, "field 'cdQuxiao' and method 'onClick'");
    target.cdQuxiao = Utils.castView(view, R.id.cd_quxiao, "field 'cdQuxiao'", CardView.class);
    cdQuxiaoView = view;
    // The debouncing listener drops a rapid second tap, so one double tap reaches onClick only
    // once.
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
    ReplyCommentDialog target = this.target;
    // A second unbind call fails here instead of running into views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHuifu = null;
    target.cdQuxiao = null;
    target.cdQueding = null;

    cdQuxiaoView.setOnClickListener(null);
    cdQuxiaoView = null;
    cdQuedingView.setOnClickListener(null);
    cdQuedingView = null;
  }
}
