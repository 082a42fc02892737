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

/**
 * A view binding class for the layout R.layout.view_discount_shortcut.
 */
public final class ViewDiscountShortcutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView deleteDiscountView;

  @NonNull
  public final CustomTextView discountAmountView;

  @NonNull
  public final CustomTextView discountNameView;

  @NonNull
  public final CustomTextView discountTagView;

  @NonNull
  public final CustomTextView remainingBalance;

  /**
   * Private so that every instance comes from bind with all five views already found.
   */
  private ViewDiscountShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView deleteDiscountView, @NonNull CustomTextView discountAmountView,
      @NonNull CustomTextView discountNameView, @NonNull CustomTextView discountTagView,
      @NonNull CustomTextView remainingBalance) {
    this.rootView = rootView;
    this.deleteDiscountView = deleteDiscountView;
    this.discountAmountView = discountAmountView;
    this.discountNameView = discountNameView;
    this.discountTagView = discountTagView;
    this.remainingBalance = remainingBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static ViewDiscountShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
   */
  @NonNull
  public static ViewDiscountShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root. Parent only supplies layout params, and the
    // attaching happens below.
    View root = inflater.inflate(R.layout.view_discount_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new instance of {@link ViewDiscountShortcutBinding}.
   *
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static ViewDiscountShortcutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Checks run in declaration order. When several views are missing, the error names the
    // earliest one, e.g. deleteDiscountView before remainingBalance.
    missingId: {
      id = R.id.deleteDiscountView;
      CustomTextView deleteDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (deleteDiscountView == null) {
        break missingId;
      }

      id = R.id.discountAmountView;
      CustomTextView discountAmountView = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountView == null) {
        break missingId;
      }

      id = R.id.discountNameView;
      CustomTextView discountNameView = ViewBindings.findChildViewById(rootView, id);
      if (discountNameView == null) {
        break missingId;
      }

      id = R.id.discountTagView;
      CustomTextView discountTagView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }

      id = R.id.remainingBalance;
      CustomTextView remainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalance == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only when
      // every child view exists.
      return new ViewDiscountShortcutBinding((LinearLayout) rootView, deleteDiscountView,
          discountAmountView, discountNameView, discountTagView, remainingBalance);
    }
    // Turns the id into its resource name, e.g. "<package>:id/remainingBalance", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
