/*
 * Binds the registration form layout, whose root is a ScrollView, to typed references for
 * twenty-five views. Twenty-four of them are found by ID beneath the root; registerScrollContainer
 * is the root itself. Both inflate overloads end in bind, which checks every required view in a
 * fixed order and either builds the instance or throws, naming the first ID it could not find. The
 * references are final and set once, so after construction callers reach the form's fields
 * directly without any further lookups.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomPasswordInputLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.GdprTermsView;
import com.quanorex.core.ui.views.GenderPickerView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout, returned by getRoot; it is the same object as
   * registerScrollContainer.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomDatePicker registerBirthDatePicker;

  @NonNull
  public final CustomEditTextLayout registerCityField;

  @NonNull
  public final PickerTextField registerCountryPicker;

  @NonNull
  public final CustomEditTextLayout registerDocumentNumberField;

  @NonNull
  public final PickerTextField registerDocumentTypePicker;

  @NonNull
  public final CustomEditTextLayout registerEmailField;

  @NonNull
  public final GdprTermsView registerGdprTerms;

  @NonNull
  public final GenderPickerView registerGenderPicker;

  @NonNull
  public final CustomEditTextLayout registerNameField;

  @NonNull
  public final PickerTextField registerNationalityPicker;

  @NonNull
  public final CheckboxField registerNewsletterCheckbox;

  @NonNull
  public final PickerTextField registerPhoneCodePicker;

  @NonNull
  public final CustomEditTextLayout registerPhoneField;

  @NonNull
  public final CustomPasswordInputLayout registerPinField;

  @NonNull
  public final CustomEditTextLayout registerRegionField;

  /**
   * Not a separate child: bind fills this with the root view itself, so it and getRoot() return
   * the same ScrollView.
   */
  @NonNull
  public final ScrollView registerScrollContainer;

  @NonNull
  public final PickerTextField registerStatePicker;

  @NonNull
  public final CustomEditTextLayout registerStreetField;

  @NonNull
  public final CustomEditTextLayout registerStreetFloorField;

  @NonNull
  public final CustomEditTextLayout registerStreetNumberField;

  @NonNull
  public final CustomTextButton registerSubmitButton;

  @NonNull
  public final CustomEditTextLayout registerSurname1Field;

  @NonNull
  public final CustomEditTextLayout registerSurname2Field;

  @NonNull
  public final CheckboxField registerTermsAndConditionsCheckbox;

  @NonNull
  public final CustomEditTextLayout registerZipField;

  /**
   * Private, so instances come only from bind. Many parameters share the CustomEditTextLayout or
   * PickerTextField type, so a swapped argument in the call from bind would still compile and bind
   * the wrong view; keep the argument order in step with this parameter list.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView,
      @NonNull CustomDatePicker registerBirthDatePicker,
      @NonNull CustomEditTextLayout registerCityField,
      @NonNull PickerTextField registerCountryPicker,
      @NonNull CustomEditTextLayout registerDocumentNumberField,
      @NonNull PickerTextField registerDocumentTypePicker,
      @NonNull CustomEditTextLayout registerEmailField, @NonNull GdprTermsView registerGdprTerms,
      @NonNull GenderPickerView registerGenderPicker,
      @NonNull CustomEditTextLayout registerNameField,
      @NonNull PickerTextField registerNationalityPicker,
      @NonNull CheckboxField registerNewsletterCheckbox,
      @NonNull PickerTextField registerPhoneCodePicker,
      @NonNull CustomEditTextLayout registerPhoneField,
      @NonNull CustomPasswordInputLayout registerPinField,
      @NonNull CustomEditTextLayout registerRegionField,
      @NonNull ScrollView registerScrollContainer, @NonNull PickerTextField registerStatePicker,
      @NonNull CustomEditTextLayout registerStreetField,
      @NonNull CustomEditTextLayout registerStreetFloorField,
      @NonNull CustomEditTextLayout registerStreetNumberField,
      @NonNull CustomTextButton registerSubmitButton,
      @NonNull CustomEditTextLayout registerSurname1Field,
      @NonNull CustomEditTextLayout registerSurname2Field,
      @NonNull CheckboxField registerTermsAndConditionsCheckbox,
      @NonNull CustomEditTextLayout registerZipField) {
    this.rootView = rootView;
    this.registerBirthDatePicker = registerBirthDatePicker;
    this.registerCityField = registerCityField;
    this.registerCountryPicker = registerCountryPicker;
    this.registerDocumentNumberField = registerDocumentNumberField;
    this.registerDocumentTypePicker = registerDocumentTypePicker;
    this.registerEmailField = registerEmailField;
    this.registerGdprTerms = registerGdprTerms;
    this.registerGenderPicker = registerGenderPicker;
    this.registerNameField = registerNameField;
    this.registerNationalityPicker = registerNationalityPicker;
    this.registerNewsletterCheckbox = registerNewsletterCheckbox;
    this.registerPhoneCodePicker = registerPhoneCodePicker;
    this.registerPhoneField = registerPhoneField;
    this.registerPinField = registerPinField;
    this.registerRegionField = registerRegionField;
    this.registerScrollContainer = registerScrollContainer;
    this.registerStatePicker = registerStatePicker;
    this.registerStreetField = registerStreetField;
    this.registerStreetFloorField = registerStreetFloorField;
    this.registerStreetNumberField = registerStreetNumberField;
    this.registerSubmitButton = registerSubmitButton;
    this.registerSurname1Field = registerSurname1Field;
    this.registerSurname2Field = registerSurname2Field;
    this.registerTermsAndConditionsCheckbox = registerTermsAndConditionsCheckbox;
    this.registerZipField = registerZipField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching; the parent only supplies layout parameters
    // here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share the same checks, so a layout missing a required view fails here
    // just as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the failure message can name the missing view.
    int id;
    // Lookups run in the order the fields are declared, so when several views are missing only the
    // first in this order is reported. For example, with both registerCityField and
    // registerZipField absent, the break happens at registerCityField and the message names it.
    missingId: {
      // id is updated before every lookup, so at a break it always holds the ID of the view that
      // failed.
      id = R.id.registerBirthDatePicker;
      CustomDatePicker registerBirthDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (registerBirthDatePicker == null) {
        break missingId;
      }

      id = R.id.registerCityField;
      CustomEditTextLayout registerCityField = ViewBindings.findChildViewById(rootView, id);
      if (registerCityField == null) {
        break missingId;
      }

      id = R.id.registerCountryPicker;
      PickerTextField registerCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (registerCountryPicker == null) {
        break missingId;
      }

      id = R.id.registerDocumentNumberField;
      CustomEditTextLayout registerDocumentNumberField = ViewBindings.findChildViewById(rootView, id);
      if (registerDocumentNumberField == null) {
        break missingId;
      }

      id = R.id.registerDocumentTypePicker;
      PickerTextField registerDocumentTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (registerDocumentTypePicker == null) {
        break missingId;
      }

      id = R.id.registerEmailField;
      CustomEditTextLayout registerEmailField = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailField == null) {
        break missingId;
      }

      id = R.id.registerGdprTerms;
      GdprTermsView registerGdprTerms = ViewBindings.findChildViewById(rootView, id);
      if (registerGdprTerms == null) {
        break missingId;
      }

      id = R.id.registerGenderPicker;
      GenderPickerView registerGenderPicker = ViewBindings.findChildViewById(rootView, id);
      if (registerGenderPicker == null) {
        break missingId;
      }

      id = R.id.registerNameField;
      CustomEditTextLayout registerNameField = ViewBindings.findChildViewById(rootView, id);
      if (registerNameField == null) {
        break missingId;
      }

      id = R.id.registerNationalityPicker;
      PickerTextField registerNationalityPicker = ViewBindings.findChildViewById(rootView, id);
      if (registerNationalityPicker == null) {
        break missingId;
      }

      id = R.id.registerNewsletterCheckbox;
      CheckboxField registerNewsletterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerNewsletterCheckbox == null) {
        break missingId;
      }

      id = R.id.registerPhoneCodePicker;
      PickerTextField registerPhoneCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneCodePicker == null) {
        break missingId;
      }

      id = R.id.registerPhoneField;
      CustomEditTextLayout registerPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneField == null) {
        break missingId;
      }

      id = R.id.registerPinField;
      // Read as CustomPasswordInputLayout; the view with this ID must be of that type or
      // assignable to it, or the assignment fails with ClassCastException rather than the
      // missing-view error.
      CustomPasswordInputLayout registerPinField = ViewBindings.findChildViewById(rootView, id);
      if (registerPinField == null) {
        break missingId;
      }

      id = R.id.registerRegionField;
      CustomEditTextLayout registerRegionField = ViewBindings.findChildViewById(rootView, id);
      if (registerRegionField == null) {
        break missingId;
      }

      // No lookup here: the root doubles as the scroll container, so id is left unchanged. The
      // cast throws ClassCastException if the root is not a ScrollView, before the remaining nine
      // lookups run.
      ScrollView registerScrollContainer = (ScrollView) rootView;

      // Lookups resume after the root-based field; id again tracks the view being searched for.
      id = R.id.registerStatePicker;
      PickerTextField registerStatePicker = ViewBindings.findChildViewById(rootView, id);
      if (registerStatePicker == null) {
        break missingId;
      }

      id = R.id.registerStreetField;
      CustomEditTextLayout registerStreetField = ViewBindings.findChildViewById(rootView, id);
      if (registerStreetField == null) {
        break missingId;
      }

      id = R.id.registerStreetFloorField;
      CustomEditTextLayout registerStreetFloorField = ViewBindings.findChildViewById(rootView, id);
      if (registerStreetFloorField == null) {
        break missingId;
      }

      id = R.id.registerStreetNumberField;
      CustomEditTextLayout registerStreetNumberField = ViewBindings.findChildViewById(rootView, id);
      if (registerStreetNumberField == null) {
        break missingId;
      }

      // The submit button must exist like every other field; the form cannot be bound without it.
      id = R.id.registerSubmitButton;
      CustomTextButton registerSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (registerSubmitButton == null) {
        break missingId;
      }

      id = R.id.registerSurname1Field;
      CustomEditTextLayout registerSurname1Field = ViewBindings.findChildViewById(rootView, id);
      if (registerSurname1Field == null) {
        break missingId;
      }

      id = R.id.registerSurname2Field;
      CustomEditTextLayout registerSurname2Field = ViewBindings.findChildViewById(rootView, id);
      if (registerSurname2Field == null) {
        break missingId;
      }

      id = R.id.registerTermsAndConditionsCheckbox;
      CheckboxField registerTermsAndConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registerTermsAndConditionsCheckbox == null) {
        break missingId;
      }

      // The last check; when this view is missing, id holds R.id.registerZipField at the break and
      // the message names that resource.
      id = R.id.registerZipField;
      CustomEditTextLayout registerZipField = ViewBindings.findChildViewById(rootView, id);
      if (registerZipField == null) {
        break missingId;
      }

      // The root is cast to ScrollView twice, once for rootView and once for
      // registerScrollContainer, and both casts yield the same object.
      return new ActivityRegisterBinding((ScrollView) rootView, registerBirthDatePicker,
          registerCityField, registerCountryPicker, registerDocumentNumberField,
          registerDocumentTypePicker, registerEmailField, registerGdprTerms, registerGenderPicker,
          registerNameField, registerNationalityPicker, registerNewsletterCheckbox,
          registerPhoneCodePicker, registerPhoneField, registerPinField, registerRegionField,
          registerScrollContainer, registerStatePicker, registerStreetField,
          registerStreetFloorField, registerStreetNumberField, registerSubmitButton,
          registerSurname1Field, registerSurname2Field, registerTermsAndConditionsCheckbox,
          registerZipField);
    }
    // Reached only through a break, never after the return above, so id always names a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
