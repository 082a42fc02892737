/*
 * Binds a seat-map passenger layout that is inflated straight into a caller-supplied parent
 * instead of into a root of its own. inflate attaches the layout's views to the parent and then
 * binds the parent itself, so getRoot returns that parent and the holder's fields are children
 * found beneath it. bind looks up six children in a fixed order and throws, naming the first one
 * missing, before any holder is built.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewSeatMapPassengerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given, which after inflate is the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView passengerNameView;

  @NonNull
  public final LinearLayout passengerSelectorBackground;

  @NonNull
  public final RelativeLayout passengerSelectorContainer;

  @NonNull
  public final ImageView passengerTypeImage;

  @NonNull
  public final CustomTextView seatPriceTextView;

  @NonNull
  public final CustomTextView seatTextView;

  private ItemViewSeatMapPassengerBinding(@NonNull View rootView,
      @NonNull CustomTextView passengerNameView,
      @NonNull LinearLayout passengerSelectorBackground,
      @NonNull RelativeLayout passengerSelectorContainer, @NonNull ImageView passengerTypeImage,
      @NonNull CustomTextView seatPriceTextView, @NonNull CustomTextView seatTextView) {
    this.rootView = rootView;
    this.passengerNameView = passengerNameView;
    this.passengerSelectorBackground = passengerSelectorBackground;
    this.passengerSelectorContainer = passengerSelectorContainer;
    this.passengerTypeImage = passengerTypeImage;
    this.seatPriceTextView = seatPriceTextView;
    this.seatTextView = seatTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSeatMapPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the parameter, since the layout's views need a parent to be
    // inflated into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout's views to parent,
    // and binding the parent then finds them among its descendants.
    inflater.inflate(R.layout.item_view_seat_map_passenger, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemViewSeatMapPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.passengerNameView;
      // No root cast is done, so bind accepts any view type. A root that lacks these descendants
      // yields null here, and the error path runs.
      CustomTextView passengerNameView = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameView == null) {
        break missingId;
      }

      id = R.id.passengerSelectorBackground;
      LinearLayout passengerSelectorBackground = ViewBindings.findChildViewById(rootView, id);
      if (passengerSelectorBackground == null) {
        break missingId;
      }

      id = R.id.passengerSelectorContainer;
      RelativeLayout passengerSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (passengerSelectorContainer == null) {
        break missingId;
      }

      id = R.id.passengerTypeImage;
      ImageView passengerTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeImage == null) {
        break missingId;
      }

      id = R.id.seatPriceTextView;
      CustomTextView seatPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatPriceTextView == null) {
        break missingId;
      }

      id = R.id.seatTextView;
      CustomTextView seatTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatTextView == null) {
        break missingId;
      }

      return new ItemViewSeatMapPassengerBinding(rootView, passengerNameView,
          passengerSelectorBackground, passengerSelectorContainer, passengerTypeImage,
          seatPriceTextView, seatTextView);
    }
    // id still holds the lookup that broke out, so the message names the first missing view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
