/*
 * Gives typed references to the views of the picker layout: a FrameLayout root with a text input
 * layout, its edit text and an extra icon image view. The root is exposed both through getRoot and
 * as mainContainer. Both inflate overloads end in bind. bind checks editText, extraIcon and
 * text_input_layout in that order and throws on the first one missing, so no field of a returned
 * binding is null.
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

public final class ViewCustomPickerWithIconBinding implements ViewBinding {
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

  private ViewCustomPickerWithIconBinding(@NonNull FrameLayout rootView,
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
  public static ViewCustomPickerWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomPickerWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens in the addView below, so
    // bind receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.view_custom_picker_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomPickerWithIconBinding bind(@NonNull View rootView) {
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

      // The root serves as mainContainer, so no lookup or id update happens for it, and a later
      // break still names a searched child.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new ViewCustomPickerWithIconBinding((FrameLayout) rootView, editText, extraIcon,
          mainContainer, textInputLayout);
    }
    // For example, if text_input_layout is absent, id holds R.id.text_input_layout and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
