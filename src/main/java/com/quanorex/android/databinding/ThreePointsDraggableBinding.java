/*
 * Wraps the three_points_draggable layout, whose root ConstraintLayout is its only bound view; it
 * is returned by getRoot and also exposed as container. inflate creates the tree and passes it to
 * bind, which only checks for null and casts, because no child ids are required.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;

public final class ThreePointsDraggableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root, not a child view.
   */
  @NonNull
  public final ConstraintLayout container;

  private ThreePointsDraggableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreePointsDraggableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreePointsDraggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Sized for parent without being attached; addView attaches it only on request.
    View root = inflater.inflate(R.layout.three_points_draggable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreePointsDraggableBinding bind(@NonNull View rootView) {
    // The @NonNull mark is not enforced at run time, and casting null would succeed, so without
    // this guard a binding with null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new ThreePointsDraggableBinding((ConstraintLayout) rootView, container);
  }
}
