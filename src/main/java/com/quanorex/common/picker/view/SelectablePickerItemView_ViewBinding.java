/*
 * Binds the textView, iconView and selectableIcon fields of a picker item to views found by id,
 * and clears them in unbind(). Unlike the credit-card variant, selectableIcon may be absent from
 * the layout.
 */
package com.quanorex.common.picker.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class SelectablePickerItemView_ViewBinding implements Unbinder {
  private SelectablePickerItemView target;

  public SelectablePickerItemView_ViewBinding(SelectablePickerItemView target) {
    this(target, target);
  }

  public SelectablePickerItemView_ViewBinding(SelectablePickerItemView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", CustomTextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
    // Optional lookup: if the layout has no selectableIcon, the field is set to null instead of
    // throwing, so any code that uses it must check for null.
    target.selectableIcon = Utils.findOptionalViewAsType(source, R.id.selectableIcon, "field 'selectableIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectablePickerItemView target = this.target;
    // unbind() may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.iconView = null;
    target.selectableIcon = null;
  }
}
