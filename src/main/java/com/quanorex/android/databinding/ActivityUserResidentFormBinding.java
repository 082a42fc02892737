/*
 * Binds four required views of the activity_user_resident_form layout to final fields on a
 * RelativeLayout root: two PickerTextField inputs, a CustomTextButton and a BottomControlsView.
 * The inflate overloads inflate without attaching, add the root to the parent when asked, and hand
 * it to bind, which looks each view up by id in order and throws a NullPointerException naming the
 * first absent one.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityUserResidentFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PickerTextField residentInfoPickerCommunity;

  @NonNull
  public final PickerTextField residentInfoPickerMunicipality;

  @NonNull
  public final CustomTextButton saveButton;

  @NonNull
  public final BottomControlsView updateButton;

  private ActivityUserResidentFormBinding(@NonNull RelativeLayout rootView,
      @NonNull PickerTextField residentInfoPickerCommunity,
      @NonNull PickerTextField residentInfoPickerMunicipality,
      @NonNull CustomTextButton saveButton, @NonNull BottomControlsView updateButton) {
    this.rootView = rootView;
    this.residentInfoPickerCommunity = residentInfoPickerCommunity;
    this.residentInfoPickerMunicipality = residentInfoPickerMunicipality;
    this.saveButton = saveButton;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserResidentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserResidentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated view; addView then attaches it, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_resident_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserResidentFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // If residentInfoPickerCommunity is found but residentInfoPickerMunicipality is not, the
    // second check breaks out with id set to the municipality constant, and only that name reaches
    // the message.
    missingId: {
      id = R.id.residentInfoPickerCommunity;
      PickerTextField residentInfoPickerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (residentInfoPickerCommunity == null) {
        break missingId;
      }

      id = R.id.residentInfoPickerMunicipality;
      PickerTextField residentInfoPickerMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (residentInfoPickerMunicipality == null) {
        break missingId;
      }

      id = R.id.saveButton;
      CustomTextButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.updateButton;
      BottomControlsView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new ActivityUserResidentFormBinding((RelativeLayout) rootView,
          residentInfoPickerCommunity, residentInfoPickerMunicipality, saveButton, updateButton);
    }
    // The resource name has the form package:type/entry, so the message ends in id/ and the
    // missing view's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
