/*
 * Contract that the help presenter uses to push tutorial steps to its screen.
 */
package com.quanorex.user.plains_bonds.help_bonds

import com.quanorex.core.ui.base.BaseViewController

interface HelpBondsViewController : BaseViewController {
    fun update(viewModel: List<HelpBondsStepViewModel>)
}
