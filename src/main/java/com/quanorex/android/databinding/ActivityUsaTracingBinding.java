/*
 * Binds the two required views of the activity_usa_tracing layout, a TextView and a
 * CustomTextButton, under a LinearLayout root. inflate creates the tree and then hands it to bind.
 * bind checks both ids and throws, naming the first one it cannot find.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityUsaTracingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView generalText;

  @NonNull
  public final CustomTextButton submitButton;

  /**
   * Private, so instances only come from bind after both views have been found.
   */
  private ActivityUsaTracingBinding(@NonNull LinearLayout rootView, @NonNull TextView generalText,
      @NonNull CustomTextButton submitButton) {
    this.rootView = rootView;
    this.generalText = generalText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsaTracingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsaTracingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the LinearLayout root and not the
    // parent. It is added to the parent only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_usa_tracing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsaTracingBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the error lines below, and success returns from inside this
    // block.
    missingId: {
      id = R.id.generalText;
      TextView generalText = ViewBindings.findChildViewById(rootView, id);
      if (generalText == null) {
        break missingId;
      }

      // Reached only if generalText was found. If both views are absent, only generalText's id is
      // reported.
      id = R.id.submitButton;
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups have passed.
      return new ActivityUsaTracingBinding((LinearLayout) rootView, generalText, submitButton);
    }
    // Converts the failing id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
