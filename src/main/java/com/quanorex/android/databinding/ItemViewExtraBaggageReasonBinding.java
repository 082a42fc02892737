/*
 * Binds a RelativeLayout row with two custom text views, one for a baggage amount and one for a
 * reason. inflate inflates the layout without attaching, adds it to parent only when asked, and
 * hands the root to bind. bind finds the amount view before the reason view and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it returns a binding whose
 * fields stay fixed for its life.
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

public final class ItemViewExtraBaggageReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView baggageAmountTextView;

  @NonNull
  public final CustomTextView reasonTextView;

  private ItemViewExtraBaggageReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView baggageAmountTextView, @NonNull CustomTextView reasonTextView) {
    this.rootView = rootView;
    this.baggageAmountTextView = baggageAmountTextView;
    this.reasonTextView = reasonTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExtraBaggageReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExtraBaggageReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it just
    // below.
    View root = inflater.inflate(R.layout.item_view_extra_baggage_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExtraBaggageReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.baggageAmountTextView;
      CustomTextView baggageAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (baggageAmountTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      CustomTextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout,
      // such as a view from another layout.
      return new ItemViewExtraBaggageReasonBinding((RelativeLayout) rootView, baggageAmountTextView,
          reasonTextView);
    }
    // Reached only after a break, so id holds the id of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
