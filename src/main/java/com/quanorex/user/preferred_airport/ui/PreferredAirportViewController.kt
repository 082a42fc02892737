/*
 * View-side contract that the preferred-airport presenter drives.
 */
package com.quanorex.user.preferred_airport.ui

import com.quanorex.core.models.PickerForAirportSelectableBase
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.preferred_airport.logic.viewModels.PreferredAirportViewModel

interface PreferredAirportViewController : BaseViewController {
    /**
     * Pushes a rebuilt screen model to the view.
     */
    fun update(viewModel: PreferredAirportViewModel)
    /**
     * Opens an airport picker listing the given departure cities.
     */
    fun showAirportPicker(departureCities: List<PickerForAirportSelectableBase>)
}
