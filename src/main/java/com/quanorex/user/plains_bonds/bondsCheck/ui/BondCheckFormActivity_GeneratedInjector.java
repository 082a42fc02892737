/*
 * Lets a component inject the dependencies of a BondCheckFormActivity instance.
 */
package com.quanorex.user.plains_bonds.bondsCheck.ui;

public interface BondCheckFormActivity_GeneratedInjector {
  void injectBondCheckFormActivity(BondCheckFormActivity myfeatureBondCheckFormActivity);
}
