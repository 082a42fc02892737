/*
 * Binds the contact-info layout to typed view fields. Both inflate overloads build the view tree
 * and pass its root to bind, which finds the email, phone number, phone prefix and update views by
 * id and hands them to the private constructor. All fields are final and set once there, so a
 * binding holds every view or is never created.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public final class ActivityUserContactInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditTextLayout contactInfoInputEmail;

  @NonNull
  public final CustomEditTextLayout contactInfoInputPhoneNumber;

  @NonNull
  public final PickerTextField contactInfoPickerPhonePrefix;

  @NonNull
  public final BottomControlsView updateButton;

  private ActivityUserContactInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextLayout contactInfoInputEmail,
      @NonNull CustomEditTextLayout contactInfoInputPhoneNumber,
      @NonNull PickerTextField contactInfoPickerPhonePrefix,
      @NonNull BottomControlsView updateButton) {
    this.rootView = rootView;
    this.contactInfoInputEmail = contactInfoInputEmail;
    this.contactInfoInputPhoneNumber = contactInfoInputPhoneNumber;
    this.contactInfoPickerPhonePrefix = contactInfoPickerPhonePrefix;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, since inflating with true would return the parent
    // instead of the new root; the parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserContactInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first view not found.
    // If both the email and update views are absent, only the email id is reported.
    missingId: {
      id = R.id.contactInfoInputEmail;
      CustomEditTextLayout contactInfoInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoInputEmail == null) {
        break missingId;
      }

      id = R.id.contactInfoInputPhoneNumber;
      CustomEditTextLayout contactInfoInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.contactInfoPickerPhonePrefix;
      PickerTextField contactInfoPickerPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoPickerPhonePrefix == null) {
        break missingId;
      }

      id = R.id.updateButton;
      BottomControlsView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityUserContactInfoBinding((RelativeLayout) rootView, contactInfoInputEmail,
          contactInfoInputPhoneNumber, contactInfoPickerPhonePrefix, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
