/*
 * View contract through which the filter presenter pushes a new FilterViewModel to the screen.
 */
package com.quanorex.common.filter.ui

import com.quanorex.common.filter.logic.viewModels.FilterViewModel
import com.quanorex.core.ui.base.BaseViewController

interface FilterViewController: BaseViewController {
    fun update(viewModel: FilterViewModel)
}
