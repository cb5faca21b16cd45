/*
 * Connects a search-results screen's views to its fields: the header layout, the back icon, the
 * search box and the results list. Only the back icon gets a listener, which calls the activity's
 * onClick with no arguments. unbind() clears the four fields and that one listener.
 */
package com.bralavan.wine.ui.mine.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

public class UNI02SearchResultActivity_ViewBinding implements Unbinder {
  private UNI02SearchResultActivity target;

  private View ivBackView;

  public UNI02SearchResultActivity_ViewBinding(UNI02SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02SearchResultActivity_ViewBinding(final UNI02SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayout11 = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'linearLayout11'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The list field is looked up under rc_searchResult and must be a RecyclerView.
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rc_searchResult, "field 'rvSearchResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UNI02SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout11 = null;
    target.ivBack = null;
    target.etSearch = null;
    target.rvSearchResult = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
