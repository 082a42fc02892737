/*
 * Wraps the views of the item_view_passenger_and_seat layout in one object with typed fields, so
 * callers reach each child without doing their own lookups. Both inflate overloads end in bind,
 * which finds every required child under the root and passes them to the private constructor. A
 * missing child stops binding with an exception that names its resource ID. The root LinearLayout
 * is also exposed as passengerContainer, so both references point at the same view.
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

public final class ItemViewPassengerAndSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout passengerContainer;

  @NonNull
  public final CustomTextView passengerNameText;

  @NonNull
  public final ImageView passengerTypeImageView;

  @NonNull
  public final CustomTextView seatInfoLabel;

  @NonNull
  public final ImageView waitingListPassenger;

  /**
   * Only bind calls this, and only after all four child lookups have succeeded, so no field is
   * ever null.
   */
  private ItemViewPassengerAndSeatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout passengerContainer, @NonNull CustomTextView passengerNameText,
      @NonNull ImageView passengerTypeImageView, @NonNull CustomTextView seatInfoLabel,
      @NonNull ImageView waitingListPassenger) {
    this.rootView = rootView;
    this.passengerContainer = passengerContainer;
    this.passengerNameText = passengerNameText;
    this.passengerTypeImageView = passengerTypeImageView;
    this.seatInfoLabel = seatInfoLabel;
    this.waitingListPassenger = waitingListPassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPassengerAndSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPassengerAndSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and is told not to attach.
    // Attaching happens separately below. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.item_view_passenger_and_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPassengerAndSeatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look up before searching, so a break leaves id on the
    // first absent child. For example, if passengerNameText is found but passengerTypeImageView is
    // not, the message names passengerTypeImageView and the later lookups are skipped.
    missingId: {
      // No lookup is needed because the root itself is the container. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout passengerContainer = (LinearLayout) rootView;

      id = R.id.passengerNameText;
      CustomTextView passengerNameText = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameText == null) {
        break missingId;
      }

      id = R.id.passengerTypeImageView;
      ImageView passengerTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeImageView == null) {
        break missingId;
      }

      id = R.id.seatInfoLabel;
      CustomTextView seatInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (seatInfoLabel == null) {
        break missingId;
      }

      id = R.id.waitingListPassenger;
      ImageView waitingListPassenger = ViewBindings.findChildViewById(rootView, id);
      if (waitingListPassenger == null) {
        break missingId;
      }

      return new ItemViewPassengerAndSeatBinding((LinearLayout) rootView, passengerContainer,
          passengerNameText, passengerTypeImageView, seatInfoLabel, waitingListPassenger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
