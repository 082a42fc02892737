/*
 * Binds the view_price_breakdown_access layout, whose LinearLayout root holds text views for
 * amounts and totals, a submit button, an icon and two nested LinearLayouts. inflate produces the
 * tree and hands it to bind. bind resolves seven children by id in a fixed order and fails fast
 * with NullPointerException on the first missing one. footerContainer is not looked up at all;
 * bind reuses the root for it, so that field can never be the cause of the exception.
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

public final class ViewPriceBreakdownAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView aviosAmountView;

  /**
   * Holds the same object as rootView, so getRoot() and this field return one LinearLayout.
   * Changes made through either one affect the whole layout, not a nested container.
   */
  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final CustomTextView perPassengerText;

  @NonNull
  public final CustomTextButton submitButton;

  @NonNull
  public final LinearLayout submitButtonPaypalContainer;

  @NonNull
  public final ImageView totalBreakdownIconView;

  @NonNull
  public final CustomTextView totalPriceTextView;

  @NonNull
  public final LinearLayout totalPriceView;

  /**
   * Private, so bind is the only caller. bind has already null-checked each argument, except
   * footerContainer and rootView, which are both the cast root.
   */
  private ViewPriceBreakdownAccessBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView aviosAmountView, @NonNull LinearLayout footerContainer,
      @NonNull CustomTextView perPassengerText, @NonNull CustomTextButton submitButton,
      @NonNull LinearLayout submitButtonPaypalContainer,
      @NonNull ImageView totalBreakdownIconView, @NonNull CustomTextView totalPriceTextView,
      @NonNull LinearLayout totalPriceView) {
    this.rootView = rootView;
    this.aviosAmountView = aviosAmountView;
    this.footerContainer = footerContainer;
    this.perPassengerText = perPassengerText;
    this.submitButton = submitButton;
    this.submitButtonPaypalContainer = submitButtonPaypalContainer;
    this.totalBreakdownIconView = totalBreakdownIconView;
    this.totalPriceTextView = totalPriceTextView;
    this.totalPriceView = totalPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceBreakdownAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceBreakdownAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed while attachToRoot is false, so layout params for the root can be
    // generated from it without the root being added twice. If attachToParent is true, parent must
    // be non-null, because addView below dereferences it.
    View root = inflater.inflate(R.layout.view_price_breakdown_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceBreakdownAccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is updated only before a lookup, and the footer step sets none, so a failure is always
    // reported against a looked-up child. For example, a missing submitButton leaves id at
    // R.id.submitButton, and the message ends with that full resource name.
    missingId: {
      id = R.id.aviosAmountView;
      CustomTextView aviosAmountView = ViewBindings.findChildViewById(rootView, id);
      if (aviosAmountView == null) {
        break missingId;
      }

      // The footer container is the root layout itself.
      LinearLayout footerContainer = (LinearLayout) rootView;

      id = R.id.perPassengerText;
      CustomTextView perPassengerText = ViewBindings.findChildViewById(rootView, id);
      if (perPassengerText == null) {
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

      id = R.id.totalPriceView;
      LinearLayout totalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceView == null) {
        break missingId;
      }

      // rootView is cast a second time here. If it were not a LinearLayout, the earlier
      // footerContainer cast would already have thrown ClassCastException, before the remaining
      // lookups ran.
      return new ViewPriceBreakdownAccessBinding((LinearLayout) rootView, aviosAmountView,
          footerContainer, perPassengerText, submitButton, submitButtonPaypalContainer,
          totalBreakdownIconView, totalPriceTextView, totalPriceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
