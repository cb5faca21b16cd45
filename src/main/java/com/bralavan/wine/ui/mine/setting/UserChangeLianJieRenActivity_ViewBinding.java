/*
 * Binds UserChangeLianJieRenActivity to its layout with ButterKnife: every field the activity
 * marks with @BindView is looked up by id under the source view and assigned. The code button, the
 * submit button and the toolbar back area get debounced listeners that call the activity's
 * onClick. Those three clickable views are also stored here, because unbind needs them to detach
 * the listeners after the activity's fields are cleared. A missing id makes the constructor throw,
 * so the layout must contain all of these views.
 */
package com.bralavan.wine.ui.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UserChangeLianJieRenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UserChangeLianJieRenActivity target;

  private View tvHuoquyanzhengmaView;

  private View tvCommitView;

  private View llToolbarLeftView;

  public UserChangeLianJieRenActivity_ViewBinding(UserChangeLianJieRenActivity target) {
    // Uses the decor view as the lookup root, which requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public UserChangeLianJieRenActivity_ViewBinding(final UserChangeLianJieRenActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step, failing
    // with the field name in the message if either the id or the type is wrong.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView32 = Utils.findRequiredViewAsType(source, R.id.imageView32, "field 'imageView32'", ImageView.class);
    target.textView132 = Utils.findRequiredViewAsType(source, R.id.textView132, "field 'textView132'", TextView.class);
    target.etLianjierenid1 = Utils.findRequiredViewAsType(source, R.id.et_lianjierenid1, "field 'etLianjierenid1'", EditText.class);
    // view25 is typed as plain View, so no cast is needed and findRequiredView alone is used.
    target.view25 = Utils.findRequiredView(source, R.id.view25, "field 'view25'");
    target.imageView33 = Utils.findRequiredViewAsType(source, R.id.imageView33, "field 'imageView33'", ImageView.class);
    target.textView133 = Utils.findRequiredViewAsType(source, R.id.textView133, "field 'textView133'", TextView.class);
    target.etLianjierenid2 = Utils.findRequiredViewAsType(source, R.id.et_lianjierenid2, "field 'etLianjierenid2'", EditText.class);
    target.view26 = Utils.findRequiredView(source, R.id.view26, "field 'view26'");
    target.textView134 = Utils.findRequiredViewAsType(source, R.id.textView134, "field 'textView134'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.view27 = Utils.findRequiredView(source, R.id.view27, "field 'view27'");
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    // A view that both fills a field and takes a click is found once, cast for the field, and kept
    // as a View for unbind.
    view = Utils.findRequiredView(source, R.id.tv_huoquyanzhengma, "field 'tvHuoquyanzhengma' and method 'onClick'");
    target.tvHuoquyanzhengma = Utils.castView(view, R.id.tv_huoquyanzhengma, "field 'tvHuoquyanzhengma'", TextView.class);
    tvHuoquyanzhengmaView = view;
    // The listener reads target from the final constructor parameter, so it keeps the activity
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clNotchange2 = Utils.findRequiredViewAsType(source, R.id.cl_notchange2, "field 'clNotchange2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    UserChangeLianJieRenActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity no longer holds its views.
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.imageView32 = null;
    target.textView132 = null;
    target.etLianjierenid1 = null;
    target.view25 = null;
    target.imageView33 = null;
    target.textView133 = null;
    target.etLianjierenid2 = null;
    target.view26 = null;
    target.textView134 = null;
    target.etPhone = null;
    target.view27 = null;
    target.etYanzhengma = null;
    target.tvHuoquyanzhengma = null;
    target.clNotchange2 = null;
    target.tvCommit = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // Listener removal uses the views stored in this class, since the activity's own fields have
    // just been nulled.
    tvHuoquyanzhengmaView.setOnClickListener(null);
    tvHuoquyanzhengmaView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
