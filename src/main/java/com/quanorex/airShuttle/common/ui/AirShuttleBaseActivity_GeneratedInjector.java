/*
 * Declares one method that injects dependencies into an AirShuttleBaseActivity.
 */
package com.quanorex.airShuttle.common.ui;

public interface AirShuttleBaseActivity_GeneratedInjector {
  void injectAirShuttleBaseActivity(AirShuttleBaseActivity airShuttleBaseActivity);
}
