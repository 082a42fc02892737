/*
 * Contract the presenter uses to redraw the flexibility screen and open its price breakdown.
 */
package com.quanorex.common.ancillaries.flexibility.ui

import com.quanorex.common.ancillaries.flexibility.logic.FlexibilitySelectionViewModel
import com.quanorex.core.ui.base.BaseViewController

interface FlexibilityViewController : BaseViewController {
    fun update(viewModel: FlexibilitySelectionViewModel)
    fun showPrice(concept: String, price: String)
}
