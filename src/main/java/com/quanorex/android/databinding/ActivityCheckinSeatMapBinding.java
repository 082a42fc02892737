/*
 * Turns the activity_checkin_seat_map layout into one object with a typed field per view. The
 * inflate overloads inflate the layout, attach it to a parent only if asked, and hand the root to
 * bind. bind looks up each required child under that root in a fixed order and passes them all to
 * the private constructor. Every field is final and set once there, so a binding never changes
 * which views it points to. getRoot gives back the LinearLayout that bind received.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.checkin.seat.seatmap.ui.views.ColumnsView;
import com.quanorex.checkin.seat.seatmap.ui.views.LegendView;
import com.quanorex.checkin.seat.seatmap.ui.views.SeatMapFlightInfoView;
import com.quanorex.checkin.seat.seatmap.ui.views.SeatMapPassengerSelectorView;
import com.quanorex.checkin.seat.seatmap.ui.views.SeatMapView;
import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

/**
 * Typed references to the activity_checkin_seat_map views (activity_seat_map with the check-in
 * seat map view classes) under a LinearLayout root. All eight children
 * are required, and bind fails on the first one that is absent.
 */
public final class ActivityCheckinSeatMapBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout's top element must be a LinearLayout, because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColumnsView columnsView;

  @NonNull
  public final CustomTextButton confirmButton;

  @NonNull
  public final RelativeLayout confirmContainer;

  @NonNull
  public final CustomTextView discardButton;

  @NonNull
  public final LegendView legendView;

  @NonNull
  public final SeatMapFlightInfoView seatMapFlightInfoView;

  @NonNull
  public final SeatMapPassengerSelectorView seatMapPassengerSelectorView;

  @NonNull
  public final SeatMapView seatMapView;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is not
   * null.
   */
  private ActivityCheckinSeatMapBinding(@NonNull LinearLayout rootView, @NonNull ColumnsView columnsView,
      @NonNull CustomTextButton confirmButton, @NonNull RelativeLayout confirmContainer,
      @NonNull CustomTextView discardButton, @NonNull LegendView legendView,
      @NonNull SeatMapFlightInfoView seatMapFlightInfoView,
      @NonNull SeatMapPassengerSelectorView seatMapPassengerSelectorView,
      @NonNull SeatMapView seatMapView) {
    this.rootView = rootView;
    this.columnsView = columnsView;
    this.confirmButton = confirmButton;
    this.confirmContainer = confirmContainer;
    this.discardButton = discardButton;
    this.legendView = legendView;
    this.seatMapFlightInfoView = seatMapFlightInfoView;
    this.seatMapPassengerSelectorView = seatMapPassengerSelectorView;
    this.seatMapView = seatMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivityCheckinSeatMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinSeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater can build layout params from
    // the parent. The actual attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_checkin_seat_map, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight views in a fixed order. id always holds the id currently being looked up, so
   * after a break it names the first view that is absent.
   */
  @NonNull
  public static ActivityCheckinSeatMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past this labeled block to the throw below. Only a complete set of eight
    // views reaches the return.
    missingId: {
      id = R.id.columnsView;
      ColumnsView columnsView = ViewBindings.findChildViewById(rootView, id);
      if (columnsView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CustomTextButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmContainer;
      RelativeLayout confirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmContainer == null) {
        break missingId;
      }

      id = R.id.discardButton;
      CustomTextView discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.legendView;
      LegendView legendView = ViewBindings.findChildViewById(rootView, id);
      if (legendView == null) {
        break missingId;
      }

      id = R.id.seatMapFlightInfoView;
      SeatMapFlightInfoView seatMapFlightInfoView = ViewBindings.findChildViewById(rootView, id);
      if (seatMapFlightInfoView == null) {
        break missingId;
      }

      id = R.id.seatMapPassengerSelectorView;
      SeatMapPassengerSelectorView seatMapPassengerSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (seatMapPassengerSelectorView == null) {
        break missingId;
      }

      id = R.id.seatMapView;
      SeatMapView seatMapView = ViewBindings.findChildViewById(rootView, id);
      if (seatMapView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCheckinSeatMapBinding((LinearLayout) rootView, columnsView, confirmButton,
          confirmContainer, discardButton, legendView, seatMapFlightInfoView,
          seatMapPassengerSelectorView, seatMapView);
    }
    // getResourceName gives the full package:id/name form. For example, a missing confirm
    // container produces a message ending in id/confirmContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
