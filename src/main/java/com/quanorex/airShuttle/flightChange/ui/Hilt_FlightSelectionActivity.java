/*
 * Injects a FlightSelectionActivity once its context becomes available. The constructor registers
 * a listener that calls inject(), and inject looks up the activity's component and passes the
 * activity to its FlightSelectionActivity_GeneratedInjector.
 */
package com.quanorex.airShuttle.flightChange.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FlightSelectionActivity extends AirShuttleBaseActivity {
  private boolean injected = false;

  Hilt_FlightSelectionActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes injection happen at most once, even if inject() is also called from
    // elsewhere.
    if (!injected) {
      injected = true;
      ((FlightSelectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFlightSelectionActivity(((FlightSelectionActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
