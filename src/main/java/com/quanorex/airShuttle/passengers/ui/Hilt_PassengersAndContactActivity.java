/*
 * Base class for PassengersAndContactActivity that runs Hilt field injection when the activity's
 * context first becomes available. It does this by casting itself to the component holder and
 * handing itself to the injector interface, and the flag keeps the injection to a single run.
 */
package com.quanorex.airShuttle.passengers.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanorex.airShuttle.common.ui.AirShuttleBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PassengersAndContactActivity extends AirShuttleBaseActivity {
  /**
   * Guards inject(), so a second call from the listener or a subclass leaves the fields as they
   * are.
   */
  private boolean injected = false;

  Hilt_PassengersAndContactActivity() {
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
    if (!injected) {
      injected = true;
      ((PassengersAndContactActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPassengersAndContactActivity(UnsafeCasts.<PassengersAndContactActivity>unsafeCast(this));
    }
  }
}
