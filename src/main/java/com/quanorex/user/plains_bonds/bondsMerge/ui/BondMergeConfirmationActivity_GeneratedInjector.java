/*
 * Declares the hook Dagger calls to fill a BondMergeConfirmationActivity's fields.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui;

public interface BondMergeConfirmationActivity_GeneratedInjector {
  void injectBondMergeConfirmationActivity(BondMergeConfirmationActivity bondMergeConfirmationActivity);
}
