/*
 * Connects the summary activity's seven view fields to views in its layout and later releases
 * them. Construction looks each view up by id under a root view and casts it to the field's type.
 * unbind clears the fields and may be called only once per binding.
 */
package com.quanorex.booking.summary.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.booking.availability.ui.views.FlightInfoHeaderView;
import com.quanorex.booking.summary.ui.views.FareSummaryView;
import com.quanorex.booking.summary.ui.views.SliceSummaryView;

public class BookingSummaryActivity_ViewBinding implements Unbinder {
  private BookingSummaryActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public BookingSummaryActivity_ViewBinding(BookingSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingSummaryActivity_ViewBinding(BookingSummaryActivity target, View source) {
    this.target = target;

    // Required lookups throw an exception when the id is missing or the view has another type,
    // rather than leaving a null field.
    target.outboundSliceSummaryView = Utils.findRequiredViewAsType(source, R.id.outboundSliceSummaryView, "field 'outboundSliceSummaryView'", SliceSummaryView.class);
    target.outboundContainer = Utils.findRequiredViewAsType(source, R.id.outboundContainer, "field 'outboundContainer'", LinearLayout.class);
    target.returnSliceSummaryView = Utils.findRequiredViewAsType(source, R.id.returnSliceSummaryView, "field 'returnSliceSummaryView'", SliceSummaryView.class);
    target.returnContainer = Utils.findRequiredViewAsType(source, R.id.returnContainer, "field 'returnContainer'", LinearLayout.class);
    target.returnFareSummaryView = Utils.findRequiredViewAsType(source, R.id.returnFareSummaryView, "field 'returnFareSummaryView'", FareSummaryView.class);
    target.flightInfoHeaderView = Utils.findRequiredViewAsType(source, R.id.flightInfoHeaderView, "field 'flightInfoHeaderView'", FlightInfoHeaderView.class);
    target.outboundFareSummaryView = Utils.findRequiredViewAsType(source, R.id.outboundFareSummaryView, "field 'outboundFareSummaryView'", FareSummaryView.class);
  }

  @Override
  public void unbind() {
    BookingSummaryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.outboundSliceSummaryView = null;
    target.outboundContainer = null;
    target.returnSliceSummaryView = null;
    target.returnContainer = null;
    target.returnFareSummaryView = null;
    target.flightInfoHeaderView = null;
    target.outboundFareSummaryView = null;
  }
}
