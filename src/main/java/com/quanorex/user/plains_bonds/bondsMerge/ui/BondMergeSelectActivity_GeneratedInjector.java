/*
 * Declares the hook Dagger calls to fill a BondMergeSelectActivity's fields.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui;

public interface BondMergeSelectActivity_GeneratedInjector {
  void injectBondMergeSelectActivity(BondMergeSelectActivity bondMergeSelectActivity);
}
