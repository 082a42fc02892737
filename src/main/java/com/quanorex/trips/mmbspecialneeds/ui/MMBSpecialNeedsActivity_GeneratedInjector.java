/*
 * Declares the entry point Dagger uses to inject an MMBSpecialNeedsActivity.
 */
package com.quanorex.trips.mmbspecialneeds.ui;

public interface MMBSpecialNeedsActivity_GeneratedInjector {
  void injectMMBSpecialNeedsActivity(MMBSpecialNeedsActivity mmbSpecialNeedsActivity);
}
