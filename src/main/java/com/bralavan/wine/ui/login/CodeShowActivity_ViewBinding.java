/*
 * Finds the activity's QR image and ID text views under the given root, the decor view by default,
 * and assigns them to its fields. unbind nulls those fields and drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.bralavan.wine.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class CodeShowActivity_ViewBinding implements Unbinder {
  private CodeShowActivity target;

  public CodeShowActivity_ViewBinding(CodeShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeShowActivity_ViewBinding(CodeShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    target.tvInvitedId = Utils.findRequiredViewAsType(source, R.id.tv_invited_id, "field 'tvInvitedId'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvInvitedId = null;
  }
}
