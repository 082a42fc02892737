/*
 * Gives typed references to the views of the custom text field layout: a LinearLayout root with a
 * header CustomTextView and a value CustomTextView. Both inflate overloads end in bind. bind looks
 * up textFieldHeader and then textFieldValue and throws on the first one missing, so a returned
 * binding has both fields set.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewCustomTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView textFieldHeader;

  @NonNull
  public final CustomTextView textFieldValue;

  private ViewCustomTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView textFieldHeader, @NonNull CustomTextView textFieldValue) {
    this.rootView = rootView;
    this.textFieldHeader = textFieldHeader;
    this.textFieldValue = textFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a non-null parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_custom_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTextFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textFieldHeader;
      CustomTextView textFieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (textFieldHeader == null) {
        break missingId;
      }

      // This is reached only once the header is found, and if the value view is absent, the break
      // leaves id at R.id.textFieldValue.
      id = R.id.textFieldValue;
      CustomTextView textFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (textFieldValue == null) {
        break missingId;
      }

      return new ViewCustomTextFieldBinding((LinearLayout) rootView, textFieldHeader,
          textFieldValue);
    }
    // getResourceName maps the int ID to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
