/*
 * Binds the insurance holder info layout: a LinearLayout root with five required child views that
 * become non-null public fields. inflate builds the view tree and hands its root to bind. bind
 * resolves each child by id in a fixed order and either builds the binding with all fields set or
 * throws a NullPointerException naming the first id it could not find. The fields are final, so
 * the same view instances stay bound for the life of the object.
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
import com.quanorex.common.ancillaries.insurance.ui.view.InsurancePassengersCollectionView;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

@SuppressWarnings("unused")
public final class ActivityInsuranceHolderInfoBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns. formListContainer below is a separate
   * LinearLayout, since it is found among the root's children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formListContainer;

  @NonNull
  public final CustomTextButton holderInfoSubmitButton;

  @NonNull
  public final SimpleCollectionView insuranceFormPaxFieldsCollection;

  @NonNull
  public final InsurancePassengersCollectionView insurancePassengersCollection;

  @NonNull
  public final BottomControlsView updateInsuranceHolderInfo;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * succeeded.
   */
  private ActivityInsuranceHolderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formListContainer, @NonNull CustomTextButton holderInfoSubmitButton,
      @NonNull SimpleCollectionView insuranceFormPaxFieldsCollection,
      @NonNull InsurancePassengersCollectionView insurancePassengersCollection,
      @NonNull BottomControlsView updateInsuranceHolderInfo) {
    this.rootView = rootView;
    this.formListContainer = formListContainer;
    this.holderInfoSubmitButton = holderInfoSubmitButton;
    this.insuranceFormPaxFieldsCollection = insuranceFormPaxFieldsCollection;
    this.insurancePassengersCollection = insurancePassengersCollection;
    this.updateInsuranceHolderInfo = updateInsuranceHolderInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceHolderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without parent layout params, so the
    // caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceHolderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root rather than the parent.
    // Attaching is done by hand so that bind receives that root.
    View root = inflater.inflate(R.layout.activity_insurance_holder_info, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceHolderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, the reported id is the first absent one in field
    // order. If both holderInfoSubmitButton and updateInsuranceHolderInfo are missing, the message
    // names holderInfoSubmitButton.
    missingId: {
      id = R.id.formListContainer;
      LinearLayout formListContainer = ViewBindings.findChildViewById(rootView, id);
      if (formListContainer == null) {
        break missingId;
      }

      id = R.id.holderInfoSubmitButton;
      CustomTextButton holderInfoSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (holderInfoSubmitButton == null) {
        break missingId;
      }

      id = R.id.insuranceFormPaxFieldsCollection;
      SimpleCollectionView insuranceFormPaxFieldsCollection = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFormPaxFieldsCollection == null) {
        break missingId;
      }

      id = R.id.insurancePassengersCollection;
      InsurancePassengersCollectionView insurancePassengersCollection = ViewBindings.findChildViewById(rootView, id);
      if (insurancePassengersCollection == null) {
        break missingId;
      }

      id = R.id.updateInsuranceHolderInfo;
      BottomControlsView updateInsuranceHolderInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInsuranceHolderInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in does not have a LinearLayout at
      // its top.
      return new ActivityInsuranceHolderInfoBinding((LinearLayout) rootView, formListContainer,
          holderInfoSubmitButton, insuranceFormPaxFieldsCollection, insurancePassengersCollection,
          updateInsuranceHolderInfo);
    }
    // The int id is converted to its package:type/entry name, so the exception message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
