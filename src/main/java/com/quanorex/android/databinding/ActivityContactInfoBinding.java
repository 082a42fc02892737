/*
 * Binds a CheckinPassengerHeaderView and a ContactInfoFormView from the activity_contact_info
 * layout, whose root is a ScrollView. The inflate overloads inflate the layout and hand the root
 * to bind. bind returns a binding only if both children are found; otherwise it throws
 * NullPointerException naming the absent id.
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
import com.quanorex.checkin.ui.itemViews.CheckinPassengerHeaderView;
import com.quanorex.checkin.ui.views.ContactInfoFormView;

public final class ActivityContactInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckinPassengerHeaderView checkinPassengerHeaderView;

  @NonNull
  public final ContactInfoFormView contactInfoFormView;

  /**
   * Only bind calls this, and only once both views are confirmed present.
   */
  private ActivityContactInfoBinding(@NonNull ScrollView rootView,
      @NonNull CheckinPassengerHeaderView checkinPassengerHeaderView,
      @NonNull ContactInfoFormView contactInfoFormView) {
    this.rootView = rootView;
    this.checkinPassengerHeaderView = checkinPassengerHeaderView;
    this.contactInfoFormView = contactInfoFormView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, so the inflated root is
    // what bind receives.
    View root = inflater.inflate(R.layout.activity_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The header is checked first, so when both views are absent the error names
      // checkinPassengerHeaderView and contactInfoFormView is never searched.
      id = R.id.checkinPassengerHeaderView;
      CheckinPassengerHeaderView checkinPassengerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (checkinPassengerHeaderView == null) {
        break missingId;
      }

      id = R.id.contactInfoFormView;
      ContactInfoFormView contactInfoFormView = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoFormView == null) {
        break missingId;
      }

      // Casts the root to ScrollView; a root of any other type throws ClassCastException.
      return new ActivityContactInfoBinding((ScrollView) rootView,
          checkinPassengerHeaderView, contactInfoFormView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
