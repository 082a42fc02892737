/*
 * Binds R.layout.dialog_on_hold, whose root is a LinearLayout, to five views: four found by id
 * beneath the root, plus dialogContainer, which is the root itself. Both inflate overloads end in
 * bind. bind resolves cancelButton, onHoldContainer, onHoldDialogHeader and onHoldOptionsButtons
 * in that order and throws, naming the first id it cannot find.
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
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextButton;

public final class DialogOnHoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextButton cancelButton;

  /**
   * This field refers to the same object as rootView, so dialogContainer and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LinearLayout onHoldContainer;

  @NonNull
  public final LinearLayout onHoldDialogHeader;

  @NonNull
  public final BottomControlsView onHoldOptionsButtons;

  private DialogOnHoldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextButton cancelButton, @NonNull LinearLayout dialogContainer,
      @NonNull LinearLayout onHoldContainer, @NonNull LinearLayout onHoldDialogHeader,
      @NonNull BottomControlsView onHoldOptionsButtons) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogContainer = dialogContainer;
    this.onHoldContainer = onHoldContainer;
    this.onHoldDialogHeader = onHoldDialogHeader;
    this.onHoldOptionsButtons = onHoldOptionsButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_on_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnHoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      CustomTextButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root view itself is the dialog container.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      // findChildViewById searches below the root, so dialogContainer above is taken from rootView
      // directly rather than looked up. That cast runs before this lookup, so a root that is not a
      // LinearLayout fails with ClassCastException even when later ids are also missing.
      id = R.id.onHoldContainer;
      LinearLayout onHoldContainer = ViewBindings.findChildViewById(rootView, id);
      if (onHoldContainer == null) {
        break missingId;
      }

      id = R.id.onHoldDialogHeader;
      LinearLayout onHoldDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (onHoldDialogHeader == null) {
        break missingId;
      }

      id = R.id.onHoldOptionsButtons;
      BottomControlsView onHoldOptionsButtons = ViewBindings.findChildViewById(rootView, id);
      if (onHoldOptionsButtons == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as dialogContainer.
      return new DialogOnHoldBinding((LinearLayout) rootView, cancelButton, dialogContainer,
          onHoldContainer, onHoldDialogHeader, onHoldOptionsButtons);
    }
    // id still holds the value from the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
