/*
 * Binds the passenger-info form layout to typed fields, so callers reach its twenty-one child
 * views without looking each one up again. Callers either inflate the layout through one of the
 * two inflate methods, which pass the new root to bind, or hand an already inflated root straight
 * to bind. bind finds every child by ID and stops with a NullPointerException naming the first ID
 * it cannot find. Only when every lookup succeeds does it call the private constructor, so a
 * returned instance never holds a null view. The root itself must be a LinearLayout, because bind
 * casts it to that type.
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
import com.quanorex.checkin.apis.ui.views.DocumentFieldsView;
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;

/**
 * Holds one final reference per required child view plus the root, all set once in the
 * constructor. An instance is therefore a fixed snapshot of the views bind found and does no
 * lookups of its own afterwards.
 */
public final class ViewPassengerInfoFormBinding implements ViewBinding {
  /**
   * This is the view bind was given, kept under its LinearLayout type. It is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerTextField addressAsView;

  @NonNull
  public final PickerTextField beneficiariesView;

  @NonNull
  public final CustomDatePicker birthDateView;

  @NonNull
  public final PickerTextField communityCodeView;

  @NonNull
  public final DocumentFieldsView documentFieldsView;

  @NonNull
  public final CheckboxField earnPointsCheckboxField;

  /**
   * Typed only as View, so bind accepts a view of any class under this ID, and callers get only
   * the base View methods on it.
   */
  @NonNull
  public final View frequentFlyerDivider;

  @NonNull
  public final InformationBlockView frequentFlyerInfoBlock;

  @NonNull
  public final CustomEditTextLayout frequentFlyerNumberView;

  @NonNull
  public final CustomTextView frequentFlyerTitleView;

  @NonNull
  public final PickerTextField frequentFlyerTypeView;

  @NonNull
  public final PickerTextField guardianView;

  @NonNull
  public final CustomEditTextLayout infoResidentNumberView;

  @NonNull
  public final CustomEditTextLayout largeFamilyNumberView;

  @NonNull
  public final CustomEditTextLayout lastSurnameView;

  @NonNull
  public final PickerTextField municipalityCodeView;

  @NonNull
  public final CustomEditTextLayout nameView;

  @NonNull
  public final CustomEditTextLayout redressNumberView;

  @NonNull
  public final CustomEditTextLayout surnameView;

  @NonNull
  public final CheckboxField userFlightsCheckboxField;

  @NonNull
  public final View userFlightsDivider;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument unchanged and
   * does no null checks of its own, relying on bind to reject any missing view before it gets
   * here.
   */
  private ViewPassengerInfoFormBinding(@NonNull LinearLayout rootView,
      @NonNull PickerTextField addressAsView, @NonNull PickerTextField beneficiariesView,
      @NonNull CustomDatePicker birthDateView, @NonNull PickerTextField communityCodeView,
      @NonNull DocumentFieldsView documentFieldsView,
      @NonNull CheckboxField earnPointsCheckboxField, @NonNull View frequentFlyerDivider,
      @NonNull InformationBlockView frequentFlyerInfoBlock,
      @NonNull CustomEditTextLayout frequentFlyerNumberView,
      @NonNull CustomTextView frequentFlyerTitleView,
      @NonNull PickerTextField frequentFlyerTypeView, @NonNull PickerTextField guardianView,
      @NonNull CustomEditTextLayout infoResidentNumberView,
      @NonNull CustomEditTextLayout largeFamilyNumberView,
      @NonNull CustomEditTextLayout lastSurnameView,
      @NonNull PickerTextField municipalityCodeView, @NonNull CustomEditTextLayout nameView,
      @NonNull CustomEditTextLayout redressNumberView, @NonNull CustomEditTextLayout surnameView,
      @NonNull CheckboxField userFlightsCheckboxField, @NonNull View userFlightsDivider) {
    this.rootView = rootView;
    this.addressAsView = addressAsView;
    this.beneficiariesView = beneficiariesView;
    this.birthDateView = birthDateView;
    this.communityCodeView = communityCodeView;
    this.documentFieldsView = documentFieldsView;
    this.earnPointsCheckboxField = earnPointsCheckboxField;
    this.frequentFlyerDivider = frequentFlyerDivider;
    this.frequentFlyerInfoBlock = frequentFlyerInfoBlock;
    this.frequentFlyerNumberView = frequentFlyerNumberView;
    this.frequentFlyerTitleView = frequentFlyerTitleView;
    this.frequentFlyerTypeView = frequentFlyerTypeView;
    this.guardianView = guardianView;
    this.infoResidentNumberView = infoResidentNumberView;
    this.largeFamilyNumberView = largeFamilyNumberView;
    this.lastSurnameView = lastSurnameView;
    this.municipalityCodeView = municipalityCodeView;
    this.nameView = nameView;
    this.redressNumberView = redressNumberView;
    this.surnameView = surnameView;
    this.userFlightsCheckboxField = userFlightsCheckboxField;
    this.userFlightsDivider = userFlightsDivider;
  }

  /**
   * Returns the very root that bind received, so adding it to a hierarchy or changing it affects
   * the same tree that the fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the inflater has no parent to build layout params from, so
   * the root's layout_ attributes are not applied. The caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ViewPassengerInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so that the root's layout_ attributes become
   * matching layout params. Attaching is always done here with addView, not by the inflater, so
   * parent must be non-null whenever attachToParent is true. For example, inflate(inflater, list,
   * true) adds the new root as the last child of list and then binds it.
   */
  @NonNull
  public static ViewPassengerInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_passenger_info_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been attached. If a child is missing, the root is therefore
    // already in the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ViewPassengerInfoFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup jumps out of this labeled block, past the constructor call, while id still
    // holds the failing ID. Lookups run in field-name order, so if both birthDateView and nameView
    // are absent, the error names birthDateView.
    missingId: {
      id = R.id.addressAsView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. The result is cast to the declared type, so a view of another class
      // under this ID fails with a ClassCastException rather than the missing-view error.
      PickerTextField addressAsView = ViewBindings.findChildViewById(rootView, id);
      if (addressAsView == null) {
        break missingId;
      }

      id = R.id.beneficiariesView;
      PickerTextField beneficiariesView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiariesView == null) {
        break missingId;
      }

      id = R.id.birthDateView;
      CustomDatePicker birthDateView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateView == null) {
        break missingId;
      }

      id = R.id.communityCodeView;
      PickerTextField communityCodeView = ViewBindings.findChildViewById(rootView, id);
      if (communityCodeView == null) {
        break missingId;
      }

      id = R.id.documentFieldsView;
      DocumentFieldsView documentFieldsView = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldsView == null) {
        break missingId;
      }

      id = R.id.earnPointsCheckboxField;
      CheckboxField earnPointsCheckboxField = ViewBindings.findChildViewById(rootView, id);
      if (earnPointsCheckboxField == null) {
        break missingId;
      }

      id = R.id.frequentFlyerDivider;
      View frequentFlyerDivider = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerDivider == null) {
        break missingId;
      }

      id = R.id.frequentFlyerInfoBlock;
      InformationBlockView frequentFlyerInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerInfoBlock == null) {
        break missingId;
      }

      id = R.id.frequentFlyerNumberView;
      CustomEditTextLayout frequentFlyerNumberView = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerNumberView == null) {
        break missingId;
      }

      id = R.id.frequentFlyerTitleView;
      CustomTextView frequentFlyerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerTitleView == null) {
        break missingId;
      }

      id = R.id.frequentFlyerTypeView;
      PickerTextField frequentFlyerTypeView = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerTypeView == null) {
        break missingId;
      }

      id = R.id.guardianView;
      PickerTextField guardianView = ViewBindings.findChildViewById(rootView, id);
      if (guardianView == null) {
        break missingId;
      }

      id = R.id.infoResidentNumberView;
      CustomEditTextLayout infoResidentNumberView = ViewBindings.findChildViewById(rootView, id);
      if (infoResidentNumberView == null) {
        break missingId;
      }

      id = R.id.largeFamilyNumberView;
      CustomEditTextLayout largeFamilyNumberView = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyNumberView == null) {
        break missingId;
      }

      id = R.id.lastSurnameView;
      CustomEditTextLayout lastSurnameView = ViewBindings.findChildViewById(rootView, id);
      if (lastSurnameView == null) {
        break missingId;
      }

      id = R.id.municipalityCodeView;
      PickerTextField municipalityCodeView = ViewBindings.findChildViewById(rootView, id);
      if (municipalityCodeView == null) {
        break missingId;
      }

      id = R.id.nameView;
      CustomEditTextLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.redressNumberView;
      CustomEditTextLayout redressNumberView = ViewBindings.findChildViewById(rootView, id);
      if (redressNumberView == null) {
        break missingId;
      }

      id = R.id.surnameView;
      CustomEditTextLayout surnameView = ViewBindings.findChildViewById(rootView, id);
      if (surnameView == null) {
        break missingId;
      }

      id = R.id.userFlightsCheckboxField;
      CheckboxField userFlightsCheckboxField = ViewBindings.findChildViewById(rootView, id);
      if (userFlightsCheckboxField == null) {
        break missingId;
      }

      id = R.id.userFlightsDivider;
      View userFlightsDivider = ViewBindings.findChildViewById(rootView, id);
      if (userFlightsDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast requires the root itself to
      // be a LinearLayout, so any other root type throws a ClassCastException here even with every
      // child present.
      return new ViewPassengerInfoFormBinding((LinearLayout) rootView, addressAsView,
          beneficiariesView, birthDateView, communityCodeView, documentFieldsView,
          earnPointsCheckboxField, frequentFlyerDivider, frequentFlyerInfoBlock,
          frequentFlyerNumberView, frequentFlyerTitleView, frequentFlyerTypeView, guardianView,
          infoResidentNumberView, largeFamilyNumberView, lastSurnameView, municipalityCodeView,
          nameView, redressNumberView, surnameView, userFlightsCheckboxField, userFlightsDivider);
    }
    // This line is only reachable through a break, so id is the ID of the lookup that failed.
    // getResourceName turns that integer into a package:type/name string. For example, when
    // guardianView is absent the message ends in id/guardianView instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
