/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects dependencies into an UpsellingActivity instance.
 */
package com.quanorex.booking.upselling.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpsellingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpsellingActivity_GeneratedInjector {
  void injectUpsellingActivity(UpsellingActivity upsellingActivity);
}
