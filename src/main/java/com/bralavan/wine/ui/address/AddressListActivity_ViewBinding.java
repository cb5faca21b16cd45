/*
 * Looks up three required views by id on a root view and stores them in the activity's fields.
 * unbind clears those fields again and may run only once.
 */
package com.bralavan.wine.ui.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

/**
 * ButterKnife view binding for AddressListActivity: the add button, the list and its refresh layout.
 */
public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another class, naming the field in the
    // message.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreash = Utils.findRequiredViewAsType(source, R.id.swipeRefreash, "field 'swipeRefreash'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call trips the check above.
    this.target = null;

    target.tvAdd = null;
    target.mRecyclerView = null;
    target.swipeRefreash = null;
  }
}
