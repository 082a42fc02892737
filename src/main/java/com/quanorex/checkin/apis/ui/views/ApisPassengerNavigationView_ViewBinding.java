/*
 * Binds the four child views of an ApisPassengerNavigationView (the previous and next passenger
 * arrows, a passenger type image and the name text) into its fields through ButterKnife lookups,
 * and clears them again on unbind. Binding must happen after the layout holding these ids is
 * inflated, because each lookup is required.
 */
package com.quanorex.checkin.apis.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class ApisPassengerNavigationView_ViewBinding implements Unbinder {
  private ApisPassengerNavigationView target;

  /**
   * Passes the view itself as the search root, so every id must lie inside its own inflated
   * hierarchy.
   */
  public ApisPassengerNavigationView_ViewBinding(ApisPassengerNavigationView target) {
    this(target, target);
  }

  public ApisPassengerNavigationView_ViewBinding(ApisPassengerNavigationView target, View source) {
    this.target = target;

    target.prevPassengerView = Utils.findRequiredViewAsType(source, R.id.prevPassengerView, "field 'prevPassengerView'", ImageView.class);
    target.passengerTypeImage = Utils.findRequiredViewAsType(source, R.id.passengerTypeImage, "field 'passengerTypeImage'", ImageView.class);
    target.passengerNameText = Utils.findRequiredViewAsType(source, R.id.passengerName, "field 'passengerNameText'", CustomTextView.class);
    target.nextPassengerView = Utils.findRequiredViewAsType(source, R.id.nextPassengerView, "field 'nextPassengerView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApisPassengerNavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prevPassengerView = null;
    target.passengerTypeImage = null;
    target.passengerNameText = null;
    target.nextPassengerView = null;
  }
}
