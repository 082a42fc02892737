/*
 * Binds the view_total_price layout to typed fields for the same four children that
 * ViewTotalPrice2Binding holds, but reads them from a different layout resource. The two inflate
 * overloads share one path: inflate the layout, optionally add it to a parent, then hand the root
 * to bind. bind finds each required child by ID and builds an instance whose fields never change.
 * A missing child makes bind throw NullPointerException with that child's resource name.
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

public final class ViewTotalPriceBinding implements ViewBinding {
  /**
   * The layout's top-level view, also returned by getRoot; bind's cast means the layout root must
   * be a LinearLayout.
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

  private ViewTotalPriceBinding(@NonNull LinearLayout rootView,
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
  public static ViewTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and false, so the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // params on the root without attaching it twice; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.view_total_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTotalPriceBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below can report exactly which ID was not
    // found.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path, skipping
    // the constructor call.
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

      return new ViewTotalPriceBinding((LinearLayout) rootView, aviosAmountView, perPassengerText,
          totalBreakdownIconView, totalPriceTextView);
    }
    // The resource name is in package:id/entry form; for example, if perPassengerText is absent,
    // aviosAmountView was already found and id still holds R.id.perPassengerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
