/*
 * Wraps the view_basic_info_fields layout: a LinearLayout root and seven child views found by ID,
 * namely a CustomDatePicker, three CustomEditTextLayouts, a GenderSelectionView and two
 * PickerTextFields. inflate creates the tree and hands it to bind, which checks each child in a
 * fixed order before the private constructor stores them. Callers then reach the views through
 * public final fields. Any absent child makes bind throw a NullPointerException naming the first
 * missing ID.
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
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public final class ViewBasicInfoFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDatePicker birthDateView;

  @NonNull
  public final CustomEditTextLayout cityOfBirthView;

  @NonNull
  public final GenderSelectionView genderSelectionView;

  @NonNull
  public final CustomEditTextLayout nameView;

  /**
   * nationalityView and titleView share the PickerTextField type; the field each one fills is
   * decided only by its ID lookup in bind.
   */
  @NonNull
  public final PickerTextField nationalityView;

  @NonNull
  public final CustomEditTextLayout surnameView;

  @NonNull
  public final PickerTextField titleView;

  /**
   * The parameter order matches the lookup order in bind. Because three parameters are
   * CustomEditTextLayout and two are PickerTextField, a mix-up between same-typed arguments would
   * still compile and would bind the wrong views.
   */
  private ViewBasicInfoFieldsBinding(@NonNull final LinearLayout rootView,
      @NonNull final CustomDatePicker birthDateView,
      @NonNull final CustomEditTextLayout cityOfBirthView,
      @NonNull final GenderSelectionView genderSelectionView,
      @NonNull final CustomEditTextLayout nameView,
      @NonNull final PickerTextField nationalityView,
      @NonNull final CustomEditTextLayout surnameView, @NonNull final PickerTextField titleView) {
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
  public static ViewBasicInfoFieldsBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, and the layout_ attributes on the XML
    // root element are not applied.
    return ViewBasicInfoFieldsBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicInfoFieldsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for
    // parent's type. The addView call below attaches the root instead, and it needs parent
    // non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.view_basic_info_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewBasicInfoFieldsBinding.bind(root);
  }

  @NonNull
  public static ViewBasicInfoFieldsBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each failed lookup breaks with id still holding the ID just searched. If nameView and
    // titleView are both missing, the block exits at nameView, the fourth check, and titleView is
    // never searched.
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
      final PickerTextField nationalityView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityView == null) {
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

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ViewBasicInfoFieldsBinding((LinearLayout) rootView, birthDateView, cityOfBirthView,
          genderSelectionView, nameView, nationalityView, surnameView, titleView);
    }
    // getResourceName gives a package:id/entry form of the ID for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
