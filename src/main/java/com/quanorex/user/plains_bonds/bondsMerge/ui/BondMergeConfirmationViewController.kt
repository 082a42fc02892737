/*
 * View contract for the merge confirmation screen, fed with the target email and resulting bond
 * detail.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.plains_bonds.logic.viewmodel.BondDetailViewModel

interface BondMergeConfirmationViewController: BaseViewController {
    fun update(email: String, detailViewModel: BondDetailViewModel)
}
