/*
 * Connects a QR-code share screen's views to its fields. It binds the toolbar, an image, a card, a
 * name label and a row of share entries. Seven clickable views all send taps to the activity's
 * onShareClick, which must branch on the view's id. That includes the toolbar's back row and one
 * view found only by a literal id. unbind() nulls the fields and detaches all seven listeners.
 */
package com.bralavan.wine.ui.mine.store.activity;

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

public class UNI02ShareErWeiMaActivity_ViewBinding implements Unbinder {
  private UNI02ShareErWeiMaActivity target;

  private View llToolbarLeftView;

  private View llyShareWxView;

  private View llySharePyqView;

  private View llyShareQqView;

  private View llyShareQqkjView;

  private View llyShareSjView;

  /**
   * Holds the one clickable view that has no matching field on the activity. It is kept only so
   * unbind can remove its listener.
   */
  private View view2131296435View;

  public UNI02ShareErWeiMaActivity_ViewBinding(UNI02ShareErWeiMaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root is searched for each required id; a missing view or a wrong type throws
   * IllegalStateException before the constructor finishes.
   */
  public UNI02ShareErWeiMaActivity_ViewBinding(final UNI02ShareErWeiMaActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // The back row also goes to onShareClick, not a separate handler, so that method must handle
    // the back tap as well.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onShareClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // Each share entry is both stored as a field and wired to onShareClick, which tells the
    // entries apart by the tapped view's id.
    view = Utils.findRequiredView(source, R.id.lly_share_wx, "field 'llyShareWx' and method 'onShareClick'");
    target.llyShareWx = Utils.castView(view, R.id.lly_share_wx, "field 'llyShareWx'", LinearLayout.class);
    llyShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_pyq, "field 'llySharePyq' and method 'onShareClick'");
    target.llySharePyq = Utils.castView(view, R.id.lly_share_pyq, "field 'llySharePyq'", LinearLayout.class);
    llySharePyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_qq, "field 'llyShareQq' and method 'onShareClick'");
    target.llyShareQq = Utils.castView(view, R.id.lly_share_qq, "field 'llyShareQq'", LinearLayout.class);
    llyShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_qqkj, "field 'llyShareQqkj' and method 'onShareClick'");
    target.llyShareQqkj = Utils.castView(view, R.id.lly_share_qqkj, "field 'llyShareQqkj'", LinearLayout.class);
    llyShareQqkjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_sj, "field 'llyShareSj' and method 'onShareClick'");
    target.llyShareSj = Utils.castView(view, R.id.lly_share_sj, "field 'llyShareSj'", LinearLayout.class);
    llyShareSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    // llyShares, textView42, cardView and tvName are bound without listeners.
    target.llyShares = Utils.findRequiredViewAsType(source, R.id.lly_shares, "field 'llyShares'", LinearLayout.class);
    target.textView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'textView42'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This view is looked up by a literal id and wired to onShareClick, but it is not stored on
    // the activity.
    view = Utils.findRequiredView(source, 2131296435, "method 'onShareClick'");
    view2131296435View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a second call throws IllegalStateException instead of clearing
   * fields again.
   */
  @Override
  public void unbind() {
    UNI02ShareErWeiMaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.iv = null;
    target.llyShareWx = null;
    target.llySharePyq = null;
    target.llyShareQq = null;
    target.llyShareQqkj = null;
    target.llyShareSj = null;
    target.llyShares = null;
    target.textView42 = null;
    target.cardView = null;
    target.tvName = null;

    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    llyShareWxView.setOnClickListener(null);
    llyShareWxView = null;
    llySharePyqView.setOnClickListener(null);
    llySharePyqView = null;
    llyShareQqView.setOnClickListener(null);
    llyShareQqView = null;
    llyShareQqkjView.setOnClickListener(null);
    llyShareQqkjView = null;
    llyShareSjView.setOnClickListener(null);
    llyShareSjView = null;
    // The literal-id view's listener is removed like the others, since it was never stored on the
    // activity.
    view2131296435View.setOnClickListener(null);
    view2131296435View = null;
  }
}
