/*
 * Maps the activity_biometric_register_error layout onto typed fields: a LinearLayout container,
 * an error image, three CustomTextView texts and a BottomControlsView. Either inflate overload
 * produces the layout root, attaching it to a parent only on request, and passes it to bind. bind
 * tries the six children in declaration order and builds the binding only when every one is found.
 * At the first gap it throws a NullPointerException carrying that child's resource name.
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

public final class ActivityBiometricRegisterErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root; it is a separate view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout biometricAvailable;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final CustomTextView extraErrorText;

  @NonNull
  public final CustomTextView infoText;

  @NonNull
  public final CustomTextView statusText;

  /**
   * Held as BottomControlsView, so the binding exposes that view's API rather than a plain
   * button's.
   */
  @NonNull
  public final BottomControlsView updateButton;

  private ActivityBiometricRegisterErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout biometricAvailable, @NonNull ImageView errorImage,
      @NonNull CustomTextView extraErrorText, @NonNull CustomTextView infoText,
      @NonNull CustomTextView statusText, @NonNull BottomControlsView updateButton) {
    this.rootView = rootView;
    this.biometricAvailable = biometricAvailable;
    this.errorImage = errorImage;
    this.extraErrorText = extraErrorText;
    this.infoText = infoText;
    this.statusText = statusText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricRegisterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricRegisterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value; parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_biometric_register_error, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at that point makes addView fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricRegisterErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, leaving id set to the child that could not be
    // found.
    missingId: {
      id = R.id.biometricAvailable;
      LinearLayout biometricAvailable = ViewBindings.findChildViewById(rootView, id);
      if (biometricAvailable == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.extraErrorText;
      CustomTextView extraErrorText = ViewBindings.findChildViewById(rootView, id);
      if (extraErrorText == null) {
        break missingId;
      }

      id = R.id.infoText;
      CustomTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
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

      // Reached only when all six lookups returned views; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ActivityBiometricRegisterErrorBinding((LinearLayout) rootView, biometricAvailable,
          errorImage, extraErrorText, infoText, statusText, updateButton);
    }
    // For example, if both errorImage and statusText are missing, the name reported is that of
    // errorImage, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
