/*
 * Holds references to the date fields of the view_search_date layout: departure and return
 * containers with date and weekday labels, divider labels with their container, and a default text
 * label. The inflate overloads inflate the layout under an optional parent without attaching, add
 * it by hand when asked, and hand the root to bind. bind requires all ten children to be present,
 * checked in a fixed order, before it builds the binding. The root must be a RelativeLayout.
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
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewSearchDateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns the exact layout class without a cast by the
   * caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView dateDivider;

  @NonNull
  public final LinearLayout dateDividerContainer;

  @NonNull
  public final CustomTextView dateWeekDayDivider;

  @NonNull
  public final LinearLayout departureDateContainer;

  @NonNull
  public final CustomTextView departureDateTextView;

  @NonNull
  public final CustomTextView departureWeekDayTextView;

  @NonNull
  public final LinearLayout returnDateContainer;

  @NonNull
  public final CustomTextView returnDateTextView;

  @NonNull
  public final CustomTextView returnWeekDayTextView;

  @NonNull
  public final CustomTextView searchDateDefaultText;

  /**
   * Private, and reached only from bind after all ten lookups have returned views.
   */
  private ViewSearchDateBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView dateDivider,
      @NonNull LinearLayout dateDividerContainer, @NonNull CustomTextView dateWeekDayDivider,
      @NonNull LinearLayout departureDateContainer, @NonNull CustomTextView departureDateTextView,
      @NonNull CustomTextView departureWeekDayTextView, @NonNull LinearLayout returnDateContainer,
      @NonNull CustomTextView returnDateTextView, @NonNull CustomTextView returnWeekDayTextView,
      @NonNull CustomTextView searchDateDefaultText) {
    this.rootView = rootView;
    this.dateDivider = dateDivider;
    this.dateDividerContainer = dateDividerContainer;
    this.dateWeekDayDivider = dateWeekDayDivider;
    this.departureDateContainer = departureDateContainer;
    this.departureDateTextView = departureDateTextView;
    this.departureWeekDayTextView = departureWeekDayTextView;
    this.returnDateContainer = returnDateContainer;
    this.returnDateTextView = returnDateTextView;
    this.returnWeekDayTextView = returnWeekDayTextView;
    this.searchDateDefaultText = searchDateDefaultText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the return value is the layout root itself. When
    // attachToParent is true, addView attaches it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_search_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchDateBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named.
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing one in id. For
    // example, with the three divider views present but departureDateContainer absent, the message
    // names departureDateContainer, and the remaining six lookups never run.
    missingId: {
      id = R.id.dateDivider;
      CustomTextView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.dateDividerContainer;
      LinearLayout dateDividerContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateDividerContainer == null) {
        break missingId;
      }

      id = R.id.dateWeekDayDivider;
      CustomTextView dateWeekDayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateWeekDayDivider == null) {
        break missingId;
      }

      id = R.id.departureDateContainer;
      LinearLayout departureDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (departureDateContainer == null) {
        break missingId;
      }

      id = R.id.departureDateTextView;
      CustomTextView departureDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureDateTextView == null) {
        break missingId;
      }

      id = R.id.departureWeekDayTextView;
      CustomTextView departureWeekDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureWeekDayTextView == null) {
        break missingId;
      }

      id = R.id.returnDateContainer;
      LinearLayout returnDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnDateContainer == null) {
        break missingId;
      }

      id = R.id.returnDateTextView;
      CustomTextView returnDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnDateTextView == null) {
        break missingId;
      }

      id = R.id.returnWeekDayTextView;
      CustomTextView returnWeekDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnWeekDayTextView == null) {
        break missingId;
      }

      id = R.id.searchDateDefaultText;
      CustomTextView searchDateDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (searchDateDefaultText == null) {
        break missingId;
      }

      // All ten views were found. Casting the root to RelativeLayout throws ClassCastException if
      // the layout's root is some other type.
      return new ViewSearchDateBinding((RelativeLayout) rootView, dateDivider, dateDividerContainer,
          dateWeekDayDivider, departureDateContainer, departureDateTextView,
          departureWeekDayTextView, returnDateContainer, returnDateTextView, returnWeekDayTextView,
          searchDateDefaultText);
    }
    // getResourceName resolves the failing id to its text name, so the exception message points to
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
