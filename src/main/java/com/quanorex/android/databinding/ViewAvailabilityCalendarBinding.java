/*
 * Wraps the view_availability_calendar layout: a LinearLayout root with three children found by
 * ID, one ImpCollectionView and two LinearLayouts. Both inflate overloads create the view tree and
 * pass it to bind. bind either returns a binding with every field filled or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.ImpCollectionView;

public final class ViewAvailabilityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImpCollectionView daysCollectionView;

  @NonNull
  public final LinearLayout nextDayView;

  @NonNull
  public final LinearLayout prevDayView;

  /**
   * Only bind calls this, and only after all three lookups have returned non-null views.
   */
  private ViewAvailabilityCalendarBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImpCollectionView daysCollectionView, @NonNull final LinearLayout nextDayView,
      @NonNull final LinearLayout prevDayView) {
    this.rootView = rootView;
    this.daysCollectionView = daysCollectionView;
    this.nextDayView = nextDayView;
    this.prevDayView = prevDayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvailabilityCalendarBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout_ attributes from the XML
    // are not applied until a parent is given.
    return ViewAvailabilityCalendarBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvailabilityCalendarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Giving parent while passing false lets the inflater create layout params that suit parent;
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.view_availability_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewAvailabilityCalendarBinding.bind(root);
  }

  @NonNull
  public static ViewAvailabilityCalendarBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The checks run in the order daysCollectionView, nextDayView, prevDayView; a layout that
    // lacks only prevDayView passes two checks and breaks with id set to R.id.prevDayView.
    missingId: {
      id = R.id.daysCollectionView;
      final ImpCollectionView daysCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (daysCollectionView == null) {
        break missingId;
      }

      id = R.id.nextDayView;
      final LinearLayout nextDayView = ViewBindings.findChildViewById(rootView, id);
      if (nextDayView == null) {
        break missingId;
      }

      id = R.id.prevDayView;
      final LinearLayout prevDayView = ViewBindings.findChildViewById(rootView, id);
      if (prevDayView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ViewAvailabilityCalendarBinding((LinearLayout) rootView, daysCollectionView,
          nextDayView, prevDayView);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry, so the message is
    // readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
