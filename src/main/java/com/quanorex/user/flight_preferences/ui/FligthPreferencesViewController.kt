/*
 * Defines what the presenter can ask of the flight-preferences screen: redraw it from a view
 * model, move to one of four sections, or open one of two airport pickers.
 */
package com.quanorex.user.flight_preferences.ui

import com.quanorex.core.models.PickerForAirportSelectableBase
import com.quanorex.core.models.PickerForDictionaryAirportSelectableBase
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.flight_preferences.logic.viewModels.FligthPreferencesViewModel

interface FligthPreferencesViewController : BaseViewController {

    fun update(viewModel: FligthPreferencesViewModel)
    fun navigateToPreferredAirport()
    fun navigateToSeatPreference()
    fun navigateToSpecialDiet()
    fun navigateToSpecialNeeds()
    fun showAirportPicker(departureCities: List<PickerForDictionaryAirportSelectableBase>)
    fun showArrivalCityPicker(arrivalCities: List<PickerForAirportSelectableBase>)

    /**
     * Tells onFieldUpdated whether a dropdown selection came from the seat field or the diet
     * field.
     */
    enum class Id {
        SEAT,
        DIET,
    }

}
