/*
 * Binds the view_unavailable_cabin layout, whose root LinearLayout also serves as
 * cabinContainerView, to its single text child. inflate creates the tree and passes its root to
 * bind. bind checks one ID and returns an instance holding the root twice plus that text view. If
 * the text view is absent, bind throws NullPointerException with its resource name.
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

public final class ViewUnavailableCabinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root in bind rather than found by ID, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout cabinContainerView;

  @NonNull
  public final CustomTextView cabinNameView;

  private ViewUnavailableCabinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cabinContainerView, @NonNull CustomTextView cabinNameView) {
    this.rootView = rootView;
    this.cabinContainerView = cabinContainerView;
    this.cabinNameView = cabinNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnavailableCabinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnavailableCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_unavailable_cabin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnavailableCabinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Reusing the root needs no lookup and cannot trigger the missing-ID path, but it does throw
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout cabinContainerView = (LinearLayout) rootView;

      id = R.id.cabinNameView;
      CustomTextView cabinNameView = ViewBindings.findChildViewById(rootView, id);
      if (cabinNameView == null) {
        break missingId;
      }

      return new ViewUnavailableCabinBinding((LinearLayout) rootView, cabinContainerView,
          cabinNameView);
    }
    // cabinNameView is the only lookup, so this path always reports the package:id/entry name of
    // R.id.cabinNameView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
