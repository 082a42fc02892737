/*
 * Gives typed references to the views of the navigator edit text layout: a FrameLayout root with a
 * text input layout, its edit text and an extra icon image view, with the root also exposed as
 * mainContainer. Both inflate overloads end in bind. bind looks up editText, extraIcon and
 * text_input_layout in that order and throws on the first one missing, so every field of a
 * returned binding is set.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanorex.android.R;

public final class ViewCustomEditTextNavigatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ViewCustomEditTextNavigatorBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText editText, @NonNull ImageView extraIcon,
      @NonNull FrameLayout mainContainer, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.extraIcon = extraIcon;
    this.mainContainer = mainContainer;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomEditTextNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached and with no parent layout params, so the caller must add the root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomEditTextNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_edit_text_navigator, parent, false);
    // With attachToParent true, the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomEditTextNavigatorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.extraIcon;
      ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      // This is taken from the root rather than looked up, so mainContainer and getRoot are the
      // same FrameLayout, and a root of any other type throws ClassCastException here.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new ViewCustomEditTextNavigatorBinding((FrameLayout) rootView, editText, extraIcon,
          mainContainer, textInputLayout);
    }
    // This is only reached through a break, and getResourceName maps the stored int ID to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
