/*
 * Wraps the view_basic_info layout: a LinearLayout root and seven child views found by ID, namely
 * a CustomDatePicker, three CustomEditTextLayouts, a GenderSelectionView and two
 * StatefulPickerTextFields. Data flows one way: inflate builds the view tree, bind looks up each
 * child, and the private constructor stores the results. The fields are public and final, so
 * callers read the views directly after bind succeeds. If any child is absent, bind throws a
 * NullPointerException naming the first one it could not find.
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
import com.quanorex.checkin.ui.views.GenderSelectionView;
import com.quanorex.core.ui.fields.StatefulPickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public final class ViewBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDatePicker birthDateView;

  @NonNull
  public final CustomEditTextLayout cityOfBirthView;

  @NonNull
  public final GenderSelectionView genderSelectionView;

  /**
   * nameView, cityOfBirthView and surnameView share one type, so only their IDs in bind tell them
   * apart.
   */
  @NonNull
  public final CustomEditTextLayout nameView;

  @NonNull
  public final StatefulPickerTextField nationalityView;

  @NonNull
  public final CustomEditTextLayout surnameView;

  @NonNull
  public final StatefulPickerTextField titleView;

  /**
   * Parameters come in the same alphabetical order as the lookups in bind. Swapping two arguments
   * of the same type, such as nameView and surnameView, would still compile but would store each
   * view in the other's field.
   */
  private ViewBasicInfoBinding(@NonNull final LinearLayout rootView,
      @NonNull final CustomDatePicker birthDateView,
      @NonNull final CustomEditTextLayout cityOfBirthView,
      @NonNull final GenderSelectionView genderSelectionView,
      @NonNull final CustomEditTextLayout nameView,
      @NonNull final StatefulPickerTextField nationalityView,
      @NonNull final CustomEditTextLayout surnameView,
      @NonNull final StatefulPickerTextField titleView) {
    this.rootView = rootView;
    this.birthDateView = birthDateView;
    this.cityOfBirthView = cityOfBirthView;
    this.genderSelectionView = genderSelectionView;
    this.nameView = nameView;
    this.nationalityView = nationalityView;
    this.surnameView = surnameView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasicInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    // Convenience form with no parent; the result is detached, and the root's layout_ attributes
    // from the XML are not applied.
    return ViewBasicInfoBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params; the explicit
    // addView below attaches the root, and it throws NullPointerException if attachToParent is
    // true and parent is null.
    final View root = inflater.inflate(R.layout.view_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewBasicInfoBinding.bind(root);
  }

  @NonNull
  public static ViewBasicInfoBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Seven lookups run in alphabetical ID order. If the layout has every child but titleView, all
    // six earlier checks pass, id ends as R.id.titleView, and the exception names that ID.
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

      id = R.id.genderSelectionView;
      final GenderSelectionView genderSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (genderSelectionView == null) {
        break missingId;
      }

      id = R.id.nameView;
      final CustomEditTextLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nationalityView;
      final StatefulPickerTextField nationalityView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityView == null) {
        break missingId;
      }

      id = R.id.surnameView;
      final CustomEditTextLayout surnameView = ViewBindings.findChildViewById(rootView, id);
      if (surnameView == null) {
        break missingId;
      }

      id = R.id.titleView;
      final StatefulPickerTextField titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast still throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ViewBasicInfoBinding((LinearLayout) rootView, birthDateView, cityOfBirthView,
          genderSelectionView, nameView, nationalityView, surnameView, titleView);
    }
    // The int ID is turned into a package:id/entry name so the message shows which child is
    // missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
