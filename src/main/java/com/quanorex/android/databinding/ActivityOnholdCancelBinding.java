/*
 * Binds the activity_onhold_cancel layout, a LinearLayout root with one required child,
 * onHoldNewSearch, which is exposed as a public field. inflate builds the tree, and bind checks
 * that one child, throwing NullPointerException with its resource name if it is absent.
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

public final class ActivityOnholdCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout onHoldNewSearch;

  private ActivityOnholdCancelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout onHoldNewSearch) {
    this.rootView = rootView;
    this.onHoldNewSearch = onHoldNewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnholdCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnholdCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_onhold_cancel, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnholdCancelBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; the id constant is used directly in both the
    // lookup and the message.
    LinearLayout onHoldNewSearch = ViewBindings.findChildViewById(rootView, R.id.onHoldNewSearch);
    if (onHoldNewSearch == null) {
      String missingId = rootView.getResources().getResourceName(R.id.onHoldNewSearch);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityOnholdCancelBinding((LinearLayout) rootView, onHoldNewSearch);
  }
}
