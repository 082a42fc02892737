/*
 * Declares a single entry point that injects dependencies into a BondsActivity.
 */
package com.quanorex.user.plains_bonds.ui;

public interface BondsActivity_GeneratedInjector {
  void injectBondsActivity(BondsActivity bondsActivity);
}
