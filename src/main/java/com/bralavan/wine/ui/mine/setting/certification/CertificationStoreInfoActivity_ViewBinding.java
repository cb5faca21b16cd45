/*
 * Connects CertificationStoreInfoActivity to its layout with ButterKnife helpers. The constructor
 * fills twenty-two view fields on the activity, from the toolbar pieces to the three text inputs
 * and the card and select views. It then attaches debounced listeners to five of those ids, all
 * forwarding to the activity's one onClick. unbind clears the fields and listeners and drops
 * target, after which the instance cannot be used again.
 */
package com.bralavan.wine.ui.mine.setting.certification;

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

/**
 * Binds CertificationStoreInfoActivity's views by id and wires its click handlers; hand-written in the style of the checked-in bindings.
 */
public class CertificationStoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to refuse a second call.
   */
  private CertificationStoreInfoActivity target;
  /**
   * Each holds a view that got a click listener, kept only so unbind can remove it. The activity's
   * own fields may point to the same views.
   */
  private View ivSelectView;
  private View cdCommitView;
  private View ivAlreadySelectView;
  private View cdDownloadView;
  private View llToolbarLeftView;

  public CertificationStoreInfoActivity_ViewBinding(CertificationStoreInfoActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationStoreInfoActivity_ViewBinding(final CertificationStoreInfoActivity target, View source) {
    this.target = target;
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredViewAsType does the lookup and the cast in one call, throwing with the quoted
    // field name when the id is missing or the view has another type.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    // The clickable views are fetched with findRequiredView and cast separately; the result
    // matches the one-call form used for the other fields.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cd_commit, "field 'cdCommit'");
    target.cdCommit = Utils.castView(view, R.id.cd_commit, "field 'cdCommit'", CardView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_download, "field 'cdDownload'");
    target.cdDownload = Utils.castView(view, R.id.cd_download, "field 'cdDownload'", CardView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_already_select, "field 'ivAlreadySelect'");
    target.ivAlreadySelect = Utils.castView(view, R.id.iv_already_select, "field 'ivAlreadySelect'", ImageView.class);
    target.cvVisibility = Utils.findRequiredViewAsType(source, R.id.cv_visibility, "field 'cvVisibility'", CardView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvUsernameTitle = Utils.findRequiredViewAsType(source, R.id.tv_username_title, "field 'tvUsernameTitle'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    // Click wiring starts here. Each id is looked up a second time, which returns the same view
    // already stored in the field above.
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'onClick'");
    ivSelectView = view;
    // Debounced: after one click, clicks on any debounced view are dropped until the main thread
    // posts the re-enable, so a double tap on commit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which receives the tapped view to branch on.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_commit, "method 'onClick'");
    cdCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_already_select, "method 'onClick'");
    ivAlreadySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_download, "method 'onClick'");
    cdDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar's left container is both a field and a click target, and it is wired last.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onClick'");
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationStoreInfoActivity target = this.target;
    // A second unbind throws here, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its view references after unbind.
    target.toolbar = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.ivCard = null;
    target.etUsername = null;
    target.etName = null;
    target.etCode = null;
    target.cdCommit = null;
    target.tvCommit = null;
    target.cdDownload = null;
    target.tvDownload = null;
    target.ivSelect = null;
    target.ivAlreadySelect = null;
    target.cvVisibility = null;
    target.tvCardName = null;
    target.tvUsernameTitle = null;
    target.tvNameTitle = null;
    // Removing the listeners drops the anonymous classes, which capture target, from the views.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    cdCommitView.setOnClickListener(null);
    cdCommitView = null;
    ivAlreadySelectView.setOnClickListener(null);
    ivAlreadySelectView = null;
    cdDownloadView.setOnClickListener(null);
    cdDownloadView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
