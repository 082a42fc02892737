/*
 * Gives typed access to the passenger contact info layout: agreement checkbox and container, email
 * field, GDPR terms, phone view, and a nested registration form. The registration form is exposed
 * as its own binding rather than as a raw view. inflate builds the layout and calls bind. bind
 * resolves each child in order, hands the form's view to RegisterPassengerInfoBinding.bind, and
 * throws for the first id it cannot find.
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
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.GdprTermsView;

public final class ViewPassengerContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxField agreementCheckbox;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final CustomEditTextLayout emailView;

  @NonNull
  public final GdprTermsView paxContactInfoGdprTerms;

  @NonNull
  public final PhoneView phoneView;

  /**
   * Holds a nested binding rather than a view, so the form's own children are reached through it.
   */
  @NonNull
  public final RegisterPassengerInfoBinding registerForm;

  private ViewPassengerContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckboxField agreementCheckbox, @NonNull LinearLayout agreementContainer,
      @NonNull CustomEditTextLayout emailView, @NonNull GdprTermsView paxContactInfoGdprTerms,
      @NonNull PhoneView phoneView, @NonNull RegisterPassengerInfoBinding registerForm) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementContainer = agreementContainer;
    this.emailView = emailView;
    this.paxContactInfoGdprTerms = paxContactInfoGdprTerms;
    this.phoneView = phoneView;
    this.registerForm = registerForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPassengerContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation time. If attachToParent is true with a
    // null parent, addView throws.
    View root = inflater.inflate(R.layout.view_passenger_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerContactInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The six ids are checked in field order, ending with registerForm. For example, if emailView
    // is absent, the first two lookups pass, the break fires with id set to R.id.emailView, and
    // the phone and form lookups are skipped.
    missingId: {
      id = R.id.agreementCheckbox;
      CheckboxField agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreementContainer;
      LinearLayout agreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreementContainer == null) {
        break missingId;
      }

      id = R.id.emailView;
      CustomEditTextLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.paxContactInfoGdprTerms;
      GdprTermsView paxContactInfoGdprTerms = ViewBindings.findChildViewById(rootView, id);
      if (paxContactInfoGdprTerms == null) {
        break missingId;
      }

      id = R.id.phoneView;
      PhoneView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.registerForm;
      // The form is found as a plain View because it only serves as the root handed to the nested
      // binding.
      View registerForm = ViewBindings.findChildViewById(rootView, id);
      if (registerForm == null) {
        break missingId;
      }
      // This method's missingId path covers only the absence of the registerForm view itself. Any
      // checks on the form's own children belong to RegisterPassengerInfoBinding.bind.
      RegisterPassengerInfoBinding binding_registerForm = RegisterPassengerInfoBinding.bind(registerForm);

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ViewPassengerContactInfoBinding((LinearLayout) rootView, agreementCheckbox,
          agreementContainer, emailView, paxContactInfoGdprTerms, phoneView, binding_registerForm);
    }
    // The resource name of the first absent id becomes the message of the exception thrown to the
    // caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
