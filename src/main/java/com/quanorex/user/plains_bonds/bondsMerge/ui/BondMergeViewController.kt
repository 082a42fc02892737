/*
 * View contract for the merge summary screen: rendering the merge details and moving on to
 * confirmation.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondMergeInfoViewModel

interface BondMergeViewController: BaseViewController {
    fun update(model: BondMergeInfoViewModel)
    fun navigateToMergeConfirm()
}
