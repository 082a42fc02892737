/*
 * Binds the view_user_points layout, a LinearLayout root with two required text views, to typed
 * fields. inflate builds the tree and passes its root to bind. bind looks up both views by ID and
 * returns an instance that holds them unchanged. If either view is absent, bind throws
 * NullPointerException naming the first ID that was not found.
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

public final class ViewUserPointsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout because bind casts the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView aviosAmountView;

  @NonNull
  public final CustomTextView currentPointsView;

  private ViewUserPointsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView aviosAmountView, @NonNull CustomTextView currentPointsView) {
    this.rootView = rootView;
    this.aviosAmountView = aviosAmountView;
    this.currentPointsView = currentPointsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView call below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPointsBinding bind(@NonNull View rootView) {
    // Names the child currently being checked, aviosAmountView first and then currentPointsView,
    // so the error path can report the one that is missing.
    int id;
    missingId: {
      id = R.id.aviosAmountView;
      CustomTextView aviosAmountView = ViewBindings.findChildViewById(rootView, id);
      if (aviosAmountView == null) {
        break missingId;
      }

      id = R.id.currentPointsView;
      CustomTextView currentPointsView = ViewBindings.findChildViewById(rootView, id);
      if (currentPointsView == null) {
        break missingId;
      }

      return new ViewUserPointsBinding((LinearLayout) rootView, aviosAmountView, currentPointsView);
    }
    // A layout lacking both views reports only aviosAmountView, because the search stops at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
