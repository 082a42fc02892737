/*
 * Binds three child views of a credit-card picker item to its fields and clears them again. The
 * constructor looks each view up by id in source, and unbind() nulls the fields exactly once.
 */
package com.quanorex.common.picker.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class SelectablePickerForCreditCardItemView_ViewBinding implements Unbinder {
  private SelectablePickerForCreditCardItemView target;

  public SelectablePickerForCreditCardItemView_ViewBinding(
      SelectablePickerForCreditCardItemView target) {
    // Uses the item view itself as the root in which to search for its children.
    this(target, target);
  }

  public SelectablePickerForCreditCardItemView_ViewBinding(
      SelectablePickerForCreditCardItemView target, View source) {
    this.target = target;

    // All three lookups are required. A missing id, or a view of the wrong type, throws during
    // construction, and the message names the field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", CustomTextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    target.selectableIcon = Utils.findRequiredViewAsType(source, R.id.selectableIcon, "field 'selectableIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectablePickerForCreditCardItemView target = this.target;
    // A second unbind() call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.iconView = null;
    target.selectableIcon = null;
  }
}
