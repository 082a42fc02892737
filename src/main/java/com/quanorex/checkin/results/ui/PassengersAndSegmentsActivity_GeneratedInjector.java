/*
 * Entry point Hilt installs in the activity component, so that component can inject the fields of
 * a PassengersAndSegmentsActivity.
 */
package com.quanorex.checkin.results.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PassengersAndSegmentsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PassengersAndSegmentsActivity_GeneratedInjector {
  /**
   * Takes an activity Android already created and sets only its injected fields.
   */
  void injectPassengersAndSegmentsActivity(PassengersAndSegmentsActivity passengersAndSegmentsActivity);
}
