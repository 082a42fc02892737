/*
 * Contract for the main insurance screen: render its model, mark the chosen offer and navigate
 * onward; Id names its country and consent inputs.
 */
package com.quanorex.common.ancillaries.insurance.ui

import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModel
import com.quanorex.core.ui.base.BaseViewController

interface InsuranceViewController : BaseViewController {

    fun update(model: InsuranceViewModel)
    fun updateSelection(offerId: String)
    fun navigateToHolderInformation()
    fun navigateToPriceBreakdown()

    enum class Id {
        COUNTRY,
        CONSENT
    }
}
