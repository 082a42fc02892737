/*
 * Wraps the view_biometric_help layout, whose LinearLayout root holds one CustomTextView looked up
 * by ID. inflate builds the tree and passes it to bind, which returns a binding or throws a
 * NullPointerException naming the missing text view.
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

public final class ViewBiometricHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the view it is given.
   */
  @NonNull
  public final LinearLayout biometricHelp;

  @NonNull
  public final CustomTextView ctvHelpText;

  private ViewBiometricHelpBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout biometricHelp, @NonNull final CustomTextView ctvHelpText) {
    this.rootView = rootView;
    this.biometricHelp = biometricHelp;
    this.ctvHelpText = ctvHelpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBiometricHelpBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent: the root is returned detached, with its XML layout_ attributes ignored.
    return ViewBiometricHelpBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBiometricHelpBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.view_biometric_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewBiometricHelpBinding.bind(root);
  }

  @NonNull
  public static ViewBiometricHelpBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first missing view.
    final int id;
    missingId: {
      // Taken from rootView itself rather than by ID lookup, so this step can fail only through
      // the cast, with a ClassCastException.
      final LinearLayout biometricHelp = (LinearLayout) rootView;

      // ctvHelpText is the only lookup that can fail, so it is the only ID the exception below can
      // name.
      id = R.id.ctvHelpText;
      final CustomTextView ctvHelpText = ViewBindings.findChildViewById(rootView, id);
      if (ctvHelpText == null) {
        break missingId;
      }

      return new ViewBiometricHelpBinding((LinearLayout) rootView, biometricHelp, ctvHelpText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
