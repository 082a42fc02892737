/*
 * Holds the RelativeLayout root of the view_circular_progress layout, together with its two labels
 * and a ProgressCircle. Inflating goes through bind, which checks all three children by id in
 * declaration order and passes them to the private constructor. A missing child aborts binding
 * with a NullPointerException naming its resource.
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
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.user.main.ui.view.ProgressCircle;

public final class ViewCircularProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView circleProgressLabel;

  @NonNull
  public final CustomTextView circleProgressLabelCurrent;

  /**
   * Typed as ProgressCircle, so the view found under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressCircle circleProgressViewBackground;

  private ViewCircularProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView circleProgressLabel,
      @NonNull CustomTextView circleProgressLabelCurrent,
      @NonNull ProgressCircle circleProgressViewBackground) {
    this.rootView = rootView;
    this.circleProgressLabel = circleProgressLabel;
    this.circleProgressLabelCurrent = circleProgressLabelCurrent;
    this.circleProgressViewBackground = circleProgressViewBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the RelativeLayout root that bind needs, not parent;
    // parent only supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_circular_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircularProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leaves id at the failed lookup and skips the return below.
    missingId: {
      id = R.id.circleProgressLabel;
      CustomTextView circleProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressLabel == null) {
        break missingId;
      }

      id = R.id.circleProgressLabelCurrent;
      CustomTextView circleProgressLabelCurrent = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressLabelCurrent == null) {
        break missingId;
      }

      id = R.id.circleProgressViewBackground;
      ProgressCircle circleProgressViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressViewBackground == null) {
        break missingId;
      }

      return new ViewCircularProgressBinding((RelativeLayout) rootView, circleProgressLabel,
          circleProgressLabelCurrent, circleProgressViewBackground);
    }
    // getResourceName turns that numeric id into its full name, for example one ending in
    // id/circleProgressLabelCurrent when that second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
