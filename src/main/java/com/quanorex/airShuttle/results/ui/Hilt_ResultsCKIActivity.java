/*
 * Base class for ResultsCKIActivity that injects its fields when a context becomes available. The
 * constructor registers a listener that calls inject. inject treats this as a component holder,
 * takes its component and asks it to inject the concrete activity.
 */
package com.quanorex.airShuttle.results.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ResultsCKIActivity extends AirShuttleBaseActivity {
  private boolean injected = false;

  Hilt_ResultsCKIActivity() {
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
    // Setting the flag first means any later inject call does nothing.
    if (!injected) {
      injected = true;
      ((ResultsCKIActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectResultsCKIActivity(UnsafeCasts.<ResultsCKIActivity>unsafeCast(this));
    }
  }
}
