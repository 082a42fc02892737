/*
 * Turns route search state into the screen's view model each time build is called. Airports come
 * from the response cached in the shared flight status state, and airlines and dates come from
 * inherited members. Each source is mapped to picker entries once and then shared by the fields.
 * Every picker takes its selection from the presenter state, its validity from the validation
 * result by field Id, and one shared dirty flag.
 */
package com.quanorex.flightStatus.route.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.models.PickerForAirlineSelectable
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.logic.viewmodel.BaseFlightStatusViewModelBuilder
import com.quanorex.flightStatus.common.net.response.FlightAirport
import com.quanorex.flightStatus.route.logic.RoutePresenterState
import com.quanorex.flightStatus.route.ui.RouteViewController
import com.quanorex.flightStatus.route.ui.RouteViewController.Id
import javax.inject.Inject

class RouteViewModelBuilder @Inject constructor(
    localizationUtils: LocalizationUtils,
    dateUtils: DateUtils,
    flightStatusState: FlightStatusState
) : BaseFlightStatusViewModelBuilder(localizationUtils, dateUtils, flightStatusState) {

    /**
     * Builds a fresh model every time and keeps nothing between calls, so it must be called again
     * after any state or validation change.
     */
    fun build(
        presenterState: RoutePresenterState,
        validation: ValidationResult<RouteViewController.Id>
    ): RouteViewModel {
        val dates = buildDateList()
        // Each map entry becomes an airline entry whose id is the key and whose label is the
        // value, with an icon looked up by that key.
        val airlineList = iberiaAirlines.map {
            PickerForAirlineSelectable(
                id = it.key,
                originalReference = it,
                label = it.value,
                airlineIcon = CompanyLogoMapper.getLogoForCompany(it.key)
            )
        }

        // Stays null when no airport response is cached, which leaves both airport pickers with no
        // list and no value. Each airport needs a non-null name and country name, or the non-null
        // assertions throw.
        val airportList = flightStatusState.airportsResponse?.airports?.map {
            PickerForAirportSelectable(
                id = it.iataCode.orEmpty(),
                originalReference = it,
                label = it.name!!,
                null,
                it.iataCode.orEmpty(),
                "${it.city} - ${it.countryName!!}"
            )
        }

        // Hiding the airport chosen as arrival keeps both ends of the route from being the same:
        // with arrival MAD, MAD drops out of this list.
        val departureViewModel = PickerFieldViewModelBuilder("DEPARTURE")
            .setHint(localizationUtils.get(R.string.label_departure))
            .setValueList(airportList?.filter { it.id != presenterState.arrival })
            .setValue(airportList?.find { it.id == presenterState.departure }?.run {
                // Inside run, this is the airport entry, so the label reads its FlightAirport
                // reference, giving "MAD - Barajas" for code MAD and name Barajas. The cast holds
                // because airportList stores each FlightAirport as its reference.
                PickerSelectable(
                    id = this.id,
                    originalReference = this,
                    label = (this.originalReference as FlightAirport).let {
                        "${it.iataCode} - ${it.name}"
                    }
                )
            })
            .setEnabled(true)
            .setVisible(true)
            .setValid(validation.isValid(Id.DEPARTURE))
            .setDirty(presenterState.isDirty)
            .build()

        // Mirrors the departure picker, but excludes the selected departure airport instead.
        val arrivalViewModel = PickerFieldViewModelBuilder("ARRIVAL")
            .setHint(localizationUtils.get(R.string.label_arrival))
            .setValueList(airportList?.filter { it.id != presenterState.departure })
            .setValue(airportList?.find { it.id == presenterState.arrival }?.run {
                PickerSelectable(
                    id = this.id,
                    originalReference = this,
                    label = (this.originalReference as FlightAirport).let {
                        "${it.iataCode} - ${it.name}"
                    }
                )
            })
            .setEnabled(true)
            .setVisible(true)
            .setValid(validation.isValid(Id.ARRIVAL))
            .setDirty(presenterState.isDirty)
            .build()

        val companyViewModel = PickerFieldViewModelBuilder("COMPANY")
            .setHint(localizationUtils.get(R.string.hint_airline))
            .setValueList(airlineList)
            .setValue(airlineList.find { it.id == presenterState.company }?.run {
                // The chosen airline shows its id rather than its name as its label.
                PickerSelectable(
                    id = this.id,
                    originalReference = this,
                    label = this.id
                )
            })
            .setEnabled(true)
            .setVisible(true)
            .setValid(validation.isValid(Id.COMPANY))
            .setDirty(presenterState.isDirty)
            .build()

        // The selected date is found by comparing each entry id with the string form of the
        // state's date, so both must use the same format; with no match, the picker shows no
        // value.
        val dateViewModel = PickerFieldViewModelBuilder("DATE")
            .setHint(localizationUtils.get(R.string.label_date))
            .setValueList(dates)
            .setValue(dates.find { it.id == presenterState.date.toString() })
            .setEnabled(true)
            .setVisible(true)
            .setValid(validation.isValid(Id.DATE))
            .setDirty(presenterState.isDirty)
            .build()


        // The button is always enabled and has no validity or dirty flag, unlike the pickers.
        val searchButtonModel = ButtonFieldViewModelBuilder("search")
            .setEnabled(true)
            .setValue(localizationUtils.get(R.string.button_search))
            .build()

        // Positional arguments must follow the data class order: departure, arrival, company,
        // date, button.
        return RouteViewModel(
            departureViewModel, arrivalViewModel, companyViewModel, dateViewModel, searchButtonModel
        )
    }

}
