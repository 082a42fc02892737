/*
 * Inflates the item_view_recent_search layout and binds twelve of its descendants by id: seven
 * CustomTextViews, three LinearLayouts, one ImageView and one RelativeLayout, all under a
 * LinearLayout root. Both inflate overloads funnel into bind, and bind is the only caller of the
 * private constructor, so every public field is assigned exactly once with a non-null view. bind
 * walks the ids in alphabetical order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it; an id holding the wrong view class, or a root that is not a
 * LinearLayout, ends in ClassCastException instead.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewRecentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalCityCode;

  @NonNull
  public final CustomTextView arrivalCityDescription;

  @NonNull
  public final CustomTextView departureCityCode;

  @NonNull
  public final CustomTextView departureCityDescription;

  @NonNull
  public final LinearLayout departureDateContainer;

  @NonNull
  public final CustomTextView departureDateView;

  @NonNull
  public final ImageView numberOfPassengersIcon;

  @NonNull
  public final CustomTextView numberOfPassengersView;

  @NonNull
  public final LinearLayout originAndArrivalContainer;

  /**
   * The only RelativeLayout binding here; changing this view's class in the layout breaks the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout passengersContainer;

  @NonNull
  public final LinearLayout returnDateContainer;

  @NonNull
  public final CustomTextView returnDateView;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind; with seven
   * CustomTextView parameters, swapping two of them still compiles but puts views in the wrong
   * fields.
   */
  private ItemViewRecentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrivalCityCode,
      @NonNull CustomTextView arrivalCityDescription,
      @NonNull CustomTextView departureCityCode,
      @NonNull CustomTextView departureCityDescription,
      @NonNull LinearLayout departureDateContainer,
      @NonNull CustomTextView departureDateView,
      @NonNull ImageView numberOfPassengersIcon,
      @NonNull CustomTextView numberOfPassengersView,
      @NonNull LinearLayout originAndArrivalContainer,
      @NonNull RelativeLayout passengersContainer,
      @NonNull LinearLayout returnDateContainer,
      @NonNull CustomTextView returnDateView) {
    this.rootView = rootView;
    this.arrivalCityCode = arrivalCityCode;
    this.arrivalCityDescription = arrivalCityDescription;
    this.departureCityCode = departureCityCode;
    this.departureCityDescription = departureCityDescription;
    this.departureDateContainer = departureDateContainer;
    this.departureDateView = departureDateView;
    this.numberOfPassengersIcon = numberOfPassengersIcon;
    this.numberOfPassengersView = numberOfPassengersView;
    this.originAndArrivalContainer = originAndArrivalContainer;
    this.passengersContainer = passengersContainer;
    this.returnDateContainer = returnDateContainer;
    this.returnDateView = returnDateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's XML layout_* attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens through addView, which needs parent
    // non-null when attachToParent is true and runs before bind.
    View root = inflater.inflate(R.layout.item_view_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRecentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in alphabetical order and stop at the first miss: with departureCityCode and
      // returnDateView both absent, the message names departureCityCode and returnDateView is
      // never searched for.
      id = R.id.arrivalCityCode;
      CustomTextView arrivalCityCode = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCityCode == null) {
        break missingId;
      }

      id = R.id.arrivalCityDescription;
      CustomTextView arrivalCityDescription = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCityDescription == null) {
        break missingId;
      }

      id = R.id.departureCityCode;
      CustomTextView departureCityCode = ViewBindings.findChildViewById(rootView, id);
      if (departureCityCode == null) {
        break missingId;
      }

      id = R.id.departureCityDescription;
      CustomTextView departureCityDescription = ViewBindings.findChildViewById(rootView, id);
      if (departureCityDescription == null) {
        break missingId;
      }

      id = R.id.departureDateContainer;
      LinearLayout departureDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (departureDateContainer == null) {
        break missingId;
      }

      id = R.id.departureDateView;
      CustomTextView departureDateView = ViewBindings.findChildViewById(rootView, id);
      if (departureDateView == null) {
        break missingId;
      }

      // Held as ImageView, so any ImageView subclass under this id passes; a view of an unrelated
      // class throws ClassCastException here.
      id = R.id.numberOfPassengersIcon;
      ImageView numberOfPassengersIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPassengersIcon == null) {
        break missingId;
      }

      id = R.id.numberOfPassengersView;
      CustomTextView numberOfPassengersView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPassengersView == null) {
        break missingId;
      }

      id = R.id.originAndArrivalContainer;
      LinearLayout originAndArrivalContainer = ViewBindings.findChildViewById(rootView, id);
      if (originAndArrivalContainer == null) {
        break missingId;
      }

      id = R.id.passengersContainer;
      RelativeLayout passengersContainer = ViewBindings.findChildViewById(rootView, id);
      if (passengersContainer == null) {
        break missingId;
      }

      id = R.id.returnDateContainer;
      LinearLayout returnDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnDateContainer == null) {
        break missingId;
      }

      // Last of the twelve checks; falling through it means every field has a view.
      id = R.id.returnDateView;
      CustomTextView returnDateView = ViewBindings.findChildViewById(rootView, id);
      if (returnDateView == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a non-LinearLayout root with all ids present
      // still reaches here and throws ClassCastException.
      return new ItemViewRecentSearchBinding((LinearLayout) rootView, arrivalCityCode,
          arrivalCityDescription, departureCityCode, departureCityDescription,
          departureDateContainer, departureDateView, numberOfPassengersIcon,
          numberOfPassengersView, originAndArrivalContainer, passengersContainer,
          returnDateContainer, returnDateView);
    }
    // Runs only after a break, with id still holding the id that failed; getResourceName turns it
    // into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
