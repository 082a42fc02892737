/*
 * Binds the view_emergency_contact layout, a LinearLayout root holding a name field and a phone
 * view. It also holds two checkbox rows, "info is correct" and "use for all passengers". Each row
 * has a CheckBox, a LinearLayout container and a divider View, each bound separately. inflate
 * builds the tree and delegates to bind. bind resolves all eight children in a fixed order before
 * constructing the holder, so every public field is non-null once a binding exists.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.checkin.ui.views.PhoneView;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public final class ViewEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextLayout emergencyContactNameView;

  @NonNull
  public final PhoneView emergencyContactPhoneView;

  /**
   * A framework CheckBox, unlike the CheckboxField used in the disruption layout, so the standard
   * checked-state API applies directly.
   */
  @NonNull
  public final CheckBox infoIsCorrectCheckboxView;

  /**
   * Bound apart from the checkbox inside it, so callers can address the container and the checkbox
   * independently.
   */
  @NonNull
  public final LinearLayout infoIsCorrectContainer;

  /**
   * Typed as plain View because bind only needs the divider to exist; no more specific class is
   * required of it.
   */
  @NonNull
  public final View infoIsCorrectDivider;

  @NonNull
  public final CheckBox useForAllPassengerCheckboxView;

  @NonNull
  public final LinearLayout useForAllPassengerContainerView;

  @NonNull
  public final View useForAllPassengerDivider;

  private ViewEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextLayout emergencyContactNameView,
      @NonNull PhoneView emergencyContactPhoneView,
      @NonNull CheckBox infoIsCorrectCheckboxView, @NonNull LinearLayout infoIsCorrectContainer,
      @NonNull View infoIsCorrectDivider, @NonNull CheckBox useForAllPassengerCheckboxView,
      @NonNull LinearLayout useForAllPassengerContainerView,
      @NonNull View useForAllPassengerDivider) {
    this.rootView = rootView;
    this.emergencyContactNameView = emergencyContactNameView;
    this.emergencyContactPhoneView = emergencyContactPhoneView;
    this.infoIsCorrectCheckboxView = infoIsCorrectCheckboxView;
    this.infoIsCorrectContainer = infoIsCorrectContainer;
    this.infoIsCorrectDivider = infoIsCorrectDivider;
    this.useForAllPassengerCheckboxView = useForAllPassengerCheckboxView;
    this.useForAllPassengerContainerView = useForAllPassengerContainerView;
    this.useForAllPassengerDivider = useForAllPassengerDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving layout params unset until the caller
    // adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view while still letting parent shape
    // its layout params. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmergencyContactBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, used for the error message.
    int id;
    // Eight lookups share one exit. id is set before each, so a break leaves it naming the first
    // absent view. For example, if only infoIsCorrectDivider is missing, the three lookups after
    // it are skipped and the message names that divider.
    missingId: {
      id = R.id.emergencyContactNameView;
      CustomEditTextLayout emergencyContactNameView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactNameView == null) {
        break missingId;
      }

      id = R.id.emergencyContactPhoneView;
      PhoneView emergencyContactPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactPhoneView == null) {
        break missingId;
      }

      id = R.id.infoIsCorrectCheckboxView;
      CheckBox infoIsCorrectCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (infoIsCorrectCheckboxView == null) {
        break missingId;
      }

      id = R.id.infoIsCorrectContainer;
      LinearLayout infoIsCorrectContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoIsCorrectContainer == null) {
        break missingId;
      }

      id = R.id.infoIsCorrectDivider;
      View infoIsCorrectDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoIsCorrectDivider == null) {
        break missingId;
      }

      id = R.id.useForAllPassengerCheckboxView;
      CheckBox useForAllPassengerCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (useForAllPassengerCheckboxView == null) {
        break missingId;
      }

      id = R.id.useForAllPassengerContainerView;
      LinearLayout useForAllPassengerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (useForAllPassengerContainerView == null) {
        break missingId;
      }

      id = R.id.useForAllPassengerDivider;
      View useForAllPassengerDivider = ViewBindings.findChildViewById(rootView, id);
      if (useForAllPassengerDivider == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root is another
      // type, regardless of whether all eight children were found.
      return new ViewEmergencyContactBinding((LinearLayout) rootView, emergencyContactNameView,
          emergencyContactPhoneView, infoIsCorrectCheckboxView, infoIsCorrectContainer,
          infoIsCorrectDivider, useForAllPassengerCheckboxView, useForAllPassengerContainerView,
          useForAllPassengerDivider);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
