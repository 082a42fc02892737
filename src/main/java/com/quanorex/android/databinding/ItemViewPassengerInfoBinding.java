/*
 * Binds the item_view_passenger_info layout: two text views and an arrow image found under a root
 * LinearLayout, which is also exposed as passengerElement. Inflating always goes through bind.
 * bind fills the fields in one pass and throws NullPointerException carrying the resource name of
 * the first required child that is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewPassengerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView frequentFlyerArrow;

  @NonNull
  public final CustomTextView frequentFlyerText;

  @NonNull
  public final LinearLayout passengerElement;

  @NonNull
  public final CustomTextView passengerFullName;

  /**
   * Called only from bind, once every lookup has returned a non-null view. rootView and
   * passengerElement receive the same object.
   */
  private ItemViewPassengerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView frequentFlyerArrow, @NonNull CustomTextView frequentFlyerText,
      @NonNull LinearLayout passengerElement, @NonNull CustomTextView passengerFullName) {
    this.rootView = rootView;
    this.frequentFlyerArrow = frequentFlyerArrow;
    this.frequentFlyerText = frequentFlyerText;
    this.passengerElement = passengerElement;
    this.passengerFullName = passengerFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout params be resolved against
    // the parent without adding it. The explicit addView then attaches it, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_view_passenger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPassengerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if
    // frequentFlyerArrow is missing, the error names it even when passengerFullName is missing
    // too.
    missingId: {
      id = R.id.frequentFlyerArrow;
      ImageView frequentFlyerArrow = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerArrow == null) {
        break missingId;
      }

      id = R.id.frequentFlyerText;
      CustomTextView frequentFlyerText = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerText == null) {
        break missingId;
      }

      LinearLayout passengerElement = (LinearLayout) rootView;

      id = R.id.passengerFullName;
      CustomTextView passengerFullName = ViewBindings.findChildViewById(rootView, id);
      if (passengerFullName == null) {
        break missingId;
      }

      return new ItemViewPassengerInfoBinding((LinearLayout) rootView, frequentFlyerArrow,
          frequentFlyerText, passengerElement, passengerFullName);
    }
    // getResourceName turns the saved integer ID into its package-qualified resource name, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
