/*
 * Gives typed access to the activity_biometric_check layout, a LinearLayout root holding a single
 * RippleLoadingView. bind looks up that one child by id and either returns the binding or throws a
 * NullPointerException naming the resource of biometricLoading. The inflate overloads inflate the
 * layout and call bind.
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
import com.quanorex.core.ui.views.RippleLoadingView;

public final class ActivityBiometricCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleLoadingView biometricLoading;

  private ActivityBiometricCheckBinding(@NonNull LinearLayout rootView,
      @NonNull RippleLoadingView biometricLoading) {
    this.rootView = rootView;
    this.biometricLoading = biometricLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true it must be non-null,
    // because it is added to by hand.
    View root = inflater.inflate(R.layout.activity_biometric_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With only one lookup, the labeled block has a single exit: a null result skips the return
    // and reaches the error path.
    missingId: {
      id = R.id.biometricLoading;
      RippleLoadingView biometricLoading = ViewBindings.findChildViewById(rootView, id);
      if (biometricLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with ClassCastException on any other root
      // type.
      return new ActivityBiometricCheckBinding((LinearLayout) rootView, biometricLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
