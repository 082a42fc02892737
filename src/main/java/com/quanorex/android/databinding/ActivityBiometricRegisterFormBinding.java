/*
 * Gives typed access to the eight required views of the biometric registration form layout. Both
 * inflate methods build the view tree and pass its root to bind, and bind can also be called on a
 * tree inflated elsewhere. bind resolves each child id in a fixed order and either returns an
 * instance with every field set or throws, so no field of a returned binding is null.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityBiometricRegisterFormBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomSwitchView biometricConditionsCheck;

  @NonNull
  public final PickerTextField biometricCountryPicker;

  @NonNull
  public final CustomEditTextLayout biometricDocumentNumberInputText;

  @NonNull
  public final PickerTextField biometricDocumentTypePicker;

  @NonNull
  public final CustomEditTextLayout biometricEmail;

  @NonNull
  public final CustomTextButton biometricFormContinueButton;

  @NonNull
  public final CustomTextView introMessage;

  @NonNull
  public final LinearLayout tutorialLinkView;

  /**
   * Private so that every instance comes from bind, after each view has been found.
   */
  private ActivityBiometricRegisterFormBinding(@NonNull ScrollView rootView,
      @NonNull CustomSwitchView biometricConditionsCheck,
      @NonNull PickerTextField biometricCountryPicker,
      @NonNull CustomEditTextLayout biometricDocumentNumberInputText,
      @NonNull PickerTextField biometricDocumentTypePicker,
      @NonNull CustomEditTextLayout biometricEmail,
      @NonNull CustomTextButton biometricFormContinueButton,
      @NonNull CustomTextView introMessage, @NonNull LinearLayout tutorialLinkView) {
    this.rootView = rootView;
    this.biometricConditionsCheck = biometricConditionsCheck;
    this.biometricCountryPicker = biometricCountryPicker;
    this.biometricDocumentNumberInputText = biometricDocumentNumberInputText;
    this.biometricDocumentTypePicker = biometricDocumentTypePicker;
    this.biometricEmail = biometricEmail;
    this.biometricFormContinueButton = biometricFormContinueButton;
    this.introMessage = introMessage;
    this.tutorialLinkView = tutorialLinkView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricRegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and attaching is skipped
    // because the flag is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout's own root, which bind needs.
    // Passing attachToParent through would make it return the parent instead, so attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_biometric_register_form, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricRegisterFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the id of the first
    // missing view. Views later in this order are not checked.
    missingId: {
      id = R.id.biometricConditionsCheck;
      // Returns null when no descendant of rootView has this id. A view of another class under
      // this id fails with ClassCastException on this assignment.
      CustomSwitchView biometricConditionsCheck = ViewBindings.findChildViewById(rootView, id);
      if (biometricConditionsCheck == null) {
        break missingId;
      }

      id = R.id.biometricCountryPicker;
      PickerTextField biometricCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (biometricCountryPicker == null) {
        break missingId;
      }

      id = R.id.biometricDocumentNumberInputText;
      CustomEditTextLayout biometricDocumentNumberInputText = ViewBindings.findChildViewById(rootView, id);
      if (biometricDocumentNumberInputText == null) {
        break missingId;
      }

      id = R.id.biometricDocumentTypePicker;
      PickerTextField biometricDocumentTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (biometricDocumentTypePicker == null) {
        break missingId;
      }

      id = R.id.biometricEmail;
      CustomEditTextLayout biometricEmail = ViewBindings.findChildViewById(rootView, id);
      if (biometricEmail == null) {
        break missingId;
      }

      id = R.id.biometricFormContinueButton;
      CustomTextButton biometricFormContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricFormContinueButton == null) {
        break missingId;
      }

      id = R.id.introMessage;
      CustomTextView introMessage = ViewBindings.findChildViewById(rootView, id);
      if (introMessage == null) {
        break missingId;
      }

      id = R.id.tutorialLinkView;
      LinearLayout tutorialLinkView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLinkView == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, even after every child was
      // found.
      return new ActivityBiometricRegisterFormBinding((ScrollView) rootView,
          biometricConditionsCheck, biometricCountryPicker, biometricDocumentNumberInputText,
          biometricDocumentTypePicker, biometricEmail, biometricFormContinueButton, introMessage,
          tutorialLinkView);
    }
    // Reached only through a break. For example, a missing email field yields a resource name
    // ending in id/biometricEmail in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
