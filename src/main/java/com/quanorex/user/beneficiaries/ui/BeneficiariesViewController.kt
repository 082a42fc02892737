/*
 * Lets the presenter draw the filtered list with its unfiltered count, clear the search, and open
 * the beneficiary form.
 */
package com.quanorex.user.beneficiaries.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.beneficiaries.logic.viewModels.NavigateToBeneficiaryViewModel

interface BeneficiariesViewController: BaseViewController {
    fun updateView(viewModel: List<NavigateToBeneficiaryViewModel>, sizeOriginal: Int)
    fun clearQuery()
    fun navigateToBeneficiaryDetail(newBeneficiary: Boolean)
}
