/*
 * Binds the two CustomEditTextLayout views of the view_contact_info layout, contactInfoEmailView
 * and contactInfoPhoneNumberView, under a LinearLayout root. inflate builds the tree, and bind
 * resolves both views by id with the email view first. bind throws a NullPointerException that
 * names the first missing view.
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
import com.quanorex.core.ui.views.CustomEditTextLayout;

public final class ViewContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextLayout contactInfoEmailView;

  @NonNull
  public final CustomEditTextLayout contactInfoPhoneNumberView;

  private ViewContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextLayout contactInfoEmailView,
      @NonNull CustomEditTextLayout contactInfoPhoneNumberView) {
    this.rootView = rootView;
    this.contactInfoEmailView = contactInfoEmailView;
    this.contactInfoPhoneNumberView = contactInfoPhoneNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the LinearLayout root; parent must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.view_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If the email view is missing, the phone view is never looked up, so a tree lacking both
    // reports contactInfoEmailView.
    missingId: {
      id = R.id.contactInfoEmailView;
      CustomEditTextLayout contactInfoEmailView = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEmailView == null) {
        break missingId;
      }

      id = R.id.contactInfoPhoneNumberView;
      CustomEditTextLayout contactInfoPhoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoPhoneNumberView == null) {
        break missingId;
      }

      return new ViewContactInfoBinding((LinearLayout) rootView, contactInfoEmailView,
          contactInfoPhoneNumberView);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
