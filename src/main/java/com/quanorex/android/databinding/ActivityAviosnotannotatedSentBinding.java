/*
 * Binds R.layout.activity_aviosnotannotated_sent, whose RelativeLayout root holds two required
 * children. inflate builds the tree and bind looks both children up, returning a binding only if
 * both exist and otherwise throwing a NullPointerException that names the first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityAviosnotannotatedSentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomControlsView btAvioNotNotedActions;

  @NonNull
  public final CustomTextView messageError;

  /**
   * Private, and called by bind only after both views were found.
   */
  private ActivityAviosnotannotatedSentBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomControlsView btAvioNotNotedActions, @NonNull CustomTextView messageError) {
    this.rootView = rootView;
    this.btAvioNotNotedActions = btAvioNotNotedActions;
    this.messageError = messageError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAviosnotannotatedSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAviosnotannotatedSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_aviosnotannotated_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAviosnotannotatedSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the failing id in place for the message
    // below.
    missingId: {
      id = R.id.btAvioNotNotedActions;
      BottomControlsView btAvioNotNotedActions = ViewBindings.findChildViewById(rootView, id);
      if (btAvioNotNotedActions == null) {
        break missingId;
      }

      id = R.id.messageError;
      CustomTextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups succeed.
      return new ActivityAviosnotannotatedSentBinding((RelativeLayout) rootView,
          btAvioNotNotedActions, messageError);
    }
    // Turns the failing id into its resource name, so an absent messageError is reported only when
    // btAvioNotNotedActions was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
