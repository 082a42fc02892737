/*
 * Makes the segment detail activity inject itself once its context is available. The constructor
 * registers a listener whose callback calls inject, and inject casts the activity to a component
 * holder, takes its component and asks that component to inject the activity. The injected flag
 * turns every call after the first into a no-op.
 */
package com.quanorex.airShuttle.detail.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AirShuttleSegmentDetailActivity extends AirShuttleBaseActivity {
  Hilt_AirShuttleSegmentDetailActivity() {
    super();
    _initHiltInternal();
  }

  private boolean injected = false;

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
    if (!injected) {
      injected = true;
      ((AirShuttleSegmentDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAirShuttleSegmentDetailActivity((AirShuttleSegmentDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
