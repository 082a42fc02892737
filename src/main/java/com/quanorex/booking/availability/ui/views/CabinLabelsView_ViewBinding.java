package com.quanorex.booking.availability.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

/**
 * Fills a CabinLabelsView's buffer view and its label collection from a source view by ID. A
 * single unbind later clears both fields.
 */
public class CabinLabelsView_ViewBinding implements Unbinder {
  private CabinLabelsView target;

  @UiThread
  public CabinLabelsView_ViewBinding(CabinLabelsView target) {
    this(target, target);
  }

  @UiThread
  public CabinLabelsView_ViewBinding(CabinLabelsView target, View source) {
    this.target = target;

    // No type is checked here, so any view with this ID is accepted as a plain View.
    target.bufferView = Utils.findRequiredView(source, R.id.bufferView, "field 'bufferView'");
    // The view with this ID must be a SimpleCollectionView or a subclass, otherwise construction
    // fails with the quoted field description.
    target.cabinLabelsCollectionView = Utils.findRequiredViewAsType(source, R.id.cabinLabelsCollectionView, "field 'cabinLabelsCollectionView'", SimpleCollectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CabinLabelsView target = this.target;
    // Guards against a second unbind; target is null once the first call has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bufferView = null;
    target.cabinLabelsCollectionView = null;
  }
}
