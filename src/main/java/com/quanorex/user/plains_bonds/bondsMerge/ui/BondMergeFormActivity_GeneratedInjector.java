/*
 * Declares the hook Dagger calls to fill a BondMergeFormActivity's fields.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui;

public interface BondMergeFormActivity_GeneratedInjector {
  void injectBondMergeFormActivity(BondMergeFormActivity bondMergeFormActivity);
}
