/*
 * The presenter pushes a view model to the special-needs screen through update, and CHECKBOX_ID
 * tags which control the user changed.
 */
package com.quanorex.trips.mmbspecialneeds.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.mmbspecialneeds.logic.viewmodel.MMBSpecialNeedsViewModel

interface MMBSpecialNeedsViewController : BaseViewController {

    enum class CHECKBOX_ID {
        BLIND, DEAF, DOG, WEEL_CHAIR_R, WEEL_CHAIR_S, WEEL_CHAIR_C, CHAIR_LIST, DPNA
    }

    fun update(viewModel: MMBSpecialNeedsViewModel)

}
