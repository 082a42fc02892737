/*
 * View contract for the merge form: rendering the email and code fields and moving on to the merge
 * summary.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.ui.viewModels.TextFieldViewModel

interface BondMergeFormViewController: BaseViewController {
    fun update(email: TextFieldViewModel, bondCodesViewModel: List<TextFieldViewModel>)
    fun navigateToMergeInfo()
}
