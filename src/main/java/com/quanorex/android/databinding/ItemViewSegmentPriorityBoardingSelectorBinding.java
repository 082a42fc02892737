/*
 * Binds the item_view_segment_priority_boarding_selector layout into a holder with nine child
 * views, among them two SwitchCompat toggles, price and header texts, and two nested
 * LinearLayouts. Callers go through inflate, which inflates the layout and passes its root to
 * bind, or call bind directly on an existing root. bind resolves each child in a fixed order and
 * throws on the first absent one, so every field of a returned holder refers to a view found in
 * the tree.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewSegmentPriorityBoardingSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the first of the two SwitchCompat fields; bind also checks it first, so its ID is
   * reported when every child is missing.
   */
  @NonNull
  public final SwitchCompat allPassengersSelect;

  @NonNull
  public final CustomTextView arrivalAirportCodeText;

  @NonNull
  public final TextView boardingIncludedText;

  @NonNull
  public final TextView currentBaggageHeaderText;

  @NonNull
  public final CustomTextView departureAirportCodeText;

  @NonNull
  public final LinearLayout llAllPassenger;

  @NonNull
  public final TextView priorityBoardingPrice;

  @NonNull
  public final SwitchCompat prioritySelect;

  @NonNull
  public final LinearLayout segmentInfo;

  /**
   * Private: a holder can only be built through bind, which checks all nine views first.
   */
  private ItemViewSegmentPriorityBoardingSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat allPassengersSelect, @NonNull CustomTextView arrivalAirportCodeText,
      @NonNull TextView boardingIncludedText, @NonNull TextView currentBaggageHeaderText,
      @NonNull CustomTextView departureAirportCodeText, @NonNull LinearLayout llAllPassenger,
      @NonNull TextView priorityBoardingPrice, @NonNull SwitchCompat prioritySelect,
      @NonNull LinearLayout segmentInfo) {
    this.rootView = rootView;
    this.allPassengersSelect = allPassengersSelect;
    this.arrivalAirportCodeText = arrivalAirportCodeText;
    this.boardingIncludedText = boardingIncludedText;
    this.currentBaggageHeaderText = currentBaggageHeaderText;
    this.departureAirportCodeText = departureAirportCodeText;
    this.llAllPassenger = llAllPassenger;
    this.priorityBoardingPrice = priorityBoardingPrice;
    this.prioritySelect = prioritySelect;
    this.segmentInfo = segmentInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSegmentPriorityBoardingSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSegmentPriorityBoardingSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root, and bind then searches that root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_view_segment_priority_boarding_selector, parent, false);
    // parent must be non-null on this branch; a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSegmentPriorityBoardingSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // id keeps the ID being looked up, so after a break the code below can report which view was
    // absent.
    missingId: {
      id = R.id.allPassengersSelect;
      SwitchCompat allPassengersSelect = ViewBindings.findChildViewById(rootView, id);
      if (allPassengersSelect == null) {
        break missingId;
      }

      id = R.id.arrivalAirportCodeText;
      CustomTextView arrivalAirportCodeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCodeText == null) {
        break missingId;
      }

      id = R.id.boardingIncludedText;
      TextView boardingIncludedText = ViewBindings.findChildViewById(rootView, id);
      if (boardingIncludedText == null) {
        break missingId;
      }

      id = R.id.currentBaggageHeaderText;
      TextView currentBaggageHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (currentBaggageHeaderText == null) {
        break missingId;
      }

      id = R.id.departureAirportCodeText;
      CustomTextView departureAirportCodeText = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCodeText == null) {
        break missingId;
      }

      id = R.id.llAllPassenger;
      LinearLayout llAllPassenger = ViewBindings.findChildViewById(rootView, id);
      if (llAllPassenger == null) {
        break missingId;
      }

      id = R.id.priorityBoardingPrice;
      TextView priorityBoardingPrice = ViewBindings.findChildViewById(rootView, id);
      if (priorityBoardingPrice == null) {
        break missingId;
      }

      // prioritySelect is a separate switch from allPassengersSelect, resolved by its own ID.
      id = R.id.prioritySelect;
      SwitchCompat prioritySelect = ViewBindings.findChildViewById(rootView, id);
      if (prioritySelect == null) {
        break missingId;
      }

      id = R.id.segmentInfo;
      LinearLayout segmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfo == null) {
        break missingId;
      }

      // The cast needs the root element to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ItemViewSegmentPriorityBoardingSelectorBinding((LinearLayout) rootView,
          allPassengersSelect, arrivalAirportCodeText, boardingIncludedText, currentBaggageHeaderText,
          departureAirportCodeText, llAllPassenger, priorityBoardingPrice, prioritySelect,
          segmentInfo);
    }
    // Converts id into its resource name, for example com.quanorex.android:id/llAllPassenger when
    // that child was missing. The exception is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
