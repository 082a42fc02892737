/*
 * Assigns a DetailItemView's element text view from its layout and clears it in unbind.
 */
package com.quanorex.core.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class DetailItemView_ViewBinding implements Unbinder {
  private DetailItemView target;

  public DetailItemView_ViewBinding(DetailItemView target) {
    this(target, target);
  }

  public DetailItemView_ViewBinding(DetailItemView target, View source) {
    this.target = target;

    target.element = Utils.findRequiredViewAsType(source, R.id.element, "field 'element'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DetailItemView target = this.target;
    // Throws if unbind already ran, because the first call sets target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.element = null;
  }
}
