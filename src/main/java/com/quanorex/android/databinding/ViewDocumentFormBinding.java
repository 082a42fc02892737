/*
 * Gives typed, non-null access to the document form layout's root LinearLayout and the seven named
 * child views inside it. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated tree to bind. Both inflate paths end in bind, which looks
 * up every child by ID and creates the instance only when all of them are present. The instance
 * only holds references and runs no logic, so callers read fields such as documentTypeView
 * directly once it exists.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewDocumentFormBinding implements ViewBinding {
  /**
   * Holds the same object as documentFormLayout, because bind passes the cast root for both;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDatePicker documentExpiredDateView;

  /**
   * Not looked up among the children: bind assigns the root view itself here, so changing this
   * layout's root to another type breaks the cast in bind.
   */
  @NonNull
  public final LinearLayout documentFormLayout;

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

  private ViewDocumentFormBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDatePicker documentExpiredDateView,
      @NonNull LinearLayout documentFormLayout, @NonNull CustomDatePicker documentIssueDateView,
      @NonNull PickerTextField documentIssuingCountryView,
      @NonNull CustomEditTextLayout documentNumberView,
      @NonNull CustomTextView documentSectionTitle, @NonNull PickerTextField documentTypeView,
      @NonNull CustomEditTextLayout residentNumberView) {
    this.rootView = rootView;
    this.documentExpiredDateView = documentExpiredDateView;
    this.documentFormLayout = documentFormLayout;
    this.documentIssueDateView = documentIssueDateView;
    this.documentIssuingCountryView = documentIssuingCountryView;
    this.documentNumberView = documentNumberView;
    this.documentSectionTitle = documentSectionTitle;
    this.documentTypeView = documentTypeView;
    this.residentNumberView = residentNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocumentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the inflater returns the layout's own root rather than the
    // parent. Giving it the parent still lets it apply that container's layout params, and the
    // root is then added by hand when asked.
    View root = inflater.inflate(R.layout.view_document_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocumentFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the message code below with id still set to the lookup
    // that failed. Running through the whole block returns a binding instead.
    missingId: {
      id = R.id.documentExpiredDateView;
      CustomDatePicker documentExpiredDateView = ViewBindings.findChildViewById(rootView, id);
      if (documentExpiredDateView == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout documentFormLayout = (LinearLayout) rootView;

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

      // Reached only when all seven lookups returned a view, so every field of the new binding is
      // non-null.
      return new ViewDocumentFormBinding((LinearLayout) rootView, documentExpiredDateView,
          documentFormLayout, documentIssueDateView, documentIssuingCountryView, documentNumberView,
          documentSectionTitle, documentTypeView, residentNumberView);
    }
    // getResourceName turns the numeric ID into the resource's full name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
