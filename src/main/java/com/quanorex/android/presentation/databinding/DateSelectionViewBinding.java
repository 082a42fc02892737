/*
 * Binds the date_selection_view layout: a RelativeLayout root, two LinearLayouts and a
 * CalendarPickerView from the times-square library, exposed as public final fields. inflate
 * inflates without attaching, attaches to the parent on request, and passes the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all three are found;
 * otherwise it fails with the missing view's resource name.
 */
package com.quanorex.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.presentation.R;
import com.squareup.timessquare.CalendarPickerView;

public final class DateSelectionViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Set once in bind; none of the three view fields can be null after construction.
   */
  public final LinearLayout blockView;

  public final CalendarPickerView calendarPickerView;

  public final LinearLayout layoutDaysOfWeek;

  private DateSelectionViewBinding(RelativeLayout rootView,
      LinearLayout blockView, CalendarPickerView calendarPickerView,
      LinearLayout layoutDaysOfWeek) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.calendarPickerView = calendarPickerView;
    this.layoutDaysOfWeek = layoutDaysOfWeek;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DateSelectionViewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static DateSelectionViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; when attachToParent is
    // true and parent is null, the addView below throws.
    View root = inflater.inflate(R.layout.date_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DateSelectionViewBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id,
    // which skips the return. Reaching the code after the block therefore always means a view is
    // missing. For example, if blockView is found but calendarPickerView is not, id equals
    // R.id.calendarPickerView and the exception names that resource.
    missingId: {
      id = R.id.blockView;
      // findChildViewById returns null when no matching view exists under rootView, which is what
      // triggers the break.
      LinearLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.calendarPickerView;
      CalendarPickerView calendarPickerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarPickerView == null) {
        break missingId;
      }

      id = R.id.layoutDaysOfWeek;
      LinearLayout layoutDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaysOfWeek == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DateSelectionViewBinding((RelativeLayout) rootView, blockView, calendarPickerView,
          layoutDaysOfWeek);
    }
    // Converts the numeric id into its full resource name so the exception message identifies
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
