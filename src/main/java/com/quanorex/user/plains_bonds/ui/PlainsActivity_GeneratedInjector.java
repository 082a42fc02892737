/*
 * Declares a single entry point that injects dependencies into a PlainsActivity.
 */
package com.quanorex.user.plains_bonds.ui;

public interface PlainsActivity_GeneratedInjector {
  void injectPlainsActivity(PlainsActivity plainsActivity);
}
