/*
 * Contract the presenter drives: Id names each form field, and implementations render models, open
 * pickers and navigate to results.
 */
package com.quanorex.flightStatus.route.ui

import com.quanorex.core.ui.base.BaseFragmentViewController
import com.quanorex.flightStatus.route.logic.viewmodel.RouteViewModel

interface RouteViewController : BaseFragmentViewController {

    enum class Id {
        DEPARTURE, ARRIVAL, DATE, COMPANY
    }

    fun navigateToResults()

    fun update(model: RouteViewModel)

    fun showPicker(pickerId: Id)
}
