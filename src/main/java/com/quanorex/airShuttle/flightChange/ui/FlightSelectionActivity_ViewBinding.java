/*
 * Looks up seven views of a flight-selection screen and stores them in the activity's fields: two
 * tab bars, a pager, two containers and two info views. It nulls them again on unbind. The base
 * binding runs before these lookups, and its unbind runs after these fields are cleared. A second
 * unbind throws.
 */
package com.quanorex.airShuttle.flightChange.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanorex.android.R;
import com.quanorex.common.views.SegmentInfoItemView;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;
import com.quanorex.core.ui.views.CustomTextView;

public class FlightSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FlightSelectionActivity target;

  public FlightSelectionActivity_ViewBinding(FlightSelectionActivity target) {
    // The root is the activity's decor view, so the layout must already be in the window, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public FlightSelectionActivity_ViewBinding(FlightSelectionActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if no view has the id or the view is not of the given class. Here the
    // field segmentInfoItemView is filled from the id segmentInfoView, and the error message uses
    // the field name.
    target.segmentInfoItemView = Utils.findRequiredViewAsType(source, R.id.segmentInfoView, "field 'segmentInfoItemView'", SegmentInfoItemView.class);
    target.futureFlights = Utils.findRequiredViewAsType(source, R.id.futureFlights, "field 'futureFlights'", CustomTextView.class);
    target.flyNowDaySelection = Utils.findRequiredViewAsType(source, R.id.flyNowDaySelection, "field 'flyNowDaySelection'", TabLayout.class);
    target.timeOfDaySelectionView = Utils.findRequiredViewAsType(source, R.id.timeOfDaySelectionView, "field 'timeOfDaySelectionView'", TabLayout.class);
    target.flightsViewPager = Utils.findRequiredViewAsType(source, R.id.flightsViewPager, "field 'flightsViewPager'", ViewPager.class);
    target.flyNowContainer = Utils.findRequiredViewAsType(source, R.id.flyNowContainer, "field 'flyNowContainer'", LinearLayout.class);
    target.changeFlightContainer = Utils.findRequiredViewAsType(source, R.id.changeFlightContainer, "field 'changeFlightContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlightSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentInfoItemView = null;
    target.futureFlights = null;
    target.flyNowDaySelection = null;
    target.timeOfDaySelectionView = null;
    target.flightsViewPager = null;
    target.flyNowContainer = null;
    target.changeFlightContainer = null;

    super.unbind();
  }
}
