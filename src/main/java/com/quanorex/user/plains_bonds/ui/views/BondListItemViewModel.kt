/*
 * Pairs a bond with the title shown for it in a list row.
 */
package com.quanorex.user.plains_bonds.ui.views

import com.quanorex.user.bonds.domain.Bond

class BondListItemViewModel(val bond: Bond, val title: String)
