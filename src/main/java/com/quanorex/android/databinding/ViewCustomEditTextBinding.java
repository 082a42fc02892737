/*
 * Gives typed references to the views of the custom edit text layout: a FrameLayout root with a
 * text input layout, its edit text and an extra icon image view. The root is exposed twice,
 * through getRoot and as mainContainer. Both inflate overloads end in bind. bind looks up
 * editText, extraIcon and text_input_layout in that order and throws on the first one missing, so
 * a returned binding has every field set.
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

public final class ViewCustomEditTextBinding implements ViewBinding {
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

  private ViewCustomEditTextBinding(@NonNull FrameLayout rootView,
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
  public static ViewCustomEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a given parent only supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.view_custom_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomEditTextBinding bind(@NonNull View rootView) {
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

      // mainContainer is not searched for: it is the root itself cast to FrameLayout, so it cannot
      // be missing and needs no id update.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new ViewCustomEditTextBinding((FrameLayout) rootView, editText, extraIcon,
          mainContainer, textInputLayout);
    }
    // Here id is the last one assigned before the break, for example R.id.extraIcon when the icon
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
