/*
 * Inflates or wraps the view_api_passenger_navigation layout and holds typed references to its
 * LinearLayout root and to four child views: three ImageViews and one CustomTextView. Both inflate
 * overloads end in bind, and bind is the only code that builds an instance. A caller therefore
 * gets either a binding whose every field is non-null or a NullPointerException naming a missing
 * child ID. The fields are final and hold no other state.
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

public final class ViewApiPassengerNavigationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is set once in the private constructor after bind has
   * checked it is non-null.
   */
  @NonNull
  public final ImageView nextPassengerView;

  @NonNull
  public final CustomTextView passengerNameText;

  @NonNull
  public final ImageView passengerTypeImage;

  @NonNull
  public final ImageView prevPassengerView;

  /**
   * Private, so bind is the only way to get an instance; the views are stored as given, without
   * further checks.
   */
  private ViewApiPassengerNavigationBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView nextPassengerView, @NonNull final CustomTextView passengerNameText,
      @NonNull final ImageView passengerTypeImage, @NonNull final ImageView prevPassengerView) {
    this.rootView = rootView;
    this.nextPassengerView = nextPassengerView;
    this.passengerNameText = passengerNameText;
    this.passengerTypeImage = passengerTypeImage;
    this.prevPassengerView = prevPassengerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApiPassengerNavigationBinding inflate(@NonNull
      final LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root element,
    // and the returned root is attached to nothing.
    return ViewApiPassengerNavigationBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApiPassengerNavigationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed even though attaching is false here, so the inflater can build layout
    // params of the parent's type; attaching happens in the next step instead, and attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    final View root = inflater.inflate(R.layout.view_api_passenger_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a root that was attached stays in the parent even if bind then
    // throws.
    return ViewApiPassengerNavigationBinding.bind(root);
  }

  @NonNull
  public static ViewApiPassengerNavigationBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in field order; if passengerNameText and prevPassengerView are both absent, id
    // holds R.id.passengerNameText at the break and only that ID is reported.
    missingId: {
      id = R.id.nextPassengerView;
      final ImageView nextPassengerView = ViewBindings.findChildViewById(rootView, id);
      if (nextPassengerView == null) {
        break missingId;
      }

      id = R.id.passengerNameText;
      final CustomTextView passengerNameText = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameText == null) {
        break missingId;
      }

      id = R.id.passengerTypeImage;
      final ImageView passengerTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeImage == null) {
        break missingId;
      }

      id = R.id.prevPassengerView;
      final ImageView prevPassengerView = ViewBindings.findChildViewById(rootView, id);
      if (prevPassengerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new ViewApiPassengerNavigationBinding((LinearLayout) rootView, nextPassengerView,
          passengerNameText, passengerTypeImage, prevPassengerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
