package com.quanorex.booking.availability.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Assigns the single cabin name text view of a CabinLabelItemView from the source tree, and nulls
 * it in a once-only unbind.
 */
public class CabinLabelItemView_ViewBinding implements Unbinder {
  private CabinLabelItemView target;

  @UiThread
  public CabinLabelItemView_ViewBinding(CabinLabelItemView target) {
    this(target, target);
  }

  @UiThread
  public CabinLabelItemView_ViewBinding(CabinLabelItemView target, View source) {
    this.target = target;

    // Fails with the quoted field description if the ID is missing or its view is not a
    // CustomTextView.
    target.cabinNameView = Utils.findRequiredViewAsType(source, R.id.cabinNameView, "field 'cabinNameView'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CabinLabelItemView target = this.target;
    // Repeated unbind calls throw, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cabinNameView = null;
  }
}
