/*
 * Binds the view_document_fields layout differently from a plain inflate-then-bind. Its views are
 * inflated straight into a caller-supplied parent, and that parent then serves as the binding's
 * root. The binding exposes two date pickers, two picker fields, two edit-text layouts and a
 * section title. bind finds all seven by ID in a fixed order and throws on the first one absent.
 * Because the parent is the root, getRoot returns the caller's own container, not a view created
 * here.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewDocumentFieldsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed in, not a view
   * type fixed by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomDatePicker documentExpiredDateView;

  @NonNull
  public final CustomDatePicker documentIssueDateView;

  @NonNull
  public final PickerTextField documentIssuingCountryView;

  @NonNull
  public final CustomEditTextLayout documentNumberView;

  @NonNull
  public final CustomTextView documentSectionTitle;

  @NonNull
  public final PickerTextField documentTypeView;

  @NonNull
  public final CustomEditTextLayout residentNumberView;

  private ViewDocumentFieldsBinding(@NonNull View rootView,
      @NonNull CustomDatePicker documentExpiredDateView,
      @NonNull CustomDatePicker documentIssueDateView,
      @NonNull PickerTextField documentIssuingCountryView,
      @NonNull CustomEditTextLayout documentNumberView,
      @NonNull CustomTextView documentSectionTitle, @NonNull PickerTextField documentTypeView,
      @NonNull CustomEditTextLayout residentNumberView) {
    this.rootView = rootView;
    this.documentExpiredDateView = documentExpiredDateView;
    this.documentIssueDateView = documentIssueDateView;
    this.documentIssuingCountryView = documentIssuingCountryView;
    this.documentNumberView = documentNumberView;
    this.documentSectionTitle = documentSectionTitle;
    this.documentTypeView = documentTypeView;
    this.residentNumberView = residentNumberView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout's views have nowhere to go except into an
   * existing container.
   */
  @NonNull
  public static ViewDocumentFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check throws a
    // NullPointerException with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Using the two-argument inflate with a non-null parent attaches the inflated views to that
    // parent immediately.
    inflater.inflate(R.layout.view_document_fields, parent);
    // bind receives the parent, not the inflated result. The lookups therefore search every
    // descendant of parent, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewDocumentFieldsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, used for the error message.
    int id;
    // The seven lookups run in field order, and the first null stops the rest. For example, if
    // documentNumberView is missing, id is R.id.documentNumberView and the last three are never
    // searched.
    missingId: {
      id = R.id.documentExpiredDateView;
      CustomDatePicker documentExpiredDateView = ViewBindings.findChildViewById(rootView, id);
      if (documentExpiredDateView == null) {
        break missingId;
      }

      id = R.id.documentIssueDateView;
      CustomDatePicker documentIssueDateView = ViewBindings.findChildViewById(rootView, id);
      if (documentIssueDateView == null) {
        break missingId;
      }

      id = R.id.documentIssuingCountryView;
      PickerTextField documentIssuingCountryView = ViewBindings.findChildViewById(rootView, id);
      if (documentIssuingCountryView == null) {
        break missingId;
      }

      id = R.id.documentNumberView;
      CustomEditTextLayout documentNumberView = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberView == null) {
        break missingId;
      }

      id = R.id.documentSectionTitle;
      CustomTextView documentSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentSectionTitle == null) {
        break missingId;
      }

      id = R.id.documentTypeView;
      PickerTextField documentTypeView = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeView == null) {
        break missingId;
      }

      id = R.id.residentNumberView;
      CustomEditTextLayout residentNumberView = ViewBindings.findChildViewById(rootView, id);
      if (residentNumberView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root, unlike the
      // LinearLayout-rooted bindings.
      return new ViewDocumentFieldsBinding(rootView, documentExpiredDateView, documentIssueDateView,
          documentIssuingCountryView, documentNumberView, documentSectionTitle, documentTypeView,
          residentNumberView);
    }
    // Reached only after a break, with id holding the resource of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
