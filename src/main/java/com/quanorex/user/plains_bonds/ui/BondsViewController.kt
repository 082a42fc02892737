/*
 * Contract BondsActivity implements: it renders a BondsViewModel, opens a bond's details and opens
 * bond help.
 */
package com.quanorex.user.plains_bonds.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.bonds.domain.Bond
import com.quanorex.user.plains_bonds.logic.viewmodel.BondsViewModel

interface BondsViewController : BaseViewController {
    fun update(viewModel: BondsViewModel)
    fun onBondClicked(bond: Bond)
    fun onBondHelp()
}
