/*
 * Binds the activity_frequent_flyer_form layout, a LinearLayout holding an embedded form section
 * and a submit button. bind first resolves the embedded section and wraps it in its own
 * ViewFrequentFlyerFormBinding, then looks up the button. Callers reach the form's inner views
 * through ffFormView, not through fields of this class.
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
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityFrequentFlyerFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its root is the child found under R.id.ffFormView.
   */
  @NonNull
  public final ViewFrequentFlyerFormBinding ffFormView;

  @NonNull
  public final CustomTextButton submitButton;

  private ActivityFrequentFlyerFormBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFrequentFlyerFormBinding ffFormView, @NonNull CustomTextButton submitButton) {
    this.rootView = rootView;
    this.ffFormView = ffFormView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrequentFlyerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrequentFlyerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_frequent_flyer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrequentFlyerFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ffFormView;
      // Looked up as a plain View, because its type matters only to the nested bind that follows.
      View ffFormView = ViewBindings.findChildViewById(rootView, id);
      if (ffFormView == null) {
        break missingId;
      }
      // The nested bind runs before submitButton is checked. Any exception it throws leaves this
      // method first, ahead of a missing-button error.
      ViewFrequentFlyerFormBinding binding_ffFormView = ViewFrequentFlyerFormBinding.bind(ffFormView);

      id = R.id.submitButton;
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivityFrequentFlyerFormBinding((LinearLayout) rootView, binding_ffFormView,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
