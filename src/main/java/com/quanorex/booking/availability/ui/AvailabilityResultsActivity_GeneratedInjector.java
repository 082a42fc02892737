/*
 * Declares one entry point that injects dependencies into an AvailabilityResultsActivity.
 */
package com.quanorex.booking.availability.ui;

public interface AvailabilityResultsActivity_GeneratedInjector {
  void injectAvailabilityResultsActivity(AvailabilityResultsActivity availabilityResultsActivity);
}
