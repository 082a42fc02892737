/*
 * Binds the view_frequent_flyer layout to typed fields: a LinearLayout root holding a company
 * picker, a validity checkbox field and a number text layout. Both inflate overloads end in bind,
 * which resolves the three children by id in that order. It returns an instance only if all three
 * exist; otherwise it throws with the name of the first missing id.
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
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public final class ViewFrequentFlyerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is taken from the view passed to bind rather than looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerTextField frequentFlyerCompanyView;

  @NonNull
  public final CheckboxField frequentFlyerIsValidView;

  @NonNull
  public final CustomEditTextLayout frequentFlyerNumberView;

  private ViewFrequentFlyerBinding(@NonNull LinearLayout rootView,
      @NonNull PickerTextField frequentFlyerCompanyView,
      @NonNull CheckboxField frequentFlyerIsValidView,
      @NonNull CustomEditTextLayout frequentFlyerNumberView) {
    this.rootView = rootView;
    this.frequentFlyerCompanyView = frequentFlyerCompanyView;
    this.frequentFlyerIsValidView = frequentFlyerIsValidView;
    this.frequentFlyerNumberView = frequentFlyerNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFrequentFlyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFrequentFlyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. When
    // attachToParent is true, parent must be non-null for the addView step.
    View root = inflater.inflate(R.layout.view_frequent_flyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFrequentFlyerBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break skips the constructor and leaves id on that view. For example, if
    // the checkbox field is missing, id is R.id.frequentFlyerIsValidView.
    missingId: {
      id = R.id.frequentFlyerCompanyView;
      PickerTextField frequentFlyerCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerCompanyView == null) {
        break missingId;
      }

      id = R.id.frequentFlyerIsValidView;
      CheckboxField frequentFlyerIsValidView = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerIsValidView == null) {
        break missingId;
      }

      id = R.id.frequentFlyerNumberView;
      CustomEditTextLayout frequentFlyerNumberView = ViewBindings.findChildViewById(rootView, id);
      if (frequentFlyerNumberView == null) {
        break missingId;
      }

      return new ViewFrequentFlyerBinding((LinearLayout) rootView, frequentFlyerCompanyView,
          frequentFlyerIsValidView, frequentFlyerNumberView);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
