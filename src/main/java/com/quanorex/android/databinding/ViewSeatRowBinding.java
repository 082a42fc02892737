/*
 * Wraps the view inflated from R.layout.view_seat_row, whose root is a LinearLayout. Both inflate
 * overloads end in bind, which only null-checks and casts the root, since no child view is looked
 * up by ID.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;

public final class ViewSeatRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final LinearLayout seatRowContainer;

  private ViewSeatRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seatRowContainer) {
    this.rootView = rootView;
    this.seatRowContainer = seatRowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach false, so it can build layout params for the
    // root without adding it. addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_seat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeatRowBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds, so without this check a
    // null root would end up stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout seatRowContainer = (LinearLayout) rootView;

    return new ViewSeatRowBinding((LinearLayout) rootView, seatRowContainer);
  }
}
