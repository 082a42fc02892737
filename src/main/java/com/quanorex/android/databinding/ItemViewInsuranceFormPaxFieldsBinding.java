/*
 * Binds the item_view_insurance_form_pax_fields layout, a LinearLayout holding a date picker, an
 * edit-text layout and two picker fields, into one holder. Both inflate methods inflate the layout
 * and pass the result to bind. bind looks up the four children one at a time and either builds the
 * holder or throws on the first one that is missing, so a holder only exists when every field view
 * is present.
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
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public final class ItemViewInsuranceFormPaxFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDatePicker insuranceFormPaxFieldBirthDate;

  @NonNull
  public final CustomEditTextLayout insuranceFormPaxFieldDocumentId;

  @NonNull
  public final PickerTextField insuranceFormPaxFieldResponsableName;

  @NonNull
  public final PickerTextField insurancePolicyHolderPicker;

  /**
   * Takes the views in the order bind finds them; each argument has already been checked for null.
   */
  private ItemViewInsuranceFormPaxFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDatePicker insuranceFormPaxFieldBirthDate,
      @NonNull CustomEditTextLayout insuranceFormPaxFieldDocumentId,
      @NonNull PickerTextField insuranceFormPaxFieldResponsableName,
      @NonNull PickerTextField insurancePolicyHolderPicker) {
    this.rootView = rootView;
    this.insuranceFormPaxFieldBirthDate = insuranceFormPaxFieldBirthDate;
    this.insuranceFormPaxFieldDocumentId = insuranceFormPaxFieldDocumentId;
    this.insuranceFormPaxFieldResponsableName = insuranceFormPaxFieldResponsableName;
    this.insurancePolicyHolderPicker = insurancePolicyHolderPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInsuranceFormPaxFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is attached nowhere; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInsuranceFormPaxFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root; if it were true, the
    // inflater would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_view_insurance_form_pax_fields, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInsuranceFormPaxFieldsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // The lookup order here fixes which ID is reported. For example, if both the birth-date and
    // document-id views were missing, only the birth-date ID would appear in the exception.
    missingId: {
      id = R.id.insuranceFormPaxFieldBirthDate;
      CustomDatePicker insuranceFormPaxFieldBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFormPaxFieldBirthDate == null) {
        break missingId;
      }

      id = R.id.insuranceFormPaxFieldDocumentId;
      CustomEditTextLayout insuranceFormPaxFieldDocumentId = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFormPaxFieldDocumentId == null) {
        break missingId;
      }

      id = R.id.insuranceFormPaxFieldResponsableName;
      PickerTextField insuranceFormPaxFieldResponsableName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFormPaxFieldResponsableName == null) {
        break missingId;
      }

      id = R.id.insurancePolicyHolderPicker;
      PickerTextField insurancePolicyHolderPicker = ViewBindings.findChildViewById(rootView, id);
      if (insurancePolicyHolderPicker == null) {
        break missingId;
      }

      // The two PickerTextField references point to separate views, found by different IDs.
      return new ItemViewInsuranceFormPaxFieldsBinding((LinearLayout) rootView,
          insuranceFormPaxFieldBirthDate, insuranceFormPaxFieldDocumentId,
          insuranceFormPaxFieldResponsableName, insurancePolicyHolderPicker);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
