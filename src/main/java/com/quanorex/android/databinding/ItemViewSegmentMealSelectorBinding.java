/*
 * Binds the item_view_segment_meal_selector layout into a holder with nine child views:
 * airport-code and header texts, a seats icon and label, two LinearLayouts and a collection of
 * special-meal options. The inflate methods create the view tree and then call bind. bind checks
 * all nine children in a fixed order before the private constructor runs, so callers never see a
 * holder with a null field. The root must be a LinearLayout because bind casts it to one.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ItemViewSegmentMealSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalAirportCodeText;

  /**
   * Shares its ID name with a field of the baggage selector holder. Within one module, an R.id
   * name maps to a single constant, so both holders look up the same numeric ID.
   */
  @NonNull
  public final TextView baggageIncludedText;

  @NonNull
  public final TextView currentBaggageHeaderText;

  @NonNull
  public final CustomTextView departureAirportCodeText;

  @NonNull
  public final ImageView modifySeatsIcon;

  @NonNull
  public final CustomTextView modifySeatsText;

  @NonNull
  public final LinearLayout modifySpecialMealsLayout;

  @NonNull
  public final LinearLayout segmentInfo;

  @NonNull
  public final SimpleCollectionView specialMealsOptionsList;

  /**
   * Arguments arrive in the same order that bind looks them up, and all of them are non-null.
   */
  private ItemViewSegmentMealSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrivalAirportCodeText, @NonNull TextView baggageIncludedText,
      @NonNull TextView currentBaggageHeaderText,
      @NonNull CustomTextView departureAirportCodeText, @NonNull ImageView modifySeatsIcon,
      @NonNull CustomTextView modifySeatsText, @NonNull LinearLayout modifySpecialMealsLayout,
      @NonNull LinearLayout segmentInfo, @NonNull SimpleCollectionView specialMealsOptionsList) {
    this.rootView = rootView;
    this.arrivalAirportCodeText = arrivalAirportCodeText;
    this.baggageIncludedText = baggageIncludedText;
    this.currentBaggageHeaderText = currentBaggageHeaderText;
    this.departureAirportCodeText = departureAirportCodeText;
    this.modifySeatsIcon = modifySeatsIcon;
    this.modifySeatsText = modifySeatsText;
    this.modifySpecialMealsLayout = modifySpecialMealsLayout;
    this.segmentInfo = segmentInfo;
    this.specialMealsOptionsList = specialMealsOptionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the root element are not applied until the caller
   * adds the root to a container.
   */
  @NonNull
  public static ItemViewSegmentMealSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSegmentMealSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params at this point; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_view_segment_meal_selector, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSegmentMealSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // The lookups run from arrivalAirportCodeText to specialMealsOptionsList. The first null stops
    // the search, so at most one missing ID is reported per call.
    missingId: {
      id = R.id.arrivalAirportCodeText;
      CustomTextView arrivalAirportCodeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCodeText == null) {
        break missingId;
      }

      id = R.id.baggageIncludedText;
      TextView baggageIncludedText = ViewBindings.findChildViewById(rootView, id);
      if (baggageIncludedText == null) {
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

      id = R.id.modifySeatsIcon;
      ImageView modifySeatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifySeatsIcon == null) {
        break missingId;
      }

      id = R.id.modifySeatsText;
      CustomTextView modifySeatsText = ViewBindings.findChildViewById(rootView, id);
      if (modifySeatsText == null) {
        break missingId;
      }

      id = R.id.modifySpecialMealsLayout;
      LinearLayout modifySpecialMealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifySpecialMealsLayout == null) {
        break missingId;
      }

      // segmentInfo and modifySpecialMealsLayout both resolve to LinearLayout; which one is
      // missing is told apart only by the reported ID.
      id = R.id.segmentInfo;
      LinearLayout segmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (segmentInfo == null) {
        break missingId;
      }

      id = R.id.specialMealsOptionsList;
      SimpleCollectionView specialMealsOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (specialMealsOptionsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose top view is another type throws
      // ClassCastException here.
      return new ItemViewSegmentMealSelectorBinding((LinearLayout) rootView, arrivalAirportCodeText,
          baggageIncludedText, currentBaggageHeaderText, departureAirportCodeText, modifySeatsIcon,
          modifySeatsText, modifySpecialMealsLayout, segmentInfo, specialMealsOptionsList);
    }
    // Only reached after a break, when id names the first child that was not found. The resource
    // name then goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
