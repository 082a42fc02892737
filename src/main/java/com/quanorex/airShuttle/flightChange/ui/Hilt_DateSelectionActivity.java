/*
 * Injects a DateSelectionActivity once its context becomes available. The constructor registers a
 * listener that calls inject(), and inject looks up the activity's component and passes the
 * activity to its DateSelectionActivity_GeneratedInjector.
 */
package com.quanorex.airShuttle.flightChange.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DateSelectionActivity extends AirShuttleBaseActivity {
  private boolean injected = false;

  Hilt_DateSelectionActivity() {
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
      ((DateSelectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDateSelectionActivity(((DateSelectionActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
