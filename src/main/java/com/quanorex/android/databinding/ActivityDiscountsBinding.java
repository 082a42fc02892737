/*
 * Holds typed references to three views of the activity_discounts layout under a LinearLayout
 * root. inflate builds the view tree, and bind looks up aviosDiscountView, discountCodeView and
 * discountTypeView in that order. bind returns a binding only when all three are present, and
 * otherwise throws with the first missing id.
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
import com.quanorex.common.payment.discounts.ui.views.AviosDiscountView;
import com.quanorex.common.payment.discounts.ui.views.DiscountCodeView;
import com.quanorex.core.ui.fields.SegmentedRadioField;

public final class ActivityDiscountsBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AviosDiscountView aviosDiscountView;

  @NonNull
  public final DiscountCodeView discountCodeView;

  @NonNull
  public final SegmentedRadioField discountTypeView;

  /**
   * This is reached only from bind once every lookup has succeeded, so none of the arguments is
   * null.
   */
  private ActivityDiscountsBinding(@NonNull LinearLayout rootView,
      @NonNull AviosDiscountView aviosDiscountView, @NonNull DiscountCodeView discountCodeView,
      @NonNull SegmentedRadioField discountTypeView) {
    this.rootView = rootView;
    this.aviosDiscountView = aviosDiscountView;
    this.discountCodeView = discountCodeView;
    this.discountTypeView = discountTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false. parent only supplies layout params,
    // and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_discounts, parent, false);
    // addView throws a NullPointerException if parent is null while this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failure in bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if discountCodeView is absent, id equals R.id.discountCodeView at the break,
    // discountTypeView is never searched, and that name appears in the thrown message.
    missingId: {
      id = R.id.aviosDiscountView;
      AviosDiscountView aviosDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (aviosDiscountView == null) {
        break missingId;
      }

      id = R.id.discountCodeView;
      DiscountCodeView discountCodeView = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeView == null) {
        break missingId;
      }

      id = R.id.discountTypeView;
      SegmentedRadioField discountTypeView = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException even when all
      // three children exist.
      return new ActivityDiscountsBinding((LinearLayout) rootView, aviosDiscountView,
          discountCodeView, discountTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
