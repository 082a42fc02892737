/*
 * Binds the four child views of the activity_checkin_contact_data layout, whose root is a
 * ScrollView, into final public fields. Both inflate overloads inflate the layout without
 * attaching it during inflation and pass the root to bind. bind looks up each child by id and
 * builds the binding only when all four are present; otherwise it throws NullPointerException
 * naming the first absent id.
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
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityCheckinContactDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimpleCollectionView checkinPassengerList;

  @NonNull
  public final CustomSwitchView emergencyContactSwitch1;

  @NonNull
  public final CustomSwitchView emergencyContactSwitch2;

  @NonNull
  public final CustomTextButton submitButton;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private ActivityCheckinContactDataBinding(@NonNull ScrollView rootView,
      @NonNull SimpleCollectionView checkinPassengerList,
      @NonNull CustomSwitchView emergencyContactSwitch1,
      @NonNull CustomSwitchView emergencyContactSwitch2,
      @NonNull CustomTextButton submitButton) {
    this.rootView = rootView;
    this.checkinPassengerList = checkinPassengerList;
    this.emergencyContactSwitch1 = emergencyContactSwitch1;
    this.emergencyContactSwitch2 = emergencyContactSwitch2;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinContactDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinContactDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the layout root is returned even when a
    // parent is given; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_checkin_contact_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinContactDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups stop at the first absent view: if checkinPassengerList and emergencyContactSwitch1
      // are found but emergencyContactSwitch2 is not, submitButton is never searched and the error
      // names emergencyContactSwitch2.
      id = R.id.checkinPassengerList;
      SimpleCollectionView checkinPassengerList = ViewBindings.findChildViewById(rootView, id);
      if (checkinPassengerList == null) {
        break missingId;
      }

      id = R.id.emergencyContactSwitch1;
      CustomSwitchView emergencyContactSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactSwitch1 == null) {
        break missingId;
      }

      id = R.id.emergencyContactSwitch2;
      CustomSwitchView emergencyContactSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactSwitch2 == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a ScrollView; any other type throws
      // ClassCastException.
      return new ActivityCheckinContactDataBinding((ScrollView) rootView, checkinPassengerList,
          emergencyContactSwitch1, emergencyContactSwitch2, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
