/*
 * Declares one method that injects dependencies into a PreferredAirportActivity.
 */
package com.quanorex.user.preferred_airport.ui;

public interface PreferredAirportActivity_GeneratedInjector {
  void injectPreferredAirportActivity(PreferredAirportActivity activity);
}
