/*
 * Gives typed, non-null access to the identification document layout's root LinearLayout and its
 * six named child views, including two StatefulPickerTextField pickers. Both inflate overloads
 * inflate the layout and pass the result to bind. bind can also be called directly on an existing
 * tree, and it looks up each child by ID, building the binding only when every one is found. After
 * that, callers read the public fields directly.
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
import com.quanorex.core.ui.fields.StatefulPickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewIdentificationDocumentBinding implements ViewBinding {
  /**
   * Unlike the document form binding, there is no separate field for the root layout; the root is
   * reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDatePicker documentExpiredDateView;

  @NonNull
  public final CustomDatePicker documentIssueDateView;

  @NonNull
  public final StatefulPickerTextField documentIssuingCountryView;

  @NonNull
  public final CustomEditTextLayout documentNumberView;

  @NonNull
  public final CustomTextView documentSectionTitle;

  @NonNull
  public final StatefulPickerTextField documentTypeView;

  private ViewIdentificationDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDatePicker documentExpiredDateView,
      @NonNull CustomDatePicker documentIssueDateView,
      @NonNull StatefulPickerTextField documentIssuingCountryView,
      @NonNull CustomEditTextLayout documentNumberView,
      @NonNull CustomTextView documentSectionTitle,
      @NonNull StatefulPickerTextField documentTypeView) {
    this.rootView = rootView;
    this.documentExpiredDateView = documentExpiredDateView;
    this.documentIssueDateView = documentIssueDateView;
    this.documentIssuingCountryView = documentIssuingCountryView;
    this.documentNumberView = documentNumberView;
    this.documentSectionTitle = documentSectionTitle;
    this.documentTypeView = documentTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdentificationDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdentificationDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the layout's root rather than the parent. The
    // parent argument still supplies layout params, and the root is added by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_identification_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdentificationDocumentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any failed lookup skips the return and leaves id holding that lookup's ID for
    // the message below.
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
      StatefulPickerTextField documentIssuingCountryView = ViewBindings.findChildViewById(rootView, id);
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
      StatefulPickerTextField documentTypeView = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new ViewIdentificationDocumentBinding((LinearLayout) rootView,
          documentExpiredDateView, documentIssueDateView, documentIssuingCountryView,
          documentNumberView, documentSectionTitle, documentTypeView);
    }
    // Converts the numeric ID into its full resource name so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
