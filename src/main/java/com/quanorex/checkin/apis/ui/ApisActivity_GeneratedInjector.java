/*
 * Hilt entry point installed in the activity component; its single method injects the fields of an
 * ApisActivity instance.
 */
package com.quanorex.checkin.apis.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApisActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ApisActivity_GeneratedInjector {
  void injectApisActivity(ApisActivity apisActivity);
}
