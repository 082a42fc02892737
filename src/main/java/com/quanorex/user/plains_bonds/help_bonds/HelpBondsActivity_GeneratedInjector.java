/*
 * Declares the hook through which a component injects a HelpBondsActivity.
 */
package com.quanorex.user.plains_bonds.help_bonds;

public interface HelpBondsActivity_GeneratedInjector {
  void injectHelpBondsActivity(HelpBondsActivity applicationActivity);
}
