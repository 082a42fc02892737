/*
 * Binds R.layout.view_slice_summary, a LinearLayout root holding a JourneyInfoHeaderView and a
 * SimpleCollectionView. inflate creates the tree and passes it to bind. bind must find both
 * children by ID before it builds the binding, so a layout missing either one makes bind throw
 * instead of returning a partial binding.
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
import com.quanorex.booking.summary.ui.views.JourneyInfoHeaderView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ViewSliceSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JourneyInfoHeaderView flightHeader;

  @NonNull
  public final SimpleCollectionView segmentCollectionView;

  private ViewSliceSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull JourneyInfoHeaderView flightHeader,
      @NonNull SimpleCollectionView segmentCollectionView) {
    this.rootView = rootView;
    this.flightHeader = flightHeader;
    this.segmentCollectionView = segmentCollectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_slice_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliceSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The only way out of this labeled block without a binding is a break. Each break leaves id
    // set to the child that was not found, and the code after the block turns that id into the
    // error message.
    missingId: {
      id = R.id.flightHeader;
      // The lookup searches the views below rootView. A child of another class under this ID makes
      // the assignment throw ClassCastException rather than return null.
      JourneyInfoHeaderView flightHeader = ViewBindings.findChildViewById(rootView, id);
      if (flightHeader == null) {
        break missingId;
      }

      id = R.id.segmentCollectionView;
      SimpleCollectionView segmentCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (segmentCollectionView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. For example, a root missing flightHeader
      // throws the missing-ID NullPointerException before its type is ever checked.
      return new ViewSliceSummaryBinding((LinearLayout) rootView, flightHeader,
          segmentCollectionView);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry, which
    // ends in id/segmentCollectionView when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
