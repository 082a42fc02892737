/*
 * Gives typed access to the view_frequent_flyer_form layout: a LinearLayout root with an
 * information block, a number text layout and a type picker. Callers get an instance from an
 * inflate overload, which ends in bind, or call bind on a view they inflated themselves. bind
 * checks the three children in a fixed order and throws naming the first one missing.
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
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.InformationBlockView;

public final class ViewFrequentFlyerFormBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind fills it by casting the incoming view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InformationBlockView frequentFlyerInfoBlock;

  @NonNull
  public final CustomEditTextLayout frequentFlyerNumberTextField;

  @NonNull
  public final PickerTextField frequentFlyerTypePickerField;

  private ViewFrequentFlyerFormBinding(@NonNull LinearLayout rootView,
      @NonNull InformationBlockView frequentFlyerInfoBlock,
      @NonNull CustomEditTextLayout frequentFlyerNumberTextField,
      @NonNull PickerTextField frequentFlyerTypePickerField) {
    this.rootView = rootView;
    this.frequentFlyerInfoBlock = frequentFlyerInfoBlock;
    this.frequentFlyerNumberTextField = frequentFlyerNumberTextField;
    this.frequentFlyerTypePickerField = frequentFlyerTypePickerField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFrequentFlyerFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFrequentFlyerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent. Attaching is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_frequent_flyer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFrequentFlyerFormBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still on that view, skipping the constructor. For
    // example, if only frequentFlyerTypePickerField is absent, the first two lookups pass and id
    // ends as R.id.frequentFlyerTypePickerField.
    missingId: {
      id = R.id.frequentFlyerInfoBlock;
      InformationBlockView frequentFlyerInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerInfoBlock == null) {
        break missingId;
      }

      id = R.id.frequentFlyerNumberTextField;
      CustomEditTextLayout frequentFlyerNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerNumberTextField == null) {
        break missingId;
      }

      id = R.id.frequentFlyerTypePickerField;
      PickerTextField frequentFlyerTypePickerField = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerTypePickerField == null) {
        break missingId;
      }

      return new ViewFrequentFlyerFormBinding((LinearLayout) rootView, frequentFlyerInfoBlock,
          frequentFlyerNumberTextField, frequentFlyerTypePickerField);
    }
    // Looks up the name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
