/*
 * Binds three child views of a TotalPriceView to its fields with Butter Knife's lookup helper, and
 * clears those fields again when unbind is called.
 */
package com.quanorex.common.payment.common.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.R;
import com.quanorex.core.ui.views.CustomTextView;

public class TotalPriceView_ViewBinding implements Unbinder {
  private TotalPriceView target;

  public TotalPriceView_ViewBinding(TotalPriceView target) {
    // Uses the view itself as the root to search, so the ids are looked up among its own children.
    this(target, target);
  }

  public TotalPriceView_ViewBinding(TotalPriceView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the expected class.
    // The quoted field name appears in that error message.
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPriceTextView'", CustomTextView.class);
    target.totalBreakdownIconView = Utils.findRequiredViewAsType(source, R.id.total_breakdown_icon, "field 'totalBreakdownIconView'", ImageView.class);
    target.perPassengerText = Utils.findRequiredViewAsType(source, R.id.per_passenger_text, "field 'perPassengerText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TotalPriceView target = this.target;
    // Because target is nulled after the first call, a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPriceTextView = null;
    target.totalBreakdownIconView = null;
    target.perPassengerText = null;
  }
}
