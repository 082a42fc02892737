/*
 * Binds the view_disruption layout: an email field, a phone view, a GDPR terms view, two
 * CheckboxField instances and an agreement container, all under a LinearLayout root. Callers
 * either inflate through this class or call bind on an existing view. Either way, bind finds all
 * six children by ID before constructing anything. The first child it cannot find aborts binding
 * with a NullPointerException naming that child's resource.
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

public final class ViewDisruptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and useForAllPassengerCheckboxView are CheckboxField, so they are told apart
   * only by their IDs in the layout.
   */
  @NonNull
  public final CheckboxField agreementCheckbox;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final CustomEditTextLayout disruptionContactEmailView;

  @NonNull
  public final GdprTermsView disruptionGdprTerms;

  @NonNull
  public final PhoneView phoneView;

  @NonNull
  public final CheckboxField useForAllPassengerCheckboxView;

  private ViewDisruptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckboxField agreementCheckbox, @NonNull LinearLayout agreementContainer,
      @NonNull CustomEditTextLayout disruptionContactEmailView,
      @NonNull GdprTermsView disruptionGdprTerms, @NonNull PhoneView phoneView,
      @NonNull CheckboxField useForAllPassengerCheckboxView) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementContainer = agreementContainer;
    this.disruptionContactEmailView = disruptionContactEmailView;
    this.disruptionGdprTerms = disruptionGdprTerms;
    this.phoneView = phoneView;
    this.useForAllPassengerCheckboxView = useForAllPassengerCheckboxView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisruptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the caller attaches the
    // root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisruptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here, because attachToRoot is false.
    // Attaching is done by addView below, which throws a NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.view_disruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisruptionBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, used for the error message.
    int id;
    // id is updated before each lookup, so when a break occurs it still holds the ID that failed.
    // With six lookups, a layout missing both phoneView and the last checkbox reports only
    // phoneView, since that lookup comes first.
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

      id = R.id.disruptionContactEmailView;
      CustomEditTextLayout disruptionContactEmailView = ViewBindings.findChildViewById(rootView, id);
      if (disruptionContactEmailView == null) {
        break missingId;
      }

      id = R.id.disruptionGdprTerms;
      GdprTermsView disruptionGdprTerms = ViewBindings.findChildViewById(rootView, id);
      if (disruptionGdprTerms == null) {
        break missingId;
      }

      id = R.id.phoneView;
      PhoneView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.useForAllPassengerCheckboxView;
      CheckboxField useForAllPassengerCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (useForAllPassengerCheckboxView == null) {
        break missingId;
      }

      // Construction happens only after every lookup succeeded. The cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ViewDisruptionBinding((LinearLayout) rootView, agreementCheckbox, agreementContainer,
          disruptionContactEmailView, disruptionGdprTerms, phoneView, useForAllPassengerCheckboxView);
    }
    // Reached only through a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
