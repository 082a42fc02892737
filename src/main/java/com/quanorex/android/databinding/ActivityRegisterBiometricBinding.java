/*
 * Binds the biometric registration screen layout to its RelativeLayout root, three directly held
 * child views and one nested binding for an included help section. bind finds each child by ID in
 * turn; for the help section it finds the container view and immediately binds it through
 * ViewBiometricHelpBinding, so that nested binding is built as part of this one. Any lookup that
 * finds nothing makes bind throw with the resource name of that ID. The inflate overloads only
 * create the view tree and defer all checking to bind.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivityRegisterBiometricBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object rather than a view, built from the view found under
   * R.id.biometricHelpView.
   */
  @NonNull
  public final ViewBiometricHelpBinding biometricHelpView;

  @NonNull
  public final CustomTextButton continueToBiometric;

  @NonNull
  public final LinearLayout emptyMessage;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityRegisterBiometricBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewBiometricHelpBinding biometricHelpView,
      @NonNull CustomTextButton continueToBiometric, @NonNull LinearLayout emptyMessage,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.biometricHelpView = biometricHelpView;
    this.continueToBiometric = continueToBiometric;
    this.emptyMessage = emptyMessage;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_register_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBiometricBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.biometricHelpView;
      // Fetched as a plain View because it is only handed on to the nested binding's bind, not
      // stored directly.
      View biometricHelpView = ViewBindings.findChildViewById(rootView, id);
      if (biometricHelpView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so an exception thrown by it
      // surfaces before continueToBiometric is ever searched for.
      ViewBiometricHelpBinding biometricHelpViewBinding = ViewBiometricHelpBinding.bind(biometricHelpView);

      id = R.id.continueToBiometric;
      CustomTextButton continueToBiometric = ViewBindings.findChildViewById(rootView, id);
      if (continueToBiometric == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      LinearLayout emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // The resource ID is main_container while the field is mainContainer; a missing view is
      // reported under the name main_container.
      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityRegisterBiometricBinding((RelativeLayout) rootView,
          biometricHelpViewBinding, continueToBiometric, emptyMessage, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
