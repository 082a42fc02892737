/*
 * Gives typed access to six child views of the activity_frequent_flyer layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind also works on a view tree the caller
 * already holds. bind looks up each child by id and stops at the first one that is absent;
 * otherwise it passes all six to the private constructor. A binding object therefore exists only
 * when every listed view was found, and its public fields are final and non-null.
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
import com.quanorex.checkin.ui.itemViews.CheckinPassengerHeaderView;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.InformationBlockView;

public final class ActivityFrequentFlyerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckinPassengerHeaderView checkinPassengerHeaderView;

  @NonNull
  public final PickerTextField frequentFlyerCompanyView;

  @NonNull
  public final InformationBlockView frequentFlyerInfoBlock;

  @NonNull
  public final CustomEditTextLayout frequentFlyerNumber;

  @NonNull
  public final InformationBlockView frequentFlyerPassengerInfoBlock;

  @NonNull
  public final CustomTextButton submitButton;

  private ActivityFrequentFlyerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckinPassengerHeaderView checkinPassengerHeaderView,
      @NonNull PickerTextField frequentFlyerCompanyView,
      @NonNull InformationBlockView frequentFlyerInfoBlock,
      @NonNull CustomEditTextLayout frequentFlyerNumber,
      @NonNull InformationBlockView frequentFlyerPassengerInfoBlock,
      @NonNull CustomTextButton submitButton) {
    this.rootView = rootView;
    this.checkinPassengerHeaderView = checkinPassengerHeaderView;
    this.frequentFlyerCompanyView = frequentFlyerCompanyView;
    this.frequentFlyerInfoBlock = frequentFlyerInfoBlock;
    this.frequentFlyerNumber = frequentFlyerNumber;
    this.frequentFlyerPassengerInfoBlock = frequentFlyerPassengerInfoBlock;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrequentFlyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the root element are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrequentFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. attachToRoot
    // is false so that inflate returns the inflated view itself, which bind needs, rather than the
    // parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_frequent_flyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrequentFlyerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup so that, after a break, it still names the view that
      // failed. Lookups run in field order, so when several views are missing, the first one in
      // this order is reported.
      id = R.id.checkinPassengerHeaderView;
      // findChildViewById searches the subtrees of the root's direct children and returns null
      // when nothing matches. The result is cast to the local's type, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      CheckinPassengerHeaderView checkinPassengerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (checkinPassengerHeaderView == null) {
        break missingId;
      }

      id = R.id.frequentFlyerCompanyView;
      PickerTextField frequentFlyerCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerCompanyView == null) {
        break missingId;
      }

      id = R.id.frequentFlyerInfoBlock;
      InformationBlockView frequentFlyerInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerInfoBlock == null) {
        break missingId;
      }

      id = R.id.frequentFlyerNumber;
      CustomEditTextLayout frequentFlyerNumber = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerNumber == null) {
        break missingId;
      }

      id = R.id.frequentFlyerPassengerInfoBlock;
      InformationBlockView frequentFlyerPassengerInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerPassengerInfoBlock == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout: any other root throws ClassCastException even when
      // all six children were found.
      return new ActivityFrequentFlyerBinding((LinearLayout) rootView, checkinPassengerHeaderView,
          frequentFlyerCompanyView, frequentFlyerInfoBlock, frequentFlyerNumber,
          frequentFlyerPassengerInfoBlock, submitButton);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing submitButton gives a message ending in id/submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
