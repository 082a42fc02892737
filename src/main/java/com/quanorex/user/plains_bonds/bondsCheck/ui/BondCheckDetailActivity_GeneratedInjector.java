/*
 * Lets a component inject the dependencies of a BondCheckDetailActivity instance.
 */
package com.quanorex.user.plains_bonds.bondsCheck.ui;

public interface BondCheckDetailActivity_GeneratedInjector {
  void injectBondCheckDetailActivity(BondCheckDetailActivity myfeatureBondCheckDetailActivity);
}
