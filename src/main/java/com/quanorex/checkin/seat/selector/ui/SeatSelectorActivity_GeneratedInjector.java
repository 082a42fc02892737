/*
 * Entry point through which a SeatSelectorActivity receives its injected fields.
 */
package com.quanorex.checkin.seat.selector.ui;

public interface SeatSelectorActivity_GeneratedInjector {
  void injectSeatSelectorActivity(SeatSelectorActivity seatSelectorActivity);
}
