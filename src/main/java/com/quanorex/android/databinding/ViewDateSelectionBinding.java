/*
 * Binds the view_date_selection layout, a RelativeLayout holding a block view, a calendar header,
 * a CalendarPickerView and a confirm button. inflate builds the tree and passes it to bind. bind
 * resolves the four children by ID in a fixed order and fails on the first one absent. The result
 * is a holder whose public fields are all non-null and whose getRoot returns the RelativeLayout.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.booking.search.ui.views.CalendarHeaderView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.squareup.timessquare.CalendarPickerView;

public final class ViewDateSelectionBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot gives callers the concrete layout class without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blockView;

  @NonNull
  public final CalendarHeaderView calendarHeaderView;

  @NonNull
  public final CalendarPickerView calendarPickerView;

  @NonNull
  public final CustomTextButton confirmDateSelection;

  private ViewDateSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blockView, @NonNull CalendarHeaderView calendarHeaderView,
      @NonNull CalendarPickerView calendarPickerView,
      @NonNull CustomTextButton confirmDateSelection) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.calendarHeaderView = calendarHeaderView;
    this.calendarPickerView = calendarPickerView;
    this.confirmDateSelection = confirmDateSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent to generate layout params. The
    // optional add follows, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateSelectionBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, used for the error message.
    int id;
    // Lookups run in field order. If blockView and calendarHeaderView exist but calendarPickerView
    // does not, id is left at R.id.calendarPickerView and confirmDateSelection is never searched
    // for.
    missingId: {
      id = R.id.blockView;
      LinearLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.calendarHeaderView;
      CalendarHeaderView calendarHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeaderView == null) {
        break missingId;
      }

      id = R.id.calendarPickerView;
      CalendarPickerView calendarPickerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarPickerView == null) {
        break missingId;
      }

      id = R.id.confirmDateSelection;
      CustomTextButton confirmDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (confirmDateSelection == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout, even
      // when all four children were found.
      return new ViewDateSelectionBinding((RelativeLayout) rootView, blockView, calendarHeaderView,
          calendarPickerView, confirmDateSelection);
    }
    // getResourceName converts the numeric ID into its "package:type/entry" name, so the message
    // shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
