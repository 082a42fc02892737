/*
 * Wraps the form header layout, whose root is a single CustomTextView with no children to look up.
 * Both inflate overloads end in bind, which exposes that one view as both getRoot and
 * customFormHeader.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewCustomFormHeaderBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView customFormHeader;

  private ViewCustomFormHeaderBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView customFormHeader) {
    this.rootView = rootView;
    this.customFormHeader = customFormHeader;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_form_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomFormHeaderBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the header itself, and a root of another type throws ClassCastException.
    CustomTextView customFormHeader = (CustomTextView) rootView;

    return new ViewCustomFormHeaderBinding((CustomTextView) rootView, customFormHeader);
  }
}
