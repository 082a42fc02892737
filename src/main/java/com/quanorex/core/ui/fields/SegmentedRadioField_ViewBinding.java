/*
 * Binds the two radio buttons of a SegmentedRadioField and the plain views used as their
 * indicators, and clears all four in unbind. Binding and unbinding touch the same four fields, so
 * adding a bound view means editing both methods.
 */
package com.quanorex.core.ui.fields;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;

public class SegmentedRadioField_ViewBinding implements Unbinder {
  private SegmentedRadioField target;

  public SegmentedRadioField_ViewBinding(SegmentedRadioField target) {
    this(target, target);
  }

  public SegmentedRadioField_ViewBinding(SegmentedRadioField target, View source) {
    this.target = target;

    target.leftButton = Utils.findRequiredViewAsType(source, R.id.leftButton, "field 'leftButton'", RadioButton.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.rightButton, "field 'rightButton'", RadioButton.class);
    // The indicators are fetched as plain View with no type check, so any view type under these
    // ids is accepted.
    target.leftButtonIndicator = Utils.findRequiredView(source, R.id.leftButtonIndicator, "field 'leftButtonIndicator'");
    target.rightButtonIndicator = Utils.findRequiredView(source, R.id.rightButtonIndicator, "field 'rightButtonIndicator'");
  }

  @Override
  public void unbind() {
    SegmentedRadioField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before the fields makes any repeat unbind throw.
    this.target = null;

    target.leftButton = null;
    target.rightButton = null;
    target.leftButtonIndicator = null;
    target.rightButtonIndicator = null;
  }
}
