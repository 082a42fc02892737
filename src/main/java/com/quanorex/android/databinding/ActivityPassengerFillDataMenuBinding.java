/*
 * Binds activity_passenger_fill_data_menu to its root ScrollView and six views below it, one of
 * them a ComposeView. Either inflate overload leads to bind, which looks up each ID in order. A
 * binding is built through the private constructor only if all six are present; otherwise bind
 * throws, naming the first missing ID.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.checkin.ui.itemViews.CheckinPassengerHeaderView;
import com.quanorex.common.views.NavigateToSectionView;
import com.quanorex.core.ui.views.CustomTextButton;

/**
 * A view binding class for {@code R.layout.activity_passenger_fill_data_menu}.
 */
public final class ActivityPassengerFillDataMenuBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView; bind obtains it by casting its argument.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NavigateToSectionView additionalInformationMenuOption;

  @NonNull
  public final CheckinPassengerHeaderView checkinPassengerHeaderView;

  @NonNull
  public final NavigateToSectionView frequentFlyerMenuOption;

  @NonNull
  public final ComposeView genderSelection;

  @NonNull
  public final LinearLayout passengerAddInfoWrapper;

  @NonNull
  public final CustomTextButton submitButton;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private ActivityPassengerFillDataMenuBinding(@NonNull ScrollView rootView,
      @NonNull NavigateToSectionView additionalInformationMenuOption,
      @NonNull CheckinPassengerHeaderView checkinPassengerHeaderView,
      @NonNull NavigateToSectionView frequentFlyerMenuOption, @NonNull ComposeView genderSelection,
      @NonNull LinearLayout passengerAddInfoWrapper, @NonNull CustomTextButton submitButton) {
    this.rootView = rootView;
    this.additionalInformationMenuOption = additionalInformationMenuOption;
    this.checkinPassengerHeaderView = checkinPassengerHeaderView;
    this.frequentFlyerMenuOption = frequentFlyerMenuOption;
    this.genderSelection = genderSelection;
    this.passengerAddInfoWrapper = passengerAddInfoWrapper;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengerFillDataMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. The root is added by hand afterwards
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityPassengerFillDataMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passenger_fill_data_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose descendants carry all six IDs; lookups run in field order
   * and stop at the first miss.
   */
  @NonNull
  public static ActivityPassengerFillDataMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additionalInformationMenuOption;
      NavigateToSectionView additionalInformationMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationMenuOption == null) {
        break missingId;
      }

      id = R.id.checkinPassengerHeaderView;
      CheckinPassengerHeaderView checkinPassengerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (checkinPassengerHeaderView == null) {
        break missingId;
      }

      id = R.id.frequentFlyerMenuOption;
      NavigateToSectionView frequentFlyerMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerMenuOption == null) {
        break missingId;
      }

      // The ComposeView is found like any other view; this binding holds only the view and sets
      // none of its content.
      id = R.id.genderSelection;
      ComposeView genderSelection = ViewBindings.findChildViewById(rootView, id);
      if (genderSelection == null) {
        break missingId;
      }

      id = R.id.passengerAddInfoWrapper;
      LinearLayout passengerAddInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passengerAddInfoWrapper == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // The view under this ID must be a CustomTextButton; a view of another class throws
      // ClassCastException at this assignment.
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; the ScrollView cast is
      // the last check and throws ClassCastException for another root type.
      return new ActivityPassengerFillDataMenuBinding((ScrollView) rootView,
          additionalInformationMenuOption, checkinPassengerHeaderView, frequentFlyerMenuOption,
          genderSelection, passengerAddInfoWrapper, submitButton);
    }
    // Reached only through a break, with id holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
