/*
 * Binds the view_total_price2 layout to typed fields for its four required children. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks each child up by
 * ID and stores them, with the root, in a new instance whose fields never change. Code that
 * already holds an inflated root can call bind directly. Both paths throw NullPointerException
 * naming the first required ID that cannot be found.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewTotalPrice2Binding implements ViewBinding {
  /**
   * Returned by getRoot and never null once constructed; bind casts the view it is given to
   * LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView aviosAmountView;

  @NonNull
  public final CustomTextView perPassengerText;

  @NonNull
  public final ImageView totalBreakdownIconView;

  @NonNull
  public final CustomTextView totalPriceTextView;

  /**
   * Private so instances come only from bind, which checks every argument for null first.
   */
  private ViewTotalPrice2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView aviosAmountView, @NonNull CustomTextView perPassengerText,
      @NonNull ImageView totalBreakdownIconView, @NonNull CustomTextView totalPriceTextView) {
    this.rootView = rootView;
    this.aviosAmountView = aviosAmountView;
    this.perPassengerText = perPassengerText;
    this.totalBreakdownIconView = totalBreakdownIconView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTotalPrice2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalPrice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so parent is used only to build layout params
    // and attaching is done by the addView call below; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.view_total_price2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalPrice2Binding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was missing;
    // lookups run in field order and stop at the first miss.
    int id;
    missingId: {
      id = R.id.aviosAmountView;
      CustomTextView aviosAmountView = ViewBindings.findChildViewById(rootView, id);
      if (aviosAmountView == null) {
        break missingId;
      }

      id = R.id.perPassengerText;
      CustomTextView perPassengerText = ViewBindings.findChildViewById(rootView, id);
      if (perPassengerText == null) {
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

      return new ViewTotalPrice2Binding((LinearLayout) rootView, aviosAmountView, perPassengerText,
          totalBreakdownIconView, totalPriceTextView);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing
    // totalPriceTextView is reported by that name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
