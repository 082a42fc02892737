/*
 * Defines what a price breakdown screen must provide: its hosting activity, and a way to redraw
 * itself from a PriceBreakdownViewModel.
 */
package com.quanorex.common.priceBreakdown.ui

import com.quanorex.common.priceBreakdown.logic.viewModels.PriceBreakdownViewModel
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.BaseViewController

interface PriceBreakdownViewController : BaseViewController {

    fun getActivity(): BaseActivity

    fun update(viewModel: PriceBreakdownViewModel)

}
