/*
 * Connects AgentMapEditActivity's annotated fields to views in its layout and routes clicks on
 * four of them to the activity's onClick. The constructor looks up every id under a root view and
 * assigns the result to the matching field, throwing if any required view is absent or has another
 * type. For each clickable view it also keeps a reference and installs a debouncing listener.
 * unbind reverses all of this: it nulls the fields, removes the listeners and refuses to run
 * twice.
 */
package com.bralavan.wine.ui.dataflow.agentmap;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.wine.R;

/**
 * The target and the four clickable views are kept so that unbind can clear exactly what the
 * constructor set.
 */
public class AgentMapEditActivity_ViewBinding implements Unbinder {
  private AgentMapEditActivity target;

  private View tvDepositDetailsView;

  private View ivSelectView;

  private View tvAgentView;

  private View tvEnterView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content
   * hierarchy can be found.
   */
  public AgentMapEditActivity_ViewBinding(AgentMapEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentMapEditActivity_ViewBinding(final AgentMapEditActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is not present or the view cannot be cast,
    // and the error message includes the quoted field description.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ivToolbarLeft, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tvToolbarCenter, "field 'tvToolbarCenter'", TextView.class);
    target.tvAreaValue = Utils.findRequiredViewAsType(source, R.id.tvAreaValue, "field 'tvAreaValue'", TextView.class);
    target.tvUserNameValue = Utils.findRequiredViewAsType(source, R.id.tvUserNameValue, "field 'tvUserNameValue'", TextView.class);
    target.tvRealNameValue = Utils.findRequiredViewAsType(source, R.id.tvRealNameValue, "field 'tvRealNameValue'", TextView.class);
    target.tvAuthValue = Utils.findRequiredViewAsType(source, R.id.tvAuthValue, "field 'tvAuthValue'", TextView.class);
    target.tvDepositValue = Utils.findRequiredViewAsType(source, R.id.tvDepositValue, "field 'tvDepositValue'", TextView.class);
    // Clickable views are found, cast into the field, stored for unbind and given a listener.
    // DebouncingOnClickListener drops further clicks until the first one has been processed, then
    // forwards the click to onClick.
    view = Utils.findRequiredView(source, R.id.tvDepositDetails, "field 'tvDepositDetails' and method 'onClick'");
    target.tvDepositDetails = Utils.castView(view, R.id.tvDepositDetails, "field 'tvDepositDetails'", TextView.class);
    tvDepositDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressImgValue = Utils.findRequiredViewAsType(source, R.id.tvAddressImgValue, "field 'tvAddressImgValue'", TextView.class);
    target.etPhoneValue = Utils.findRequiredViewAsType(source, R.id.etPhoneValue, "field 'etPhoneValue'", AppCompatEditText.class);
    target.etAddressValue = Utils.findRequiredViewAsType(source, R.id.etAddressValue, "field 'etAddressValue'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", AppCompatImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAgent, "field 'tvAgent' and method 'onClick'");
    target.tvAgent = Utils.castView(view, R.id.tvAgent, "field 'tvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAgent = Utils.findRequiredViewAsType(source, R.id.cbAgent, "field 'cbAgent'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvEnter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tvEnter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is nulled before anything else, so a second call finds it null and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    AgentMapEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvAreaValue = null;
    target.tvUserNameValue = null;
    target.tvRealNameValue = null;
    target.tvAuthValue = null;
    target.tvDepositValue = null;
    target.tvDepositDetails = null;
    target.tvAddressImgValue = null;
    target.etPhoneValue = null;
    target.etAddressValue = null;
    target.ivSelect = null;
    target.rvImg = null;
    target.tvAgent = null;
    target.cbAgent = null;
    target.tvEnter = null;

    // Removing the listeners lets the views stop referencing the activity through the anonymous
    // listener objects once the activity goes away.
    tvDepositDetailsView.setOnClickListener(null);
    tvDepositDetailsView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
