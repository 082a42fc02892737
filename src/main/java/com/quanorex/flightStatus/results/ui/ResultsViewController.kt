/*
 * Contract the results presenter uses to drive the screen: render a new view model, or move on to
 * flight detail.
 */
package com.quanorex.flightStatus.results.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.flightStatus.results.logic.viewmodel.ResultsViewModel

interface ResultsViewController : BaseViewController {
    fun update(model: ResultsViewModel)
    fun navigateToFlightDetail()
}
