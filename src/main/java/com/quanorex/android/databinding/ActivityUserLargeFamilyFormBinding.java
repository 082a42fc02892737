/*
 * Binds the large-family form layout to typed view fields. The inflate overloads build the tree
 * from activity_user_large_family_form and pass its root to bind, which looks up the
 * document-number input, two pickers, a save button and an update control by id before calling the
 * private constructor. Because every field is final and non-null, a failed lookup throws rather
 * than producing a binding with gaps.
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
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityUserLargeFamilyFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditTextLayout largeFamilyInfoInputDocNumber;

  @NonNull
  public final PickerTextField largeFamilyInfoPickerCommunity;

  @NonNull
  public final PickerTextField largeFamilyInfoPickerType;

  @NonNull
  public final CustomTextButton saveButton;

  @NonNull
  public final BottomControlsView updateButton;

  private ActivityUserLargeFamilyFormBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextLayout largeFamilyInfoInputDocNumber,
      @NonNull PickerTextField largeFamilyInfoPickerCommunity,
      @NonNull PickerTextField largeFamilyInfoPickerType, @NonNull CustomTextButton saveButton,
      @NonNull BottomControlsView updateButton) {
    this.rootView = rootView;
    this.largeFamilyInfoInputDocNumber = largeFamilyInfoInputDocNumber;
    this.largeFamilyInfoPickerCommunity = largeFamilyInfoPickerCommunity;
    this.largeFamilyInfoPickerType = largeFamilyInfoPickerType;
    this.saveButton = saveButton;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLargeFamilyFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLargeFamilyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the call so the inflater returns the layout root, not the parent.
    // Attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_user_large_family_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLargeFamilyFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each writes id first, so a break carries the id of the
    // earliest missing view. With only saveButton absent, the message names saveButton and
    // updateButton is not searched.
    missingId: {
      id = R.id.largeFamilyInfoInputDocNumber;
      CustomEditTextLayout largeFamilyInfoInputDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyInfoInputDocNumber == null) {
        break missingId;
      }

      id = R.id.largeFamilyInfoPickerCommunity;
      PickerTextField largeFamilyInfoPickerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyInfoPickerCommunity == null) {
        break missingId;
      }

      id = R.id.largeFamilyInfoPickerType;
      PickerTextField largeFamilyInfoPickerType = ViewBindings.findChildViewById(rootView, id);
      if (largeFamilyInfoPickerType == null) {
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

      // Runs only when all five views were found; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new ActivityUserLargeFamilyFormBinding((RelativeLayout) rootView,
          largeFamilyInfoInputDocNumber, largeFamilyInfoPickerCommunity, largeFamilyInfoPickerType,
          saveButton, updateButton);
    }
    // The exception message uses the resource name rather than the raw int, so the missing view
    // can be identified in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
