/*
 * Declares the hook through which the passengers screen receives its dependencies.
 */
package com.quanorex.booking.passengers.ui;

public interface PassengersInfoActivity_GeneratedInjector {
  void injectPassengersInfoActivity(PassengersInfoActivity passengersInfoActivity);
}
