/*
 * Inflates the item_view_reservation layout and binds fourteen descendant views by id under a
 * LinearLayout root: eight CustomTextViews, two ImageViews, two LinearLayouts, one RelativeLayout
 * and one plain TextView. Both inflate overloads funnel into bind, the only caller of the private
 * constructor, so each public field is set once and never null. bind walks the ids alphabetically
 * and throws a NullPointerException naming the first missing one, while a wrong view class or a
 * root that is not a LinearLayout ends in ClassCastException.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView flightDate;

  @NonNull
  public final CustomTextView fromAirportCity;

  @NonNull
  public final CustomTextView fromAirportCode;

  @NonNull
  public final ImageView ivIconFlightType;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final CustomTextView locator;

  @NonNull
  public final CustomTextView locatorSeparator;

  @NonNull
  public final ImageView onHoldIcon;

  /**
   * Typed as RelativeLayout; if the layout changes this view's class, bind fails at its assignment
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout reservationContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * A plain TextView, so any TextView under this id binds; the other text fields require
   * CustomTextView.
   */
  @NonNull
  public final TextView rightMenu1;

  @NonNull
  public final CustomTextView toAirportCity;

  @NonNull
  public final CustomTextView toAirportCode;

  @NonNull
  public final CustomTextView tvAirShuttle;

  /**
   * Parameters mirror bind's alphabetical lookup order; with eight CustomTextView parameters,
   * swapping fromAirportCode and toAirportCode compiles but puts each view in the other's field.
   */
  private ItemViewReservationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView flightDate, @NonNull CustomTextView fromAirportCity,
      @NonNull CustomTextView fromAirportCode, @NonNull ImageView ivIconFlightType,
      @NonNull LinearLayout leftContainer, @NonNull CustomTextView locator,
      @NonNull CustomTextView locatorSeparator, @NonNull ImageView onHoldIcon,
      @NonNull RelativeLayout reservationContainer, @NonNull LinearLayout rightContainer,
      @NonNull TextView rightMenu1, @NonNull CustomTextView toAirportCity,
      @NonNull CustomTextView toAirportCode, @NonNull CustomTextView tvAirShuttle) {
    this.rootView = rootView;
    this.flightDate = flightDate;
    this.fromAirportCity = fromAirportCity;
    this.fromAirportCode = fromAirportCode;
    this.ivIconFlightType = ivIconFlightType;
    this.leftContainer = leftContainer;
    this.locator = locator;
    this.locatorSeparator = locatorSeparator;
    this.onHoldIcon = onHoldIcon;
    this.reservationContainer = reservationContainer;
    this.rightContainer = rightContainer;
    this.rightMenu1 = rightMenu1;
    this.toAirportCity = toAirportCity;
    this.toAirportCode = toAirportCode;
    this.tvAirShuttle = tvAirShuttle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, addView needs parent
    // non-null, and the root is added before bind, so it stays attached if bind throws.
    View root = inflater.inflate(R.layout.item_view_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReservationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked alphabetically and the first miss ends the block: with locator and
      // tvAirShuttle both absent, the message names locator.
      id = R.id.flightDate;
      CustomTextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = R.id.fromAirportCity;
      CustomTextView fromAirportCity = ViewBindings.findChildViewById(rootView, id);
      if (fromAirportCity == null) {
        break missingId;
      }

      id = R.id.fromAirportCode;
      CustomTextView fromAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (fromAirportCode == null) {
        break missingId;
      }

      // An ImageView or any subclass passes; a different view class under this id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.ivIconFlightType;
      ImageView ivIconFlightType = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFlightType == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.locator;
      CustomTextView locator = ViewBindings.findChildViewById(rootView, id);
      if (locator == null) {
        break missingId;
      }

      id = R.id.locatorSeparator;
      CustomTextView locatorSeparator = ViewBindings.findChildViewById(rootView, id);
      if (locatorSeparator == null) {
        break missingId;
      }

      id = R.id.onHoldIcon;
      ImageView onHoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (onHoldIcon == null) {
        break missingId;
      }

      id = R.id.reservationContainer;
      RelativeLayout reservationContainer = ViewBindings.findChildViewById(rootView, id);
      if (reservationContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightMenu1;
      TextView rightMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu1 == null) {
        break missingId;
      }

      id = R.id.toAirportCity;
      CustomTextView toAirportCity = ViewBindings.findChildViewById(rootView, id);
      if (toAirportCity == null) {
        break missingId;
      }

      id = R.id.toAirportCode;
      CustomTextView toAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (toAirportCode == null) {
        break missingId;
      }

      // Fourteenth and last check; passing it means every constructor argument is non-null.
      id = R.id.tvAirShuttle;
      CustomTextView tvAirShuttle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirShuttle == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout fails here only after
      // all fourteen lookups succeed.
      return new ItemViewReservationBinding((LinearLayout) rootView, flightDate, fromAirportCity,
          fromAirportCode, ivIconFlightType, leftContainer, locator, locatorSeparator, onHoldIcon,
          reservationContainer, rightContainer, rightMenu1, toAirportCity, toAirportCode,
          tvAirShuttle);
    }
    // Reached only through a break; id is the one that failed, turned into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
