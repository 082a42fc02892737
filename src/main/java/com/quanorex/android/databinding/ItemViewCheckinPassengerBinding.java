/*
 * Binds the item_view_checkin_passenger layout. inflate builds the tree, and bind collects eight
 * views from it, seven by child lookup and one by taking the root itself, before the private
 * constructor stores them. The lookups run in a fixed order and stop at the first miss, which bind
 * reports by resource name instead of returning a partial binding. Because the root serves as both
 * rootView and passengerContainer, those two references point at the same LinearLayout.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewCheckinPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView addInfoLabel;

  @NonNull
  public final CustomTextView aircheckLabel;

  @NonNull
  public final CheckBox checkinPassengerCheckBox;

  @NonNull
  public final CustomTextView infantName;

  /**
   * Same object as rootView, since bind takes it from the root instead of a lookup, so changes
   * through either reference affect the one container.
   */
  @NonNull
  public final LinearLayout passengerContainer;

  @NonNull
  public final CustomTextView passengerNameText;

  @NonNull
  public final ImageView passengerTypeImageView;

  @NonNull
  public final View separatorView;

  private ItemViewCheckinPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView addInfoLabel, @NonNull CustomTextView aircheckLabel,
      @NonNull CheckBox checkinPassengerCheckBox,
      @NonNull CustomTextView infantName, @NonNull LinearLayout passengerContainer,
      @NonNull CustomTextView passengerNameText, @NonNull ImageView passengerTypeImageView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.addInfoLabel = addInfoLabel;
    this.aircheckLabel = aircheckLabel;
    this.checkinPassengerCheckBox = checkinPassengerCheckBox;
    this.infantName = infantName;
    this.passengerContainer = passengerContainer;
    this.passengerNameText = passengerNameText;
    this.passengerTypeImageView = passengerTypeImageView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCheckinPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params, so the root's layout_ attributes are
    // not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCheckinPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's root, which bind expects; passing true with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_view_checkin_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCheckinPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw, with id holding the lookup that just
    // failed.
    missingId: {
      id = R.id.addInfoLabel;
      CustomTextView addInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (addInfoLabel == null) {
        break missingId;
      }

      id = R.id.aircheckLabel;
      CustomTextView aircheckLabel = ViewBindings.findChildViewById(rootView, id);
      if (aircheckLabel == null) {
        break missingId;
      }

      id = R.id.checkinPassengerCheckBox;
      CheckBox checkinPassengerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (checkinPassengerCheckBox == null) {
        break missingId;
      }

      id = R.id.infantName;
      CustomTextView infantName = ViewBindings.findChildViewById(rootView, id);
      if (infantName == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check. A root that is not a
      // LinearLayout fails here with ClassCastException, after the first four lookups but before
      // the remaining three.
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

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every constructor argument is
      // set.
      return new ItemViewCheckinPassengerBinding((LinearLayout) rootView, addInfoLabel,
          aircheckLabel, checkinPassengerCheckBox, infantName, passengerContainer, passengerNameText,
          passengerTypeImageView, separatorView);
    }
    // Example: if separatorView alone is missing, the six earlier lookups pass, id is
    // R.id.separatorView, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
