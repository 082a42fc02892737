/*
 * Contract the dangerous-items presenter uses to push a new view model to its screen.
 */
package com.quanorex.common.dangerousItems.ui

import com.quanorex.common.dangerousItems.logic.viewModels.DangerousItemsViewModel
import com.quanorex.core.ui.base.BaseViewController

interface DangerousItemsController : BaseViewController {
    fun update(dangerousItemsViewModel: DangerousItemsViewModel)
}
