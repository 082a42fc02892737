/*
 * Declares a single entry point that injects dependencies into a PlainsBondsActivity.
 */
package com.quanorex.user.plains_bonds.ui;

public interface PlainsBondsActivity_GeneratedInjector {
  void injectPlainsBondsActivity(PlainsBondsActivity plainsBondsActivity);
}
