/*
 * Binds R.layout.item_view_add_baggage_passenger_info, whose root is a LinearLayout, to eleven
 * typed, non-null views below it. The inflate overloads can take a parent for layout params, add
 * the root to it only when asked, and then pass the root to bind. bind resolves the ids in the
 * listed order from baggageAddExtraContainer to stepperView and stops at the first one absent,
 * throwing with its resource name. An instance therefore exists only when every view was found.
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
import com.quanorex.checkin.ui.views.StepperView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;

public final class ItemViewAddBaggagePassengerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * baggageAddExtraContainer and baggagePurchasedContainer are both LinearLayouts found below the
   * root, and they are separate objects from rootView.
   */
  @NonNull
  public final LinearLayout baggageAddExtraContainer;

  /**
   * Seven fields share the CustomTextView type, and each is bound from the R.id of the same name.
   * The constructor takes them by position, so swapping two arguments in bind would compile and
   * put a view in the wrong field.
   */
  @NonNull
  public final CustomTextView baggageAmount;

  @NonNull
  public final CustomTextView baggageLabel;

  @NonNull
  public final InformationBlockView baggageLimitInfoBlock;

  @NonNull
  public final CustomTextView baggageOnlyHandLuggage;

  @NonNull
  public final CustomTextView baggagePurchasedAmount;

  @NonNull
  public final LinearLayout baggagePurchasedContainer;

  @NonNull
  public final CustomTextView baggagePurchasedWeight;

  @NonNull
  public final CustomTextView baggageWeight;

  @NonNull
  public final CustomTextView passengerName;

  @NonNull
  public final StepperView stepperView;

  /**
   * The constructor is private, so every instance comes from bind after all eleven lookups have
   * passed their null checks.
   */
  private ItemViewAddBaggagePassengerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baggageAddExtraContainer, @NonNull CustomTextView baggageAmount,
      @NonNull CustomTextView baggageLabel, @NonNull InformationBlockView baggageLimitInfoBlock,
      @NonNull CustomTextView baggageOnlyHandLuggage,
      @NonNull CustomTextView baggagePurchasedAmount,
      @NonNull LinearLayout baggagePurchasedContainer,
      @NonNull CustomTextView baggagePurchasedWeight, @NonNull CustomTextView baggageWeight,
      @NonNull CustomTextView passengerName, @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.baggageAddExtraContainer = baggageAddExtraContainer;
    this.baggageAmount = baggageAmount;
    this.baggageLabel = baggageLabel;
    this.baggageLimitInfoBlock = baggageLimitInfoBlock;
    this.baggageOnlyHandLuggage = baggageOnlyHandLuggage;
    this.baggagePurchasedAmount = baggagePurchasedAmount;
    this.baggagePurchasedContainer = baggagePurchasedContainer;
    this.baggagePurchasedWeight = baggagePurchasedWeight;
    this.baggageWeight = baggageWeight;
    this.passengerName = passengerName;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAddBaggagePassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the parent supply layout params for the root
   * without adding it, leaving placement to the caller. Passing true requires a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ItemViewAddBaggagePassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root rather than the parent, and bind later
    // casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.item_view_add_baggage_passenger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAddBaggagePassengerInfoBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it identifies the missing view.
    int id;
    // Falling out of this labeled block by break skips the constructor and goes straight to the
    // exception below.
    missingId: {
      id = R.id.baggageAddExtraContainer;
      LinearLayout baggageAddExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (baggageAddExtraContainer == null) {
        break missingId;
      }

      id = R.id.baggageAmount;
      CustomTextView baggageAmount = ViewBindings.findChildViewById(rootView, id);
      if (baggageAmount == null) {
        break missingId;
      }

      id = R.id.baggageLabel;
      CustomTextView baggageLabel = ViewBindings.findChildViewById(rootView, id);
      if (baggageLabel == null) {
        break missingId;
      }

      id = R.id.baggageLimitInfoBlock;
      InformationBlockView baggageLimitInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (baggageLimitInfoBlock == null) {
        break missingId;
      }

      id = R.id.baggageOnlyHandLuggage;
      CustomTextView baggageOnlyHandLuggage = ViewBindings.findChildViewById(rootView, id);
      if (baggageOnlyHandLuggage == null) {
        break missingId;
      }

      id = R.id.baggagePurchasedAmount;
      CustomTextView baggagePurchasedAmount = ViewBindings.findChildViewById(rootView, id);
      if (baggagePurchasedAmount == null) {
        break missingId;
      }

      id = R.id.baggagePurchasedContainer;
      LinearLayout baggagePurchasedContainer = ViewBindings.findChildViewById(rootView, id);
      if (baggagePurchasedContainer == null) {
        break missingId;
      }

      id = R.id.baggagePurchasedWeight;
      CustomTextView baggagePurchasedWeight = ViewBindings.findChildViewById(rootView, id);
      if (baggagePurchasedWeight == null) {
        break missingId;
      }

      id = R.id.baggageWeight;
      CustomTextView baggageWeight = ViewBindings.findChildViewById(rootView, id);
      if (baggageWeight == null) {
        break missingId;
      }

      id = R.id.passengerName;
      CustomTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // This is the last check. If only stepperView is absent, all ten earlier lookups succeed and
      // the message names R.id.stepperView.
      id = R.id.stepperView;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and it throws ClassCastException
      // otherwise, even though every child was found.
      return new ItemViewAddBaggagePassengerInfoBinding((LinearLayout) rootView,
          baggageAddExtraContainer, baggageAmount, baggageLabel, baggageLimitInfoBlock,
          baggageOnlyHandLuggage, baggagePurchasedAmount, baggagePurchasedContainer,
          baggagePurchasedWeight, baggageWeight, passengerName, stepperView);
    }
    // getResourceName converts the numeric id into its full resource name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
