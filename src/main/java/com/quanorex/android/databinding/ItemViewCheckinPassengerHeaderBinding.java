/*
 * Binds the item_view_checkin_passenger_header layout, holding its LinearLayout root and three
 * children. inflate builds the tree and delegates to bind, which looks up the children in a fixed
 * order. bind either passes all three to the private constructor or throws, naming the first one
 * that is absent.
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

public final class ItemViewCheckinPassengerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView passengerIcon;

  @NonNull
  public final CustomTextView passengerNameBabyText;

  @NonNull
  public final CustomTextView passengerNameText;

  private ItemViewCheckinPassengerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView passengerIcon, @NonNull CustomTextView passengerNameBabyText,
      @NonNull CustomTextView passengerNameText) {
    this.rootView = rootView;
    this.passengerIcon = passengerIcon;
    this.passengerNameBabyText = passengerNameBabyText;
    this.passengerNameText = passengerNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCheckinPassengerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCheckinPassengerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root for bind; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_checkin_passenger_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCheckinPassengerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the failed lookup and falls through to the throw after the block.
    missingId: {
      id = R.id.passengerIcon;
      ImageView passengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (passengerIcon == null) {
        break missingId;
      }

      id = R.id.passengerNameBabyText;
      CustomTextView passengerNameBabyText = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameBabyText == null) {
        break missingId;
      }

      id = R.id.passengerNameText;
      CustomTextView passengerNameText = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameText == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed; a non-LinearLayout root fails here with
      // ClassCastException.
      return new ItemViewCheckinPassengerHeaderBinding((LinearLayout) rootView, passengerIcon,
          passengerNameBabyText, passengerNameText);
    }
    // If passengerNameBabyText and passengerNameText are both missing, only passengerNameBabyText
    // is named, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
