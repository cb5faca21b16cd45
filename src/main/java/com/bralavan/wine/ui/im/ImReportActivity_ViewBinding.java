/*
 * Binds six views of the report screen to the activity's fields. Clicks on button5 and
 * ll_toolbar_left both go to one onClick that receives the clicked view, so onClick must tell the
 * two apart itself. unbind clears every field, detaches both listeners, and may run only once.
 */
package com.bralavan.wine.ui.im;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class ImReportActivity_ViewBinding implements Unbinder {
  private ImReportActivity target;

  /**
   * Neither clickable view is stored on the activity, so only these two fields let unbind reach
   * them.
   */
  private View view_button5;

  private View view_ll_toolbar_left;

  public ImReportActivity_ViewBinding(ImReportActivity target) {
    // Searches the whole window, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImReportActivity_ViewBinding(final ImReportActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing or the view has another class.
    // The six fields are therefore non-null once this constructor returns.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tvToolbarCenter, "field 'tvToolbarCenter'", TextView.class);
    target.tvContentName = Utils.findRequiredViewAsType(source, R.id.tvContentName, "field 'tvContentName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.cbAddBlackList = Utils.findRequiredViewAsType(source, R.id.cbAddBlackList, "field 'cbAddBlackList'", CheckBox.class);
    // The local is reused for the second view, after its first value is saved in view_button5.
    View view = Utils.findRequiredView(source, R.id.button5, "method 'onClick'");
    view_button5 = view;
    // Each listener captures the activity through target; debouncing drops a click that comes too
    // soon after the last.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onClick'");
    view_ll_toolbar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImReportActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarCenter = null;
    target.tvContentName = null;
    target.tvContent = null;
    target.etInput = null;
    target.cbAddBlackList = null;

    // Listeners are removed before the references are dropped, since they hold the activity.
    view_button5.setOnClickListener(null);
    view_button5 = null;
    view_ll_toolbar_left.setOnClickListener(null);
    view_ll_toolbar_left = null;
  }
}
