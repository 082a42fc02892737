/*
 * Gives typed access to the views of the activity_availability_results layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each required child by
 * id, wraps the included footer in its own ViewFooterPayBinding, and hands everything to the
 * private constructor. bind also works on a root that was inflated elsewhere. Every field is final
 * and set once, and getRoot returns the same LinearLayout the lookups started from. If the layout
 * lacks any listed id, bind throws rather than returning a partly filled binding.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.booking.availability.ui.views.AvailabilityCalendarView;
import com.quanorex.booking.availability.ui.views.AvailabilityLinesCollectionView;
import com.quanorex.booking.availability.ui.views.CabinLabelsView;
import com.quanorex.booking.availability.ui.views.FlightInfoHeaderAvailabilityView;
import com.quanorex.booking.availability.ui.views.SwipeHelpView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;
import com.quanorex.core.ui.views.SimplePickerView;

public final class ActivityAvailabilityResultsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvailabilityCalendarView availabilityCalendarView;

  @NonNull
  public final FlightInfoHeaderAvailabilityView availabilityFlightInfoView;

  @NonNull
  public final AvailabilityLinesCollectionView availabilityLinesCollectionView;

  @NonNull
  public final CabinLabelsView cabinLabelsView;

  @NonNull
  public final SimplePickerView currencyPickerView;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view: its root is the
   * footerView child, and the footer's own views are reached through it.
   */
  @NonNull
  public final ViewFooterPayBinding footerView;

  @NonNull
  public final InformationBlockView infoAvailableDiscounts;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final CustomTextView largeFamilyDiscountTextView;

  @NonNull
  public final SimplePickerView largeFamilyPickerView;

  @NonNull
  public final ScrollView offerScrollView;

  @NonNull
  public final LinearLayout residentAndLargeFamilyContainer;

  @NonNull
  public final ImageView residentArrow;

  @NonNull
  public final CustomTextView residentDiscountTextView;

  @NonNull
  public final LinearLayout residentFieldContainer;

  @NonNull
  public final CustomTextView residentFieldHintView;

  @NonNull
  public final SimplePickerView residentPickerView;

  @NonNull
  public final RelativeLayout rlAvailableFly;

  @NonNull
  public final SwipeHelpView swipeHelpView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the values with no further checks.
   */
  private ActivityAvailabilityResultsBinding(@NonNull LinearLayout rootView,
      @NonNull AvailabilityCalendarView availabilityCalendarView,
      @NonNull FlightInfoHeaderAvailabilityView availabilityFlightInfoView,
      @NonNull AvailabilityLinesCollectionView availabilityLinesCollectionView,
      @NonNull CabinLabelsView cabinLabelsView, @NonNull SimplePickerView currencyPickerView,
      @NonNull ViewFooterPayBinding footerView, @NonNull InformationBlockView infoAvailableDiscounts,
      @NonNull LinearLayout innerContainer,
      @NonNull CustomTextView largeFamilyDiscountTextView,
      @NonNull SimplePickerView largeFamilyPickerView, @NonNull ScrollView offerScrollView,
      @NonNull LinearLayout residentAndLargeFamilyContainer, @NonNull ImageView residentArrow,
      @NonNull CustomTextView residentDiscountTextView,
      @NonNull LinearLayout residentFieldContainer, @NonNull CustomTextView residentFieldHintView,
      @NonNull SimplePickerView residentPickerView, @NonNull RelativeLayout rlAvailableFly,
      @NonNull SwipeHelpView swipeHelpView) {
    this.rootView = rootView;
    this.availabilityCalendarView = availabilityCalendarView;
    this.availabilityFlightInfoView = availabilityFlightInfoView;
    this.availabilityLinesCollectionView = availabilityLinesCollectionView;
    this.cabinLabelsView = cabinLabelsView;
    this.currencyPickerView = currencyPickerView;
    this.footerView = footerView;
    this.infoAvailableDiscounts = infoAvailableDiscounts;
    this.innerContainer = innerContainer;
    this.largeFamilyDiscountTextView = largeFamilyDiscountTextView;
    this.largeFamilyPickerView = largeFamilyPickerView;
    this.offerScrollView = offerScrollView;
    this.residentAndLargeFamilyContainer = residentAndLargeFamilyContainer;
    this.residentArrow = residentArrow;
    this.residentDiscountTextView = residentDiscountTextView;
    this.residentFieldContainer = residentFieldContainer;
    this.residentFieldHintView = residentFieldHintView;
    this.residentPickerView = residentPickerView;
    this.rlAvailableFly = rlAvailableFly;
    this.swipeHelpView = swipeHelpView;
  }

  /**
   * Returns the root captured at bind time, typed as LinearLayout because bind casts it to that
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflater gets no parent to build layout parameters from, and the root
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityAvailabilityResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while still returning the inflated root itself; with true it would return parent
    // instead, which is not the layout root bind expects.
    View root = inflater.inflate(R.layout.activity_availability_results, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById, which searches the descendants of
   * rootView. The order of the checks below only decides which missing id is reported: if both
   * cabinLabelsView and swipeHelpView are absent, the message names cabinLabelsView. rootView must
   * also be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityAvailabilityResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path,
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.availabilityCalendarView;
      AvailabilityCalendarView availabilityCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityCalendarView == null) {
        break missingId;
      }

      id = R.id.availabilityFlightInfoView;
      FlightInfoHeaderAvailabilityView availabilityFlightInfoView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityFlightInfoView == null) {
        break missingId;
      }

      id = R.id.availabilityLinesCollectionView;
      AvailabilityLinesCollectionView availabilityLinesCollectionView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLinesCollectionView == null) {
        break missingId;
      }

      id = R.id.cabinLabelsView;
      CabinLabelsView cabinLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (cabinLabelsView == null) {
        break missingId;
      }

      id = R.id.currencyPickerView;
      SimplePickerView currencyPickerView = ViewBindings.findChildViewById(rootView, id);
      if (currencyPickerView == null) {
        break missingId;
      }

      id = R.id.footerView;
      // Looked up as a plain View because it is the root of an included layout; the null check
      // happens here, before a binding is built around it.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // The constructor receives this nested binding, not the raw footer view; this call runs
      // before the lookups that follow it.
      ViewFooterPayBinding binding_footerView = ViewFooterPayBinding.bind(footerView);

      id = R.id.infoAvailableDiscounts;
      InformationBlockView infoAvailableDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (infoAvailableDiscounts == null) {
        break missingId;
      }

      id = R.id.innerContainer;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.largeFamilyDiscountTextView;
      CustomTextView largeFamilyDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyDiscountTextView == null) {
        break missingId;
      }

      id = R.id.largeFamilyPickerView;
      SimplePickerView largeFamilyPickerView = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyPickerView == null) {
        break missingId;
      }

      id = R.id.offerScrollView;
      ScrollView offerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (offerScrollView == null) {
        break missingId;
      }

      id = R.id.residentAndLargeFamilyContainer;
      LinearLayout residentAndLargeFamilyContainer = ViewBindings.findChildViewById(rootView, id);
      if (residentAndLargeFamilyContainer == null) {
        break missingId;
      }

      id = R.id.residentArrow;
      ImageView residentArrow = ViewBindings.findChildViewById(rootView, id);
      if (residentArrow == null) {
        break missingId;
      }

      id = R.id.residentDiscountTextView;
      CustomTextView residentDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (residentDiscountTextView == null) {
        break missingId;
      }

      id = R.id.residentFieldContainer;
      LinearLayout residentFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (residentFieldContainer == null) {
        break missingId;
      }

      id = R.id.residentFieldHintView;
      CustomTextView residentFieldHintView = ViewBindings.findChildViewById(rootView, id);
      if (residentFieldHintView == null) {
        break missingId;
      }

      id = R.id.residentPickerView;
      SimplePickerView residentPickerView = ViewBindings.findChildViewById(rootView, id);
      if (residentPickerView == null) {
        break missingId;
      }

      id = R.id.rlAvailableFly;
      RelativeLayout rlAvailableFly = ViewBindings.findChildViewById(rootView, id);
      if (rlAvailableFly == null) {
        break missingId;
      }

      id = R.id.swipeHelpView;
      SwipeHelpView swipeHelpView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHelpView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast assumes the view passed to bind
      // is a LinearLayout.
      return new ActivityAvailabilityResultsBinding((LinearLayout) rootView,
          availabilityCalendarView, availabilityFlightInfoView, availabilityLinesCollectionView,
          cabinLabelsView, currencyPickerView, binding_footerView, infoAvailableDiscounts,
          innerContainer, largeFamilyDiscountTextView, largeFamilyPickerView, offerScrollView,
          residentAndLargeFamilyContainer, residentArrow, residentDiscountTextView,
          residentFieldContainer, residentFieldHintView, residentPickerView, rlAvailableFly,
          swipeHelpView);
    }
    // Turns the failing numeric id into its full resource name, in package:type/entry form ending
    // in something like id/swipeHelpView. The message then identifies the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name appended to a fixed prefix, so bind never returns a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
