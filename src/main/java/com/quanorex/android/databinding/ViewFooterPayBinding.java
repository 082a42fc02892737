/*
 * Gives typed access to the payment footer that shows its total through a TotalPriceView: submit
 * button, PayPal button container and the price view. The footer container field is the root
 * itself. inflate inflates the layout and passes the root to bind. bind checks the three
 * descendants in order, and a single absent one aborts with an exception that names it.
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
import com.quanorex.common.payment.common.ui.view.TotalPriceView;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ViewFooterPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is exposed under a second name rather than found by id.
   */
  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final CustomTextButton submitButton;

  @NonNull
  public final LinearLayout submitButtonPaypalContainer;

  @NonNull
  public final TotalPriceView totalPriceView;

  private ViewFooterPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerContainer, @NonNull CustomTextButton submitButton,
      @NonNull LinearLayout submitButtonPaypalContainer,
      @NonNull TotalPriceView totalPriceView) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.submitButton = submitButton;
    this.submitButtonPaypalContainer = submitButtonPaypalContainer;
    this.totalPriceView = totalPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the code calls addView on it
    // directly.
    View root = inflater.inflate(R.layout.view_footer_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cannot be reached by a child lookup, so it is cast and reused. A root of another
      // type fails with ClassCastException before any id is checked.
      LinearLayout footerContainer = (LinearLayout) rootView;

      // The lookups run in order: submitButton, submitButtonPaypalContainer, totalPriceView. For
      // example, if only totalPriceView is absent, the first two lookups pass and the message
      // names totalPriceView.
      id = R.id.submitButton;
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitButtonPaypalContainer;
      LinearLayout submitButtonPaypalContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonPaypalContainer == null) {
        break missingId;
      }

      id = R.id.totalPriceView;
      TotalPriceView totalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceView == null) {
        break missingId;
      }

      // Both the root slot and the footerContainer slot receive the same view.
      return new ViewFooterPayBinding((LinearLayout) rootView, footerContainer, submitButton,
          submitButtonPaypalContainer, totalPriceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
