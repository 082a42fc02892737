/*
 * Declares the hook Dagger calls to fill a BondMergeActivity's fields.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui;

public interface BondMergeActivity_GeneratedInjector {
  void injectBondMergeActivity(BondMergeActivity bondMergeActivity);
}
