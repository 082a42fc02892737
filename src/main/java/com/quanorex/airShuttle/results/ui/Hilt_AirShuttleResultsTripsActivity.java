/*
 * Base class that fills AirShuttleResultsTripsActivity's fields once a context is available. The
 * constructor registers a listener whose callback runs inject. inject casts this to the component
 * holder, fetches its component and asks it to inject the concrete activity.
 */
package com.quanorex.airShuttle.results.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AirShuttleResultsTripsActivity extends AirShuttleBaseActivity {
  private boolean injected = false;

  Hilt_AirShuttleResultsTripsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns every inject call after the first into a no-op, so fields are injected at
    // most once.
    if (!injected) {
      injected = true;
      ((AirShuttleResultsTripsActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectAirShuttleResultsTripsActivity(UnsafeCasts.<AirShuttleResultsTripsActivity>unsafeCast(this));
    }
  }
}
