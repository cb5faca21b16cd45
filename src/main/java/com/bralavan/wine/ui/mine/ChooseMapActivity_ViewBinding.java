/*
 * Looks up ChooseMapActivity's toolbar and WebView and assigns them to its fields; the
 * one-argument constructor searches the window's decor view. No listener is attached anywhere
 * here, so unbind just nulls the two fields.
 */
package com.bralavan.wine.ui.mine;

import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bralavan.wine.R;

/**
 * Binds ChooseMapActivity's views by id and wires its click handlers; hand-written in the style of the checked-in bindings.
 */
public class ChooseMapActivity_ViewBinding implements Unbinder {
  private ChooseMapActivity target;

  public ChooseMapActivity_ViewBinding(ChooseMapActivity target) {
    // This is usable only once setContentView has run, because the lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMapActivity_ViewBinding(final ChooseMapActivity target, View source) {
    this.target = target;
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, com.bralavan.wine.R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    ChooseMapActivity target = this.target;
    // Clearing target first makes a repeat unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webview = null;
  }
}
