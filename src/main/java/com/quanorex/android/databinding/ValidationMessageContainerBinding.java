/*
 * Binds the validation_message_container layout: its root LinearLayout, which is also exposed as
 * validationContainerView, and the CustomTextView inside it. inflate creates the tree and hands it
 * to bind. bind requires the text view and throws a NullPointerException naming its id when it is
 * absent, so any binding it returns holds both views.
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

public final class ValidationMessageContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root view, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout validationContainerView;

  @NonNull
  public final CustomTextView validationTextView;

  private ValidationMessageContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout validationContainerView,
      @NonNull CustomTextView validationTextView) {
    this.rootView = rootView;
    this.validationContainerView = validationContainerView;
    this.validationTextView = validationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidationMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidationMessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for sizing but not attached; attaching is left to addView so bind
    // always sees the new root.
    View root = inflater.inflate(R.layout.validation_message_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidationMessageContainerBinding bind(@NonNull View rootView) {
    // Resolve the required child; if it is missing, break out with its id.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the text view exists.
      LinearLayout validationContainerView = (LinearLayout) rootView;

      id = R.id.validationTextView;
      CustomTextView validationTextView = ViewBindings.findChildViewById(rootView, id);
      if (validationTextView == null) {
        break missingId;
      }

      return new ValidationMessageContainerBinding((LinearLayout) rootView,
          validationContainerView, validationTextView);
    }
    // With only one required child, the message can only end in id/validationTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
