/*
 * Binds the five required views of the biometric registration waiting layout, whose root is a
 * LinearLayout, to public final fields. The inflate overloads create the tree and delegate to
 * bind. bind checks the ids in declaration order and throws on the first one not found, so a
 * returned instance has all five fields set.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityBiometricRegisterWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout biometricAvailable;

  @NonNull
  public final CustomTextView complementText;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final CustomTextView statusText;

  /**
   * Typed as BottomControlsView, so the layout must declare that view class under this id or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final BottomControlsView updateButton;

  private ActivityBiometricRegisterWaitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout biometricAvailable, @NonNull CustomTextView complementText,
      @NonNull ImageView stateImage, @NonNull CustomTextView statusText,
      @NonNull BottomControlsView updateButton) {
    this.rootView = rootView;
    this.biometricAvailable = biometricAvailable;
    this.complementText = complementText;
    this.stateImage = stateImage;
    this.statusText = statusText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricRegisterWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and its attachment is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricRegisterWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand so that the view handed
    // to bind is the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_biometric_register_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricRegisterWaitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if complementText is absent, biometricAvailable has already been found and id
    // is R.id.complementText when the break runs. The remaining three lookups never happen.
    missingId: {
      id = R.id.biometricAvailable;
      LinearLayout biometricAvailable = ViewBindings.findChildViewById(rootView, id);
      if (biometricAvailable == null) {
        break missingId;
      }

      id = R.id.complementText;
      CustomTextView complementText = ViewBindings.findChildViewById(rootView, id);
      if (complementText == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      CustomTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.updateButton;
      BottomControlsView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBiometricRegisterWaitBinding((LinearLayout) rootView, biometricAvailable,
          complementText, stateImage, statusText, updateButton);
    }
    // The thrown NullPointerException carries the full package:type/name resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
