package com.quanorex.booking.availability.ui.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Fills an AvailabilityOfferItemView's price, availability, cabin color and cheapest-icon views
 * from a source view by ID. unbind nulls them again, and it may run only once per instance.
 */
public class AvailabilityOfferItemView_ViewBinding implements Unbinder {
  private AvailabilityOfferItemView target;

  @UiThread
  public AvailabilityOfferItemView_ViewBinding(AvailabilityOfferItemView target) {
    this(target, target);
  }

  @UiThread
  public AvailabilityOfferItemView_ViewBinding(AvailabilityOfferItemView target, View source) {
    this.target = target;

    // Each typed lookup checks the found view against the given class and fails with the quoted
    // field description if it is missing or of another type.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", CustomTextView.class);
    target.availabilityView = Utils.findRequiredViewAsType(source, R.id.availabilityView, "field 'availabilityView'", CustomTextView.class);
    // This lookup names no class, so any view type with this ID is accepted and stored as a plain
    // View.
    target.cabinColorView = Utils.findRequiredView(source, R.id.cabinColorView, "field 'cabinColorView'");
    target.cheapestIconView = Utils.findRequiredViewAsType(source, R.id.cheapestIconView, "field 'cheapestIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailabilityOfferItemView target = this.target;
    // Throws if unbind already ran; the target reference is cleared before the fields so a repeat
    // call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceView = null;
    target.availabilityView = null;
    target.cabinColorView = null;
    target.cheapestIconView = null;
  }
}
