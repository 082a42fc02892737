/*
 * Wraps the view_basic_info_form layout: a LinearLayout root and eleven child views found by ID.
 * These are a CustomDatePicker, three CustomEditTextLayouts, a CustomTextView, two
 * PickerTextFields, and two AppCompatRadioButtons, each with its own LinearLayout container.
 * inflate builds the tree and calls bind. bind looks up each child in alphabetical ID order and
 * either returns a binding with all eleven fields set or throws a NullPointerException naming the
 * first missing child.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewBasicInfoFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDatePicker birthDateView;

  @NonNull
  public final CustomEditTextLayout cityOfBirthView;

  @NonNull
  public final CustomTextView formTitle;

  @NonNull
  public final CustomEditTextLayout nameView;

  @NonNull
  public final PickerTextField nationalityView;

  /**
   * selectorFemale and selectorFemaleContainer are looked up separately, so the binding records no
   * parent–child link between a button and its container.
   */
  @NonNull
  public final AppCompatRadioButton selectorFemale;

  /**
   * LinearLayout, like the root, so only the ID lookup in bind separates it from
   * selectorMaleContainer.
   */
  @NonNull
  public final LinearLayout selectorFemaleContainer;

  @NonNull
  public final AppCompatRadioButton selectorMale;

  @NonNull
  public final LinearLayout selectorMaleContainer;

  @NonNull
  public final CustomEditTextLayout surnameView;

  @NonNull
  public final PickerTextField titleView;

  /**
   * Parameters follow the alphabetical lookup order in bind. Several share a type, such as the two
   * AppCompatRadioButtons and the two container LinearLayouts, so swapping those arguments
   * compiles but stores the views in the wrong fields.
   */
  private ViewBasicInfoFormBinding(@NonNull final LinearLayout rootView,
      @NonNull final CustomDatePicker birthDateView,
      @NonNull final CustomEditTextLayout cityOfBirthView, @NonNull final CustomTextView formTitle,
      @NonNull final CustomEditTextLayout nameView, @NonNull final PickerTextField nationalityView,
      @NonNull final AppCompatRadioButton selectorFemale,
      @NonNull final LinearLayout selectorFemaleContainer,
      @NonNull final AppCompatRadioButton selectorMale,
      @NonNull final LinearLayout selectorMaleContainer,
      @NonNull final CustomEditTextLayout surnameView, @NonNull final PickerTextField titleView) {
    this.rootView = rootView;
    this.birthDateView = birthDateView;
    this.cityOfBirthView = cityOfBirthView;
    this.formTitle = formTitle;
    this.nameView = nameView;
    this.nationalityView = nationalityView;
    this.selectorFemale = selectorFemale;
    this.selectorFemaleContainer = selectorFemaleContainer;
    this.selectorMale = selectorMale;
    this.selectorMaleContainer = selectorMaleContainer;
    this.surnameView = surnameView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasicInfoFormBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent: the root is returned detached, and the layout_ attributes on the XML root element
    // are ignored.
    return ViewBasicInfoFormBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicInfoFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; addView below does
    // the attaching and throws NullPointerException if attachToParent is true while parent is
    // null.
    final View root = inflater.inflate(R.layout.view_basic_info_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewBasicInfoFormBinding.bind(root);
  }

  @NonNull
  public static ViewBasicInfoFormBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Eleven checks run in alphabetical ID order. If the female button is present but its
    // container is not, the first six checks pass, the break leaves id as
    // R.id.selectorFemaleContainer, and the male selector views are never searched.
    missingId: {
      id = R.id.birthDateView;
      final CustomDatePicker birthDateView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateView == null) {
        break missingId;
      }

      id = R.id.cityOfBirthView;
      final CustomEditTextLayout cityOfBirthView = ViewBindings.findChildViewById(rootView, id);
      if (cityOfBirthView == null) {
        break missingId;
      }

      id = R.id.formTitle;
      final CustomTextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.nameView;
      final CustomEditTextLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nationalityView;
      final PickerTextField nationalityView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityView == null) {
        break missingId;
      }

      // Each lookup searches the whole tree below rootView, so a button is found whether or not it
      // sits inside its container.
      id = R.id.selectorFemale;
      final AppCompatRadioButton selectorFemale = ViewBindings.findChildViewById(rootView, id);
      if (selectorFemale == null) {
        break missingId;
      }

      id = R.id.selectorFemaleContainer;
      final LinearLayout selectorFemaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectorFemaleContainer == null) {
        break missingId;
      }

      id = R.id.selectorMale;
      final AppCompatRadioButton selectorMale = ViewBindings.findChildViewById(rootView, id);
      if (selectorMale == null) {
        break missingId;
      }

      id = R.id.selectorMaleContainer;
      final LinearLayout selectorMaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectorMaleContainer == null) {
        break missingId;
      }

      id = R.id.surnameView;
      final CustomEditTextLayout surnameView = ViewBindings.findChildViewById(rootView, id);
      if (surnameView == null) {
        break missingId;
      }

      id = R.id.titleView;
      final PickerTextField titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast still throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewBasicInfoFormBinding((LinearLayout) rootView, birthDateView, cityOfBirthView,
          formTitle, nameView, nationalityView, selectorFemale, selectorFemaleContainer, selectorMale,
          selectorMaleContainer, surnameView, titleView);
    }
    // getResourceName gives the package:id/entry form of the failed ID for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
