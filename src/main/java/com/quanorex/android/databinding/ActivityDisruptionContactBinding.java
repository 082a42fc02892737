/*
 * Binds the disruption contact form layout to five child views: email and phone input layouts, a
 * phone prefix picker, a switch and a submit button. The inflate overloads turn the layout
 * resource into a view tree and pass it to bind. bind resolves each id in order and builds the
 * binding through the private constructor only when all five are found, so no field is ever null.
 * The first missing id produces an exception that names it.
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
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityDisruptionContactBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root view to that type; another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextLayout disruptionContactEmail;

  @NonNull
  public final CustomEditTextLayout disruptionContactPhone;

  @NonNull
  public final CustomTextButton disruptionContactSubmit;

  @NonNull
  public final CustomSwitchView disruptionContactUseForAllSwitch;

  /**
   * Looked up last in bind, after the email, phone, submit and switch views, even though it is
   * typed differently from the other fields.
   */
  @NonNull
  public final PickerTextField phonePrefixPicker;

  /**
   * Private and called only from bind, so every stored view has already been checked for null.
   */
  private ActivityDisruptionContactBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextLayout disruptionContactEmail,
      @NonNull CustomEditTextLayout disruptionContactPhone,
      @NonNull CustomTextButton disruptionContactSubmit,
      @NonNull CustomSwitchView disruptionContactUseForAllSwitch,
      @NonNull PickerTextField phonePrefixPicker) {
    this.rootView = rootView;
    this.disruptionContactEmail = disruptionContactEmail;
    this.disruptionContactPhone = disruptionContactPhone;
    this.disruptionContactSubmit = disruptionContactSubmit;
    this.disruptionContactUseForAllSwitch = disruptionContactUseForAllSwitch;
    this.phonePrefixPicker = phonePrefixPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisruptionContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisruptionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned root is the layout's own LinearLayout. The parent, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_disruption_contact, parent, false);
    // A true flag with a null parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five ids in field order and stops at the first one that is absent. For example, if
   * disruptionContactSubmit is missing, the email and phone lookups succeed, id holds
   * R.id.disruptionContactSubmit and the switch and picker are never searched.
   */
  @NonNull
  public static ActivityDisruptionContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.disruptionContactEmail;
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // here with ClassCastException instead of reaching the null check.
      CustomEditTextLayout disruptionContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (disruptionContactEmail == null) {
        break missingId;
      }

      id = R.id.disruptionContactPhone;
      CustomEditTextLayout disruptionContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (disruptionContactPhone == null) {
        break missingId;
      }

      id = R.id.disruptionContactSubmit;
      CustomTextButton disruptionContactSubmit = ViewBindings.findChildViewById(rootView, id);
      if (disruptionContactSubmit == null) {
        break missingId;
      }

      id = R.id.disruptionContactUseForAllSwitch;
      CustomSwitchView disruptionContactUseForAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disruptionContactUseForAllSwitch == null) {
        break missingId;
      }

      id = R.id.phonePrefixPicker;
      PickerTextField phonePrefixPicker = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefixPicker == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ActivityDisruptionContactBinding((LinearLayout) rootView, disruptionContactEmail,
          disruptionContactPhone, disruptionContactSubmit, disruptionContactUseForAllSwitch,
          phonePrefixPicker);
    }
    // Converts the id kept at the break into its resource name, so the message identifies the
    // missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
