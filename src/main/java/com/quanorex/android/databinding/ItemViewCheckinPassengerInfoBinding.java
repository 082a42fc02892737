/*
 * Binds the item_view_checkin_passenger_info layout: its LinearLayout root plus seven views found
 * below it, several of custom view types. inflate builds the tree and delegates to bind. bind
 * takes the root as checkinPassengerInfoContainer, then looks up the other seven in a fixed order,
 * and reaches the private constructor only if all of them exist. A missing view makes bind throw
 * with that view's resource name, so a binding never holds a null field.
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
import com.quanorex.checkin.ui.views.PhoneView;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomFormHeaderView;
import com.quanorex.core.ui.views.CustomSwitchView;

public final class ItemViewCheckinPassengerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout checkinPassengerInfoContainer;

  /**
   * contactPhoneView and emergencyPhone share the PhoneView type but are found by distinct ids, so
   * each field refers to its own view.
   */
  @NonNull
  public final PhoneView contactPhoneView;

  @NonNull
  public final LinearLayout emergencyContactForm;

  @NonNull
  public final CustomEditTextLayout emergencyNameTextView;

  @NonNull
  public final PhoneView emergencyPhone;

  @NonNull
  public final CustomEditTextLayout passengerEmail;

  @NonNull
  public final CustomFormHeaderView passengerHeader;

  @NonNull
  public final CustomSwitchView useForAllPassengerSwitch;

  private ItemViewCheckinPassengerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkinPassengerInfoContainer, @NonNull PhoneView contactPhoneView,
      @NonNull LinearLayout emergencyContactForm,
      @NonNull CustomEditTextLayout emergencyNameTextView, @NonNull PhoneView emergencyPhone,
      @NonNull CustomEditTextLayout passengerEmail, @NonNull CustomFormHeaderView passengerHeader,
      @NonNull CustomSwitchView useForAllPassengerSwitch) {
    this.rootView = rootView;
    this.checkinPassengerInfoContainer = checkinPassengerInfoContainer;
    this.contactPhoneView = contactPhoneView;
    this.emergencyContactForm = emergencyContactForm;
    this.emergencyNameTextView = emergencyNameTextView;
    this.emergencyPhone = emergencyPhone;
    this.passengerEmail = passengerEmail;
    this.passengerHeader = passengerHeader;
    this.useForAllPassengerSwitch = useForAllPassengerSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCheckinPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params, so the root's layout_ attributes are
    // not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCheckinPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root rather than parent, which bind requires;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_view_checkin_passenger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCheckinPassengerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id naming the lookup that returned null.
    missingId: {
      // Taken from the root before any lookup, so it needs no null check; a root that is not a
      // LinearLayout fails right here with ClassCastException before any child is searched.
      LinearLayout checkinPassengerInfoContainer = (LinearLayout) rootView;

      id = R.id.contactPhoneView;
      PhoneView contactPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneView == null) {
        break missingId;
      }

      id = R.id.emergencyContactForm;
      LinearLayout emergencyContactForm = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactForm == null) {
        break missingId;
      }

      id = R.id.emergencyNameTextView;
      CustomEditTextLayout emergencyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyNameTextView == null) {
        break missingId;
      }

      id = R.id.emergencyPhone;
      PhoneView emergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (emergencyPhone == null) {
        break missingId;
      }

      id = R.id.passengerEmail;
      CustomEditTextLayout passengerEmail = ViewBindings.findChildViewById(rootView, id);
      if (passengerEmail == null) {
        break missingId;
      }

      id = R.id.passengerHeader;
      CustomFormHeaderView passengerHeader = ViewBindings.findChildViewById(rootView, id);
      if (passengerHeader == null) {
        break missingId;
      }

      id = R.id.useForAllPassengerSwitch;
      CustomSwitchView useForAllPassengerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useForAllPassengerSwitch == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView is cast again to the same type for
      // the rootView field.
      return new ItemViewCheckinPassengerInfoBinding((LinearLayout) rootView,
          checkinPassengerInfoContainer, contactPhoneView, emergencyContactForm,
          emergencyNameTextView, emergencyPhone, passengerEmail, passengerHeader,
          useForAllPassengerSwitch);
    }
    // For example, if emergencyPhone is missing, the four lookups before it have passed, id is
    // R.id.emergencyPhone, and passengerEmail and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
