/*
 * Component method through which a SeatMapActivity gets its injected fields filled.
 */
package com.quanorex.airShuttle.seatMap.ui;

public interface SeatMapActivity_GeneratedInjector {
  void injectSeatMapActivity(SeatMapActivity seatMapActivity);
}
