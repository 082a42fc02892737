/*
 * Binds a results screen's segment list and passenger-info button into the activity after the base
 * binding has run, and clears both before the base unbind. A missing or mistyped view throws
 * during construction.
 */
package com.quanorex.airShuttle.results.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public class AirShuttleResultsTripsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AirShuttleResultsTripsActivity target;

  public AirShuttleResultsTripsActivity_ViewBinding(AirShuttleResultsTripsActivity target) {
    // The decor view spans the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AirShuttleResultsTripsActivity_ViewBinding(AirShuttleResultsTripsActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.segmentCollectionView = Utils.findRequiredViewAsType(source, R.id.AS_results_trips_segments_collection, "field 'segmentCollectionView'", SimpleCollectionView.class);
    // The button is bound as a LinearLayout, so the view with this id must be that class or a
    // subclass.
    target.passengerInfoButton = Utils.findRequiredViewAsType(source, R.id.passengerInfoButton, "field 'passengerInfoButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AirShuttleResultsTripsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentCollectionView = null;
    target.passengerInfoButton = null;

    super.unbind();
  }
}
