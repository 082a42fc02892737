/*
 * Declares the single method that injects dependencies into AirShuttleSegmentDetailActivity.
 */
package com.quanorex.airShuttle.detail.ui;

public interface AirShuttleSegmentDetailActivity_GeneratedInjector {
  void injectAirShuttleSegmentDetailActivity(AirShuttleSegmentDetailActivity airShuttleSegmentDetailActivity) ;
}
