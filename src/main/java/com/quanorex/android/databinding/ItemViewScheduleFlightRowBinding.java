/*
 * Binds the flight-row layout for a schedule list. inflate builds the view tree from the layout
 * resource and hands the root to bind, which looks up each required child by id and stores it in a
 * public final field of one immutable holder. The root is a LinearLayout that also serves as the
 * row container, so getRoot and that container field return the same object. bind can also be
 * called directly on a view inflated elsewhere, as long as its tree holds every required id. A
 * missing child makes bind throw before any holder exists, so every field of a returned holder is
 * non-null.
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

public final class ItemViewScheduleFlightRowBinding implements ViewBinding {
  /**
   * Same instance as itemViewScheduleFlightRowContainer, since both come from the one cast of the
   * root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemViewScheduleFlightRowContainer;

  @NonNull
  public final LinearLayout itemViewScheduleFlightRowContainerFlightNumber;

  @NonNull
  public final ImageView itemViewScheduleFlightRowImageCompany;

  @NonNull
  public final CustomTextView itemViewScheduleFlightRowLabelAirport;

  @NonNull
  public final CustomTextView itemViewScheduleFlightRowLabelFlightNumber;

  @NonNull
  public final CustomTextView itemViewScheduleFlightRowLabelStatus;

  @NonNull
  public final CustomTextView itemViewScheduleFlightRowLabelTime;

  private ItemViewScheduleFlightRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemViewScheduleFlightRowContainer,
      @NonNull LinearLayout itemViewScheduleFlightRowContainerFlightNumber,
      @NonNull ImageView itemViewScheduleFlightRowImageCompany,
      @NonNull CustomTextView itemViewScheduleFlightRowLabelAirport,
      @NonNull CustomTextView itemViewScheduleFlightRowLabelFlightNumber,
      @NonNull CustomTextView itemViewScheduleFlightRowLabelStatus,
      @NonNull CustomTextView itemViewScheduleFlightRowLabelTime) {
    this.rootView = rootView;
    this.itemViewScheduleFlightRowContainer = itemViewScheduleFlightRowContainer;
    this.itemViewScheduleFlightRowContainerFlightNumber = itemViewScheduleFlightRowContainerFlightNumber;
    this.itemViewScheduleFlightRowImageCompany = itemViewScheduleFlightRowImageCompany;
    this.itemViewScheduleFlightRowLabelAirport = itemViewScheduleFlightRowLabelAirport;
    this.itemViewScheduleFlightRowLabelFlightNumber = itemViewScheduleFlightRowLabelFlightNumber;
    this.itemViewScheduleFlightRowLabelStatus = itemViewScheduleFlightRowLabelStatus;
    this.itemViewScheduleFlightRowLabelTime = itemViewScheduleFlightRowLabelTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewScheduleFlightRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached, so callers must add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewScheduleFlightRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the row itself and not the
    // parent, and bind receives the row. The parent, if given, only supplies layout params.
    // Attaching happens on the next lines, and it needs a non-null parent when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_view_schedule_flight_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewScheduleFlightRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and the
    // block can only end normally through its return.
    missingId: {
      // The root is cast, not looked up by id, so a view that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout itemViewScheduleFlightRowContainer = (LinearLayout) rootView;

      id = R.id.itemViewScheduleFlightRowContainerFlightNumber;
      // Lookups run in a fixed order and stop at the first miss. For example, if the status label
      // is absent, the time label is never searched and id still holds the status label's id.
      LinearLayout itemViewScheduleFlightRowContainerFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemViewScheduleFlightRowContainerFlightNumber == null) {
        break missingId;
      }

      id = R.id.itemViewScheduleFlightRowImageCompany;
      ImageView itemViewScheduleFlightRowImageCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemViewScheduleFlightRowImageCompany == null) {
        break missingId;
      }

      id = R.id.itemViewScheduleFlightRowLabelAirport;
      CustomTextView itemViewScheduleFlightRowLabelAirport = ViewBindings.findChildViewById(rootView, id);
      if (itemViewScheduleFlightRowLabelAirport == null) {
        break missingId;
      }

      id = R.id.itemViewScheduleFlightRowLabelFlightNumber;
      CustomTextView itemViewScheduleFlightRowLabelFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemViewScheduleFlightRowLabelFlightNumber == null) {
        break missingId;
      }

      id = R.id.itemViewScheduleFlightRowLabelStatus;
      CustomTextView itemViewScheduleFlightRowLabelStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemViewScheduleFlightRowLabelStatus == null) {
        break missingId;
      }

      id = R.id.itemViewScheduleFlightRowLabelTime;
      CustomTextView itemViewScheduleFlightRowLabelTime = ViewBindings.findChildViewById(rootView, id);
      if (itemViewScheduleFlightRowLabelTime == null) {
        break missingId;
      }

      return new ItemViewScheduleFlightRowBinding((LinearLayout) rootView,
          itemViewScheduleFlightRowContainer, itemViewScheduleFlightRowContainerFlightNumber,
          itemViewScheduleFlightRowImageCompany, itemViewScheduleFlightRowLabelAirport,
          itemViewScheduleFlightRowLabelFlightNumber, itemViewScheduleFlightRowLabelStatus,
          itemViewScheduleFlightRowLabelTime);
    }
    // Reached only through a break, so id is the view that was not found, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
