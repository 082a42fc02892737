/*
 * Keeps direct references to the views of the item_view_calendar layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up seven children by id in a fixed order, then gives them and the root, cast to
 * FrameLayout, to the private constructor. A binding is only created when every child is found;
 * otherwise bind throws, naming the first missing id.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ItemViewCalendarBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and exposed through getRoot so callers add or return
   * the whole tree rather than a child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View borderBottom;

  @NonNull
  public final View borderTop;

  @NonNull
  public final CustomTextView checkPriceLabel;

  @NonNull
  public final CustomTextView dayAndMonthView;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final CustomTextView priceView;

  @NonNull
  public final CustomTextView weekDayView;

  private ItemViewCalendarBinding(@NonNull FrameLayout rootView, @NonNull View borderBottom,
      @NonNull View borderTop, @NonNull CustomTextView checkPriceLabel,
      @NonNull CustomTextView dayAndMonthView, @NonNull LinearLayout innerContainer,
      @NonNull CustomTextView priceView, @NonNull CustomTextView weekDayView) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.borderTop = borderTop;
    this.checkPriceLabel = checkPriceLabel;
    this.dayAndMonthView = dayAndMonthView;
    this.innerContainer = innerContainer;
    this.priceView = priceView;
    this.weekDayView = weekDayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is what
    // bind needs, while parent still supplies layout params. attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the id of the view
    // that was not found.
    missingId: {
      id = R.id.borderBottom;
      View borderBottom = ViewBindings.findChildViewById(rootView, id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.borderTop;
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.checkPriceLabel;
      CustomTextView checkPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceLabel == null) {
        break missingId;
      }

      id = R.id.dayAndMonthView;
      CustomTextView dayAndMonthView = ViewBindings.findChildViewById(rootView, id);
      if (dayAndMonthView == null) {
        break missingId;
      }

      id = R.id.innerContainer;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.priceView;
      CustomTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.weekDayView;
      CustomTextView weekDayView = ViewBindings.findChildViewById(rootView, id);
      if (weekDayView == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a FrameLayout fails
      // here with ClassCastException.
      return new ItemViewCalendarBinding((FrameLayout) rootView, borderBottom, borderTop,
          checkPriceLabel, dayAndMonthView, innerContainer, priceView, weekDayView);
    }
    // Example: if borderTop is absent, id is R.id.borderTop and the message ends with its full
    // resource name; when several views are missing only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
