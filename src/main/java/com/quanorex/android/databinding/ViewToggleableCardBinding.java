/*
 * Binds R.layout.view_toggleable_card, a LinearLayout root with an inner LinearLayout container
 * and a CustomTextView title. bind finds the container first and the title second. Only when both
 * exist does it build the binding; otherwise the missing one's resource name goes into a
 * NullPointerException.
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

public final class ViewToggleableCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A distinct LinearLayout found below the root by its own ID, not the root itself; getRoot and
   * this field return different objects.
   */
  @NonNull
  public final LinearLayout cardInnerContainer;

  @NonNull
  public final CustomTextView cardTitleTextView;

  private ViewToggleableCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardInnerContainer, @NonNull CustomTextView cardTitleTextView) {
    this.rootView = rootView;
    this.cardInnerContainer = cardInnerContainer;
    this.cardTitleTextView = cardTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The explicit addView attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toggleable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToggleableCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order matters for the error: with both children absent, the message names
      // cardInnerContainer, since the search stops at the first break.
      id = R.id.cardInnerContainer;
      LinearLayout cardInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardInnerContainer == null) {
        break missingId;
      }

      id = R.id.cardTitleTextView;
      // A view under R.id.cardTitleTextView that is not a CustomTextView makes this assignment
      // throw ClassCastException instead of a missing-ID error.
      CustomTextView cardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so missing children
      // are reported before a wrong root type.
      return new ViewToggleableCardBinding((LinearLayout) rootView, cardInnerContainer,
          cardTitleTextView);
    }
    // For example, a missing title yields "Missing required view with ID: " followed by a name
    // ending in id/cardTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
