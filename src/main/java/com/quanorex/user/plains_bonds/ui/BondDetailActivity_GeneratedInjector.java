/*
 * Declares a single entry point that injects dependencies into a BondDetailActivity.
 */
package com.quanorex.user.plains_bonds.ui;

public interface BondDetailActivity_GeneratedInjector {
  void injectBondDetailActivity(BondDetailActivity bondDetailActivity);
}
