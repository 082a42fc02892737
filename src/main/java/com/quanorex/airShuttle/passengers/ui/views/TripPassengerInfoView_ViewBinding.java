/*
 * Binds the single collection view inside a passenger-info view and nulls it on unbind, which
 * throws if called twice.
 */
package com.quanorex.airShuttle.passengers.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public class TripPassengerInfoView_ViewBinding implements Unbinder {
  private TripPassengerInfoView target;

  public TripPassengerInfoView_ViewBinding(TripPassengerInfoView target) {
    // The view is its own search root, so the collection view must be one of its inflated
    // children.
    this(target, target);
  }

  public TripPassengerInfoView_ViewBinding(TripPassengerInfoView target, View source) {
    this.target = target;

    target.simpleCollectionView = Utils.findRequiredViewAsType(source, R.id.simpleCollectionView, "field 'simpleCollectionView'", SimpleCollectionView.class);
  }

  @Override
  public void unbind() {
    TripPassengerInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a repeat call hits the check above.
    this.target = null;

    target.simpleCollectionView = null;
  }
}
