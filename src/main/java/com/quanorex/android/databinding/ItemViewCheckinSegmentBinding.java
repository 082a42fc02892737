/*
 * Binds the item_view_checkin_segment layout, the largest item here, with a LinearLayout root and
 * twenty-one child views of text, image, checkbox and container types. inflate builds the tree and
 * hands the root to bind. bind searches the children one by one in field order, takes
 * itemViewCheckinSegment from the root itself, and only after all twenty-one lookups succeed calls
 * the private constructor. The first child not found ends the search, and bind throws with that
 * child's resource name. The finished binding's fields never change and all point into the tree
 * returned by getRoot.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewCheckinSegmentBinding implements ViewBinding {
  /**
   * Outer view, private and reached through getRoot; the public itemViewCheckinSegment field
   * refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalTime;

  @NonNull
  public final CheckBox checkinSegmentCheckBox;

  /**
   * bind requires this view and checkinStateOpenContainer to exist but does not check their
   * visibility, so both fields are always set.
   */
  @NonNull
  public final LinearLayout checkinStateClosedContainer;

  @NonNull
  public final LinearLayout checkinStateOpenContainer;

  @NonNull
  public final ImageView checkinStateOpenIcon;

  @NonNull
  public final CustomTextView checkinStateOpenText;

  @NonNull
  public final CustomTextView company;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final CustomTextView departureTime;

  @NonNull
  public final CustomTextView flightDate;

  @NonNull
  public final CustomTextView flightNumber;

  @NonNull
  public final CustomTextView fromAirportCity;

  @NonNull
  public final CustomTextView fromAirportCode;

  @NonNull
  public final LinearLayout hoursLayout;

  /**
   * Same object as rootView, since bind takes it from the root instead of a child lookup.
   */
  @NonNull
  public final LinearLayout itemViewCheckinSegment;

  @NonNull
  public final ImageView segmentTypeImage;

  @NonNull
  public final CustomTextView toAirportCity;

  @NonNull
  public final CustomTextView toAirportCode;

  @NonNull
  public final LinearLayout waitingList;

  @NonNull
  public final CustomTextView waitingListLabel;

  @NonNull
  public final LinearLayout waitingListSeparator;

  @NonNull
  public final ImageView waitingListStatus;

  private ItemViewCheckinSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrivalTime, @NonNull CheckBox checkinSegmentCheckBox,
      @NonNull LinearLayout checkinStateClosedContainer,
      @NonNull LinearLayout checkinStateOpenContainer, @NonNull ImageView checkinStateOpenIcon,
      @NonNull CustomTextView checkinStateOpenText, @NonNull CustomTextView company,
      @NonNull ImageView companyLogo, @NonNull CustomTextView departureTime,
      @NonNull CustomTextView flightDate, @NonNull CustomTextView flightNumber,
      @NonNull CustomTextView fromAirportCity, @NonNull CustomTextView fromAirportCode,
      @NonNull LinearLayout hoursLayout, @NonNull LinearLayout itemViewCheckinSegment,
      @NonNull ImageView segmentTypeImage, @NonNull CustomTextView toAirportCity,
      @NonNull CustomTextView toAirportCode, @NonNull LinearLayout waitingList,
      @NonNull CustomTextView waitingListLabel, @NonNull LinearLayout waitingListSeparator,
      @NonNull ImageView waitingListStatus) {
    // Plain assignments in field order. Adding a view to the binding means adding a field, a
    // constructor parameter, an assignment and a lookup in bind together.
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.checkinSegmentCheckBox = checkinSegmentCheckBox;
    this.checkinStateClosedContainer = checkinStateClosedContainer;
    this.checkinStateOpenContainer = checkinStateOpenContainer;
    this.checkinStateOpenIcon = checkinStateOpenIcon;
    this.checkinStateOpenText = checkinStateOpenText;
    this.company = company;
    this.companyLogo = companyLogo;
    this.departureTime = departureTime;
    this.flightDate = flightDate;
    this.flightNumber = flightNumber;
    this.fromAirportCity = fromAirportCity;
    this.fromAirportCode = fromAirportCode;
    this.hoursLayout = hoursLayout;
    this.itemViewCheckinSegment = itemViewCheckinSegment;
    this.segmentTypeImage = segmentTypeImage;
    this.toAirportCity = toAirportCity;
    this.toAirportCode = toAirportCode;
    this.waitingList = waitingList;
    this.waitingListLabel = waitingListLabel;
    this.waitingListSeparator = waitingListSeparator;
    this.waitingListStatus = waitingListStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so it is the view to add to a hierarchy or
    // hand to a list holder.
    return rootView;
  }

  @NonNull
  public static ItemViewCheckinSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params, so the root's layout_ attributes are
    // not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCheckinSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root, which bind needs; parent still
    // supplies layout params. attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_view_checkin_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCheckinSegmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and reaches the throw, with id still set to the
    // view that was not found.
    missingId: {
      // Lookups run in field order, so the reported view is the first missing one in that order,
      // not every missing one.
      id = R.id.arrivalTime;
      CustomTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.checkinSegmentCheckBox;
      CheckBox checkinSegmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (checkinSegmentCheckBox == null) {
        break missingId;
      }

      id = R.id.checkinStateClosedContainer;
      LinearLayout checkinStateClosedContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkinStateClosedContainer == null) {
        break missingId;
      }

      id = R.id.checkinStateOpenContainer;
      LinearLayout checkinStateOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkinStateOpenContainer == null) {
        break missingId;
      }

      id = R.id.checkinStateOpenIcon;
      ImageView checkinStateOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinStateOpenIcon == null) {
        break missingId;
      }

      id = R.id.checkinStateOpenText;
      CustomTextView checkinStateOpenText = ViewBindings.findChildViewById(rootView, id);
      if (checkinStateOpenText == null) {
        break missingId;
      }

      id = R.id.company;
      CustomTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.departureTime;
      CustomTextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.flightDate;
      CustomTextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = R.id.flightNumber;
      CustomTextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.fromAirportCity;
      CustomTextView fromAirportCity = ViewBindings.findChildViewById(rootView, id);
      if (fromAirportCity == null) {
        break missingId;
      }

      id = R.id.fromAirportCode;
      CustomTextView fromAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (fromAirportCode == null) {
        break missingId;
      }

      id = R.id.hoursLayout;
      LinearLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      // Cast directly from the root without a null check. A root that is not a LinearLayout fails
      // here with ClassCastException, after fourteen lookups have already run and before the last
      // seven.
      LinearLayout itemViewCheckinSegment = (LinearLayout) rootView;

      id = R.id.segmentTypeImage;
      ImageView segmentTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentTypeImage == null) {
        break missingId;
      }

      id = R.id.toAirportCity;
      CustomTextView toAirportCity = ViewBindings.findChildViewById(rootView, id);
      if (toAirportCity == null) {
        break missingId;
      }

      id = R.id.toAirportCode;
      CustomTextView toAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (toAirportCode == null) {
        break missingId;
      }

      id = R.id.waitingList;
      LinearLayout waitingList = ViewBindings.findChildViewById(rootView, id);
      if (waitingList == null) {
        break missingId;
      }

      id = R.id.waitingListLabel;
      CustomTextView waitingListLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingListLabel == null) {
        break missingId;
      }

      id = R.id.waitingListSeparator;
      LinearLayout waitingListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (waitingListSeparator == null) {
        break missingId;
      }

      id = R.id.waitingListStatus;
      ImageView waitingListStatus = ViewBindings.findChildViewById(rootView, id);
      if (waitingListStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; rootView is cast again here to
      // the same type for the rootView field.
      return new ItemViewCheckinSegmentBinding((LinearLayout) rootView, arrivalTime,
          checkinSegmentCheckBox, checkinStateClosedContainer, checkinStateOpenContainer,
          checkinStateOpenIcon, checkinStateOpenText, company, companyLogo, departureTime,
          flightDate, flightNumber, fromAirportCity, fromAirportCode, hoursLayout,
          itemViewCheckinSegment, segmentTypeImage, toAirportCity, toAirportCode, waitingList,
          waitingListLabel, waitingListSeparator, waitingListStatus);
    }
    // Example: if waitingListLabel is missing, the eighteen lookups before it pass, id is
    // R.id.waitingListLabel, waitingListSeparator and waitingListStatus are never searched, and
    // the message ends with waitingListLabel's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
