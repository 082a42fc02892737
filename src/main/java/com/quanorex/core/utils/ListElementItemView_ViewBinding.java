/*
 * Binds a ListElementItemView's element text view from a source view, and unbind clears it.
 */
package com.quanorex.core.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class ListElementItemView_ViewBinding implements Unbinder {
  private ListElementItemView target;

  public ListElementItemView_ViewBinding(ListElementItemView target) {
    this(target, target);
  }

  public ListElementItemView_ViewBinding(ListElementItemView target, View source) {
    this.target = target;

    // Fails at bind time if the element id is missing or its view is not a CustomTextView.
    target.element = Utils.findRequiredViewAsType(source, R.id.element, "field 'element'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ListElementItemView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.element = null;
  }
}
