/*
 * View contract for the bond selection screen: showing checkable bonds and moving on to the merge
 * summary.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondForCheckViewModel

interface BondMergeSelectViewController: BaseViewController {
    fun update(bondViewModel: List<BondForCheckViewModel>)
    fun navigateToMergeInfo()
}
