/*
 * Binds the twenty public view fields of the activity_beneficiary_form layout to the views of one
 * inflated tree. inflate creates the tree from that layout and passes its root to bind. bind runs
 * nineteen id lookups in a fixed order plus one cast of the root, then either builds the binding
 * or throws a NullPointerException naming the first id that had no match. The root view is both
 * what getRoot returns and the beneficiaryScrollContainer field. Only bind calls the private
 * constructor, so every instance comes from one pass in which all lookups succeeded.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.checkin.ui.views.AgreementTextView;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.TitlePickerView;

public final class ActivityBeneficiaryFormBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind requires it to be a ScrollView and casts it twice: once for
   * beneficiaryScrollContainer and once for this field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AgreementTextView agreementText;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final PickerTextField beneficiaryAirline;

  @NonNull
  public final CustomDatePicker beneficiaryBirthDatePicker;

  @NonNull
  public final CustomEditTextLayout beneficiaryDocumentNumberField;

  @NonNull
  public final PickerTextField beneficiaryDocumentTypePicker;

  @NonNull
  public final CustomEditTextLayout beneficiaryFFNumber;

  @NonNull
  public final TitlePickerView beneficiaryGenderPicker;

  @NonNull
  public final CustomEditTextLayout beneficiaryNameField;

  @NonNull
  public final PickerTextField beneficiaryRelationship;

  /**
   * Filled from the root cast rather than an id lookup, so it is the same ScrollView as rootView
   * and getRoot().
   */
  @NonNull
  public final ScrollView beneficiaryScrollContainer;

  @NonNull
  public final CustomTextButton beneficiarySubmitButton;

  @NonNull
  public final CustomEditTextLayout beneficiarySurname1Field;

  @NonNull
  public final CustomEditTextLayout beneficiarySurname2Field;

  @NonNull
  public final SwitchCompat beneficiaryTermsAndConditionsCheckbox;

  @NonNull
  public final LinearLayout beneficiaryTermsAndConditionsContainer;

  @NonNull
  public final BottomControlsView deleteUpdateControl;

  @NonNull
  public final FrameLayout headerUpdateBeneficiary;

  @NonNull
  public final CustomTextView initialsTextView;

  @NonNull
  public final CustomTextView passengerName;

  /**
   * bind passes the arguments by position in field-declaration order. Reordering either list would
   * silently swap views of the same type, such as the five CustomEditTextLayout fields or the
   * three PickerTextField fields.
   */
  private ActivityBeneficiaryFormBinding(@NonNull ScrollView rootView,
      @NonNull AgreementTextView agreementText, @NonNull ImageButton back,
      @NonNull PickerTextField beneficiaryAirline,
      @NonNull CustomDatePicker beneficiaryBirthDatePicker,
      @NonNull CustomEditTextLayout beneficiaryDocumentNumberField,
      @NonNull PickerTextField beneficiaryDocumentTypePicker,
      @NonNull CustomEditTextLayout beneficiaryFFNumber,
      @NonNull TitlePickerView beneficiaryGenderPicker,
      @NonNull CustomEditTextLayout beneficiaryNameField,
      @NonNull PickerTextField beneficiaryRelationship,
      @NonNull ScrollView beneficiaryScrollContainer, @NonNull CustomTextButton beneficiarySubmitButton,
      @NonNull CustomEditTextLayout beneficiarySurname1Field,
      @NonNull CustomEditTextLayout beneficiarySurname2Field,
      @NonNull SwitchCompat beneficiaryTermsAndConditionsCheckbox,
      @NonNull LinearLayout beneficiaryTermsAndConditionsContainer,
      @NonNull BottomControlsView deleteUpdateControl,
      @NonNull FrameLayout headerUpdateBeneficiary, @NonNull CustomTextView initialsTextView,
      @NonNull CustomTextView passengerName) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.back = back;
    this.beneficiaryAirline = beneficiaryAirline;
    this.beneficiaryBirthDatePicker = beneficiaryBirthDatePicker;
    this.beneficiaryDocumentNumberField = beneficiaryDocumentNumberField;
    this.beneficiaryDocumentTypePicker = beneficiaryDocumentTypePicker;
    this.beneficiaryFFNumber = beneficiaryFFNumber;
    this.beneficiaryGenderPicker = beneficiaryGenderPicker;
    this.beneficiaryNameField = beneficiaryNameField;
    this.beneficiaryRelationship = beneficiaryRelationship;
    this.beneficiaryScrollContainer = beneficiaryScrollContainer;
    this.beneficiarySubmitButton = beneficiarySubmitButton;
    this.beneficiarySurname1Field = beneficiarySurname1Field;
    this.beneficiarySurname2Field = beneficiarySurname2Field;
    this.beneficiaryTermsAndConditionsCheckbox = beneficiaryTermsAndConditionsCheckbox;
    this.beneficiaryTermsAndConditionsContainer = beneficiaryTermsAndConditionsContainer;
    this.deleteUpdateControl = deleteUpdateControl;
    this.headerUpdateBeneficiary = headerUpdateBeneficiary;
    this.initialsTextView = initialsTextView;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeneficiaryFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached tree whose root has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeneficiaryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below, so the method still hands
    // the inflated root to bind. A non-null parent only lends its layout parameters during
    // inflation. It must be non-null whenever attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_beneficiary_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeneficiaryFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup assigns id first, so a break exits with id naming the missing view, while
    // success returns from inside and skips the throw below. Lookups stop at the first miss, so if
    // both back and passengerName are absent, only back is reported.
    missingId: {
      id = R.id.agreementText;
      AgreementTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beneficiaryAirline;
      PickerTextField beneficiaryAirline = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryAirline == null) {
        break missingId;
      }

      id = R.id.beneficiaryBirthDatePicker;
      CustomDatePicker beneficiaryBirthDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryBirthDatePicker == null) {
        break missingId;
      }

      id = R.id.beneficiaryDocumentNumberField;
      CustomEditTextLayout beneficiaryDocumentNumberField = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryDocumentNumberField == null) {
        break missingId;
      }

      id = R.id.beneficiaryDocumentTypePicker;
      PickerTextField beneficiaryDocumentTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryDocumentTypePicker == null) {
        break missingId;
      }

      id = R.id.beneficiaryFFNumber;
      CustomEditTextLayout beneficiaryFFNumber = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryFFNumber == null) {
        break missingId;
      }

      id = R.id.beneficiaryGenderPicker;
      TitlePickerView beneficiaryGenderPicker = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryGenderPicker == null) {
        break missingId;
      }

      id = R.id.beneficiaryNameField;
      CustomEditTextLayout beneficiaryNameField = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameField == null) {
        break missingId;
      }

      id = R.id.beneficiaryRelationship;
      PickerTextField beneficiaryRelationship = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryRelationship == null) {
        break missingId;
      }

      // The root is cast here, between the tenth and eleventh lookups. A root that is not a
      // ScrollView therefore throws ClassCastException only after the first ten views are found; a
      // missing view among those ten is reported instead.
      ScrollView beneficiaryScrollContainer = (ScrollView) rootView;

      id = R.id.beneficiarySubmitButton;
      CustomTextButton beneficiarySubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (beneficiarySubmitButton == null) {
        break missingId;
      }

      id = R.id.beneficiarySurname1Field;
      CustomEditTextLayout beneficiarySurname1Field = ViewBindings.findChildViewById(rootView, id);
      if (beneficiarySurname1Field == null) {
        break missingId;
      }

      id = R.id.beneficiarySurname2Field;
      CustomEditTextLayout beneficiarySurname2Field = ViewBindings.findChildViewById(rootView, id);
      if (beneficiarySurname2Field == null) {
        break missingId;
      }

      id = R.id.beneficiaryTermsAndConditionsCheckbox;
      SwitchCompat beneficiaryTermsAndConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryTermsAndConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.beneficiaryTermsAndConditionsContainer;
      LinearLayout beneficiaryTermsAndConditionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryTermsAndConditionsContainer == null) {
        break missingId;
      }

      id = R.id.deleteUpdateControl;
      BottomControlsView deleteUpdateControl = ViewBindings.findChildViewById(rootView, id);
      if (deleteUpdateControl == null) {
        break missingId;
      }

      id = R.id.headerUpdateBeneficiary;
      FrameLayout headerUpdateBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (headerUpdateBeneficiary == null) {
        break missingId;
      }

      id = R.id.initialsTextView;
      CustomTextView initialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (initialsTextView == null) {
        break missingId;
      }

      id = R.id.passengerName;
      CustomTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field. The same object already passed
      // the identical cast above, so this one cannot fail.
      return new ActivityBeneficiaryFormBinding((ScrollView) rootView, agreementText, back,
          beneficiaryAirline, beneficiaryBirthDatePicker, beneficiaryDocumentNumberField,
          beneficiaryDocumentTypePicker, beneficiaryFFNumber, beneficiaryGenderPicker,
          beneficiaryNameField, beneficiaryRelationship, beneficiaryScrollContainer,
          beneficiarySubmitButton, beneficiarySurname1Field, beneficiarySurname2Field,
          beneficiaryTermsAndConditionsCheckbox, beneficiaryTermsAndConditionsContainer,
          deleteUpdateControl, headerUpdateBeneficiary, initialsTextView, passengerName);
    }
    // Converts the stored numeric id to its resource name for the message. For example, with
    // initialsTextView missing, id still holds R.id.initialsTextView after seventeen successful
    // lookups, and the message ends with "id/initialsTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
