/*
 * The bonds screen model: the list items plus the email to display.
 */
package com.quanorex.user.plains_bonds.logic.viewmodel

import com.quanorex.user.plains_bonds.ui.views.BondListItemViewModel

data class BondsViewModel(

        val bonds: List<BondListItemViewModel>,
        val email: String

)
