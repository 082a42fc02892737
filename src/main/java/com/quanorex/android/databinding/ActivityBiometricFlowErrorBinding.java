/*
 * Maps the activity_biometric_flow_error layout onto typed fields: a LinearLayout container, three
 * CustomTextView texts, a state image and a BottomControlsView. The inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, and pass the root to bind. bind
 * checks the six children in declaration order, stops at the first one not found and throws with
 * its resource name. Only when all six exist does it build the binding around the LinearLayout
 * root.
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

public final class ActivityBiometricFlowErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout separate from the root; getRoot returns the outer layout, not this one.
   */
  @NonNull
  public final LinearLayout biometricAvailable;

  @NonNull
  public final CustomTextView extraText;

  @NonNull
  public final CustomTextView mainMessageText;

  @NonNull
  public final CustomTextView messageText;

  @NonNull
  public final ImageView stateImage;

  /**
   * Typed as BottomControlsView, so callers work with that view's API rather than a plain
   * button's.
   */
  @NonNull
  public final BottomControlsView updateButton;

  private ActivityBiometricFlowErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout biometricAvailable, @NonNull CustomTextView extraText,
      @NonNull CustomTextView mainMessageText, @NonNull CustomTextView messageText,
      @NonNull ImageView stateImage, @NonNull BottomControlsView updateButton) {
    this.rootView = rootView;
    this.biometricAvailable = biometricAvailable;
    this.extraText = extraText;
    this.mainMessageText = mainMessageText;
    this.messageText = messageText;
    this.stateImage = stateImage;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricFlowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricFlowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, which bind needs; a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_biometric_flow_error, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field of the result is non-null; lookups run in declaration order, and the first null
   * result aborts the whole bind.
   */
  @NonNull
  public static ActivityBiometricFlowErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.biometricAvailable;
      LinearLayout biometricAvailable = ViewBindings.findChildViewById(rootView, id);
      if (biometricAvailable == null) {
        break missingId;
      }

      id = R.id.extraText;
      CustomTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.mainMessageText;
      CustomTextView mainMessageText = ViewBindings.findChildViewById(rootView, id);
      if (mainMessageText == null) {
        break missingId;
      }

      id = R.id.messageText;
      CustomTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.updateButton;
      BottomControlsView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // All six children were found; the root must be a LinearLayout for this cast to succeed.
      return new ActivityBiometricFlowErrorBinding((LinearLayout) rootView, biometricAvailable,
          extraText, mainMessageText, messageText, stateImage, updateButton);
    }
    // For example, if extraText is absent, id still holds R.id.extraText here, and the lookups
    // after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
