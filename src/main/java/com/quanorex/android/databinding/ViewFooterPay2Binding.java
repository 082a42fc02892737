/*
 * Gives typed access to the payment footer layout: price container, submit button, PayPal button
 * container, breakdown icon and total price text. The footer container field is not looked up at
 * all; it is the root itself. inflate builds the layout and calls bind. bind casts the root, then
 * checks five descendants in order and throws as soon as one is absent.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewFooterPay2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and this field can be used
   * interchangeably.
   */
  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final CustomTextButton submitButton;

  @NonNull
  public final LinearLayout submitButtonPaypalContainer;

  @NonNull
  public final ImageView totalBreakdownIconView;

  @NonNull
  public final CustomTextView totalPriceTextView;

  private ViewFooterPay2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerContainer, @NonNull LinearLayout priceContainer,
      @NonNull CustomTextButton submitButton,
      @NonNull LinearLayout submitButtonPaypalContainer,
      @NonNull ImageView totalBreakdownIconView, @NonNull CustomTextView totalPriceTextView) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.priceContainer = priceContainer;
    this.submitButton = submitButton;
    this.submitButtonPaypalContainer = submitButtonPaypalContainer;
    this.totalBreakdownIconView = totalBreakdownIconView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterPay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_footer_pay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterPay2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children, so the root cannot be found
      // that way and is reused directly. The cast also means a root that is not a LinearLayout
      // throws ClassCastException before any lookup runs.
      LinearLayout footerContainer = (LinearLayout) rootView;

      // The order of the five lookups decides which id is reported. For example, if priceContainer
      // resolves but submitButton does not, the block breaks with id set to R.id.submitButton, and
      // the last three lookups never run.
      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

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

      id = R.id.totalBreakdownIconView;
      ImageView totalBreakdownIconView = ViewBindings.findChildViewById(rootView, id);
      if (totalBreakdownIconView == null) {
        break missingId;
      }

      id = R.id.totalPriceTextView;
      CustomTextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as footerContainer.
      return new ViewFooterPay2Binding((LinearLayout) rootView, footerContainer, priceContainer,
          submitButton, submitButtonPaypalContainer, totalBreakdownIconView, totalPriceTextView);
    }
    // getResourceName turns the stored id into its full package:type/name form, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
