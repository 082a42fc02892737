/*
 * Binds a frequent-flyer form view's company picker, number field and validity checkbox into its
 * fields, and nulls them on unbind. Binding needs the three children already inflated under the
 * view, and unbind may run only once.
 */
package com.quanorex.airShuttle.passengers.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public class FrequentFlyerView_ViewBinding implements Unbinder {
  private FrequentFlyerView target;

  public FrequentFlyerView_ViewBinding(FrequentFlyerView target) {
    // The view searches its own subtree, so this must follow inflation of its layout.
    this(target, target);
  }

  public FrequentFlyerView_ViewBinding(FrequentFlyerView target, View source) {
    this.target = target;

    target.frequentFlyerCompanyView = Utils.findRequiredViewAsType(source, R.id.frequentFlyerCompanyView, "field 'frequentFlyerCompanyView'", PickerTextField.class);
    target.frequentFlyerNumberView = Utils.findRequiredViewAsType(source, R.id.frequentFlyerNumberView, "field 'frequentFlyerNumberView'", CustomEditTextLayout.class);
    // The class argument makes the lookup fail if the view with this id is not a CheckboxField.
    target.frequentFlyerIsValidView = Utils.findRequiredViewAsType(source, R.id.frequentFlyerIsValidView, "field 'frequentFlyerIsValidView'", CheckboxField.class);
  }

  @Override
  public void unbind() {
    FrequentFlyerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frequentFlyerCompanyView = null;
    target.frequentFlyerNumberView = null;
    target.frequentFlyerIsValidView = null;
  }
}
