/*
 * Binds the meal stepper item layout, exposing its root LinearLayout, a special-meal text view, a
 * constraint container and a radio button through final fields. inflate loads the layout and bind
 * validates it. One field is the root itself, so bind assigns it without a lookup, and only the
 * three children can fail with a missing-id exception.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewMealStepperViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout baggageAddExtraContainer;

  @NonNull
  public final CustomTextView ctvSpecialMeal;

  @NonNull
  public final ConstraintLayout genderPickerMaleContainer;

  @NonNull
  public final AppCompatRadioButton statusPickerMealRadio;

  private ItemViewMealStepperViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baggageAddExtraContainer, @NonNull CustomTextView ctvSpecialMeal,
      @NonNull ConstraintLayout genderPickerMaleContainer,
      @NonNull AppCompatRadioButton statusPickerMealRadio) {
    this.rootView = rootView;
    this.baggageAddExtraContainer = baggageAddExtraContainer;
    this.ctvSpecialMeal = ctvSpecialMeal;
    this.genderPickerMaleContainer = genderPickerMaleContainer;
    this.statusPickerMealRadio = statusPickerMealRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMealStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMealStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root itself is returned. When attachToParent is true the
    // root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_meal_stepper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMealStepperViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before id is first set, so no missing-id path can start from this line. A root
      // that is not a LinearLayout throws ClassCastException instead.
      LinearLayout baggageAddExtraContainer = (LinearLayout) rootView;

      id = R.id.ctvSpecialMeal;
      CustomTextView ctvSpecialMeal = ViewBindings.findChildViewById(rootView, id);
      if (ctvSpecialMeal == null) {
        break missingId;
      }

      // Reached only after ctvSpecialMeal was found. If this lookup returns null, id still holds
      // the container's id for the message below.
      id = R.id.genderPickerMaleContainer;
      ConstraintLayout genderPickerMaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderPickerMaleContainer == null) {
        break missingId;
      }

      id = R.id.statusPickerMealRadio;
      AppCompatRadioButton statusPickerMealRadio = ViewBindings.findChildViewById(rootView, id);
      if (statusPickerMealRadio == null) {
        break missingId;
      }

      return new ItemViewMealStepperViewBinding((LinearLayout) rootView, baggageAddExtraContainer,
          ctvSpecialMeal, genderPickerMaleContainer, statusPickerMealRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
