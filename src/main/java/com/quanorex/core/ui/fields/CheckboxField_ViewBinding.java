/*
 * Wires a CheckboxField's checkbox and its label text view from a view hierarchy through
 * ButterKnife lookups, and sets both fields back to null in unbind.
 */
package com.quanorex.core.ui.fields;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class CheckboxField_ViewBinding implements Unbinder {
  private CheckboxField target;

  public CheckboxField_ViewBinding(CheckboxField target) {
    // The field is passed as its own source, so the ids are looked up among its own children and
    // its layout must already be inflated into it.
    this(target, target);
  }

  public CheckboxField_ViewBinding(CheckboxField target, View source) {
    this.target = target;

    target.checkboxView = Utils.findRequiredViewAsType(source, R.id.checkboxView, "field 'checkboxView'", CheckBox.class);
    target.checkboxTextView = Utils.findRequiredViewAsType(source, R.id.checkboxTextView, "field 'checkboxTextView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CheckboxField target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxView = null;
    target.checkboxTextView = null;
  }
}
