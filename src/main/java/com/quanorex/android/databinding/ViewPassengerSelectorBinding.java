/*
 * Wraps the inflated view_passenger_selector layout, holding its PercentFrameLayout root and three
 * required children: two plain views and a MultiViewPager. Both inflate overloads funnel into
 * bind, which looks up each child by id. It either builds the holder or throws
 * NullPointerException naming the first id it could not find.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.pixplicity.multiviewpager.MultiViewPager;

public final class ViewPassengerSelectorBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final View nextPassengerView;

  @NonNull
  public final MultiViewPager passengerPager;

  @NonNull
  public final View prevPassengerView;

  /**
   * Private, so bind is the only way an instance is made, and every field is therefore non-null
   * once a binding exists.
   */
  private ViewPassengerSelectorBinding(@NonNull PercentFrameLayout rootView,
      @NonNull View nextPassengerView, @NonNull MultiViewPager passengerPager,
      @NonNull View prevPassengerView) {
    this.rootView = rootView;
    this.nextPassengerView = nextPassengerView;
    this.passengerPager = passengerPager;
    this.prevPassengerView = prevPassengerView;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can generate layout params for the root, but attaching is
    // left to the explicit addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_passenger_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. For example, if passengerPager is absent, id equals
    // R.id.passengerPager when the message is built.
    missingId: {
      id = R.id.nextPassengerView;
      View nextPassengerView = ViewBindings.findChildViewById(rootView, id);
      if (nextPassengerView == null) {
        break missingId;
      }

      id = R.id.passengerPager;
      MultiViewPager passengerPager = ViewBindings.findChildViewById(rootView, id);
      if (passengerPager == null) {
        break missingId;
      }

      id = R.id.prevPassengerView;
      View prevPassengerView = ViewBindings.findChildViewById(rootView, id);
      if (prevPassengerView == null) {
        break missingId;
      }

      return new ViewPassengerSelectorBinding((PercentFrameLayout) rootView, nextPassengerView,
          passengerPager, prevPassengerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
