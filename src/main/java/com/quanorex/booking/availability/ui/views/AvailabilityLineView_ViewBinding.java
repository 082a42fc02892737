package com.quanorex.booking.availability.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * Fills an AvailabilityLineView's slice-info view and offers collection from the views under a
 * source view, and clears them again on unbind. unbind may run once per instance.
 */
public class AvailabilityLineView_ViewBinding implements Unbinder {
  private AvailabilityLineView target;

  @UiThread
  public AvailabilityLineView_ViewBinding(AvailabilityLineView target) {
    this(target, target);
  }

  @UiThread
  public AvailabilityLineView_ViewBinding(AvailabilityLineView target, View source) {
    this.target = target;

    // The view with this ID must be a SliceInfoViewV2, or a subclass of it, for the typed lookup
    // to accept it.
    target.sliceInfoView = Utils.findRequiredViewAsType(source, R.id.sliceInfoView, "field 'sliceInfoView'", SliceInfoViewV2.class);
    target.lineOffersView = Utils.findRequiredViewAsType(source, R.id.lineOffersView, "field 'lineOffersView'", SimpleCollectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailabilityLineView target = this.target;
    // Dropping the reference first makes any later unbind call fail with the
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliceInfoView = null;
    target.lineOffersView = null;
  }
}
