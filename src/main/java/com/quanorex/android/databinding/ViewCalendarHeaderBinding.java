/*
 * Binds the two children of the view_calendar_header layout, a days-of-week LinearLayout and a
 * selected-dates text view, under a LinearLayout root. inflate creates the tree, and bind looks
 * each child up by id. bind fails with a NullPointerException that names the first child absent.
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

public final class ViewCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDaysOfWeek;

  @NonNull
  public final CustomTextView selectedDatesText;

  private ViewCalendarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDaysOfWeek, @NonNull CustomTextView selectedDatesText) {
    this.rootView = rootView;
    this.layoutDaysOfWeek = layoutDaysOfWeek;
    this.selectedDatesText = selectedDatesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate returns the header root; addView then attaches it, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If layoutDaysOfWeek is missing, the break comes first and selectedDatesText is never looked
    // up, so the report names layoutDaysOfWeek only.
    missingId: {
      id = R.id.layoutDaysOfWeek;
      LinearLayout layoutDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.selectedDatesText;
      CustomTextView selectedDatesText = ViewBindings.findChildViewById(rootView, id);
      if (selectedDatesText == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a LinearLayout.
      return new ViewCalendarHeaderBinding((LinearLayout) rootView, layoutDaysOfWeek,
          selectedDatesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
