/*
 * Binds the item_view_passenger_email layout, exposing an email input layout and a switch as typed
 * fields next to the root LinearLayout. The inflate overloads produce the view and pass it to
 * bind. bind checks both children and builds the binding, or throws with the name of the first
 * child it could not find.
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
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;

public final class ItemViewPassengerEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextLayout emailView;

  @NonNull
  public final LinearLayout passengerEmailContainer;

  @NonNull
  public final CustomSwitchView useForAllPassengerSwitch;

  private ItemViewPassengerEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextLayout emailView, @NonNull LinearLayout passengerEmailContainer,
      @NonNull CustomSwitchView useForAllPassengerSwitch) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.passengerEmailContainer = passengerEmailContainer;
    this.useForAllPassengerSwitch = useForAllPassengerSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPassengerEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPassengerEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than done by the inflater, so root stays
    // the inflated layout itself. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_view_passenger_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPassengerEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so falling out of the block reports the right view. If
    // emailView is absent, the switch is never searched for.
    missingId: {
      id = R.id.emailView;
      CustomEditTextLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      // passengerEmailContainer is the root itself, not a child, so it needs no null check and is
      // the same object that getRoot() returns.
      LinearLayout passengerEmailContainer = (LinearLayout) rootView;

      id = R.id.useForAllPassengerSwitch;
      CustomSwitchView useForAllPassengerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useForAllPassengerSwitch == null) {
        break missingId;
      }

      return new ItemViewPassengerEmailBinding((LinearLayout) rootView, emailView, passengerEmailContainer, useForAllPassengerSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
