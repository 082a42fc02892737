/*
 * Binds the view_flight_change_segment_info layout, whose root is a ConstraintLayout, to an object
 * exposing three children: two CustomTextViews and a plane ImageView. Both inflate overloads
 * finish in bind. bind resolves the children in declaration order and either returns a fully
 * populated instance or throws for the first id it cannot find.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewFlightChangeSegmentInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the only field not looked up by id, since it is the view given to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView airShuttleFlightView;

  @NonNull
  public final CustomTextView originDestinationView;

  @NonNull
  public final ImageView planeImageView;

  private ViewFlightChangeSegmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView airShuttleFlightView, @NonNull CustomTextView originDestinationView,
      @NonNull ImageView planeImageView) {
    this.rootView = rootView;
    this.airShuttleFlightView = airShuttleFlightView;
    this.originDestinationView = originDestinationView;
    this.planeImageView = planeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightChangeSegmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view gets no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightChangeSegmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_flight_change_segment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightChangeSegmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id left on the failed lookup, so the message below names
    // exactly that view.
    missingId: {
      id = R.id.airShuttleFlightView;
      CustomTextView airShuttleFlightView = ViewBindings.findChildViewById(rootView, id);
      if (airShuttleFlightView == null) {
        break missingId;
      }

      id = R.id.originDestinationView;
      CustomTextView originDestinationView = ViewBindings.findChildViewById(rootView, id);
      if (originDestinationView == null) {
        break missingId;
      }

      id = R.id.planeImageView;
      ImageView planeImageView = ViewBindings.findChildViewById(rootView, id);
      if (planeImageView == null) {
        break missingId;
      }

      return new ViewFlightChangeSegmentInfoBinding((ConstraintLayout) rootView,
          airShuttleFlightView, originDestinationView, planeImageView);
    }
    // getResourceName yields the full resource name for id. For example, it gives the entry for
    // planeImageView when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
