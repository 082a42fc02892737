package com.quanorex.checkin.ui.activities;

/**
 * This class provides the generated Dagger Hilt code to perform member injection of a
 * Hilt Android {@link Activity}; do not modify or import this class. See
 * {@link AndroidEntryPoint}.
 */
public interface PassengerFillDataMenuActivity_GeneratedInjector {
  /**
   * Performs member injection on the given menu activity instance.
   */
  void injectPassengerFillDataMenuActivity(PassengerFillDataMenuActivity arg0);
}
