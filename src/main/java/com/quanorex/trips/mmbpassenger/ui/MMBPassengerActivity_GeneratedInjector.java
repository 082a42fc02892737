/*
 * Declares the entry point Dagger uses to inject an MMBPassengerActivity.
 */
package com.quanorex.trips.mmbpassenger.ui;

public interface MMBPassengerActivity_GeneratedInjector {
  void injectMMBPassengerActivity(MMBPassengerActivity mmbPassengerActivity);
}
