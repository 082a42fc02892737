/*
 * Carries one tutorial page: a drawable resource id, a title and the body text.
 */
package com.quanorex.user.plains_bonds.help_bonds

class HelpBondsStepViewModel(val image: Int, val helpTitle: String, val helpText: String)
