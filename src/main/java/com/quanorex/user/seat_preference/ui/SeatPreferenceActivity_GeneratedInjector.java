/*
 * Declares the method through which the dependency graph fills the fields of a
 * SeatPreferenceActivity.
 */
package com.quanorex.user.seat_preference.ui;

public interface SeatPreferenceActivity_GeneratedInjector {
  void injectSeatPreferenceActivity(SeatPreferenceActivity seatPreferenceActivity);
}
