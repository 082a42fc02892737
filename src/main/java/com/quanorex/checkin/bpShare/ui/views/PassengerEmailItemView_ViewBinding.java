/*
 * Binds PassengerEmailItemView's switch and email field to child views found by id and nulls them
 * in unbind; no listeners are attached, so unbind has nothing to detach.
 */
package com.quanorex.checkin.bpShare.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;

public class PassengerEmailItemView_ViewBinding implements Unbinder {
  private PassengerEmailItemView target;

  public PassengerEmailItemView_ViewBinding(PassengerEmailItemView target) {
    // The view searches its own children, so its layout must be inflated before this runs.
    this(target, target);
  }

  public PassengerEmailItemView_ViewBinding(PassengerEmailItemView target, View source) {
    this.target = target;

    target.useForAllPassengerSwitch = Utils.findRequiredViewAsType(source, R.id.useForAllPassengerSwitch, "field 'useForAllPassengerSwitch'", CustomSwitchView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.emailView, "field 'emailView'", CustomEditTextLayout.class);
  }

  @Override
  public void unbind() {
    PassengerEmailItemView target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useForAllPassengerSwitch = null;
    target.emailView = null;
  }
}
