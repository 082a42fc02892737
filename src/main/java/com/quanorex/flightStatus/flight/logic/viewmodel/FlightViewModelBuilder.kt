/*
 * Builds the FlightViewModel that FlightFragment renders, from the presenter's current field
 * values and a per-field validation result. It creates the airline options from the shared airline
 * map and the date options from the base builder. It then sets up each picker or text field
 * through the core field builders and marks it valid or invalid for its Id.
 */
package com.quanorex.flightStatus.flight.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.models.PickerForAirlineSelectable
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.logic.viewmodel.BaseFlightStatusViewModelBuilder
import com.quanorex.flightStatus.flight.logic.FlightPresenterState
import com.quanorex.flightStatus.flight.ui.FlightViewController
import javax.inject.Inject

class FlightViewModelBuilder @Inject constructor(
    localizationUtils: LocalizationUtils,
    dateUtils: DateUtils,
    flightStatusState: FlightStatusState
) : BaseFlightStatusViewModelBuilder(localizationUtils, dateUtils, flightStatusState) {

    /**
     * Each call builds a fresh model: all three inputs are enabled and visible, and they share the
     * presenterState.isDirty flag.
     */
    fun build(
        presenterState: FlightPresenterState,
        validation: ValidationResult<FlightViewController.Id>
    ): FlightViewModel {
        // The date options come from the base builder; the date picker's current value is found in
        // this list by id.
        val dateList = buildDateList()

        // One selectable per Iberia airline code, with its logo
        val airlines = BaseFlightStatusViewModelBuilder.iberiaAirlines.map {
            PickerForAirlineSelectable(it.key, it, it.value, CompanyLogoMapper.getLogoForCompany(it.key))
        }

        val company = PickerFieldViewModelBuilder("COMPANY")
            .setHint(localizationUtils.get(R.string.hint_airline))
            .setValueList(airlines)
            .setValue(
                airlines.find { it.id == presenterState.company }
                    ?.let { PickerSelectable(it.id, it, it.id) }
            )
            .setEnabled(true)
            .setVisible(true)
            .setValid(validation.isValid(FlightViewController.Id.COMPANY))
            .setDirty(presenterState.isDirty)
            .build()
        // The flight number is copied as it stands; only this field gets an erase icon.
        val flightNumber = TextFieldViewModelBuilder("FLIGHT_NUMBER")
            .setHint(localizationUtils.get(R.string.hint_flight_num))
            .setValue(presenterState.flightNumber)
            .setEnabled(true)
            .setVisible(true)
            .setEraseIcon(true)
            .setLength(6)
            .setValid(validation.isValid(FlightViewController.Id.FLIGHT_NUMBER))
            .setDirty(presenterState.isDirty)
            .build()
        val date = PickerFieldViewModelBuilder("DATE")
            .setHint(localizationUtils.get(R.string.label_date))
            .setValueList(dateList)
            .setValue(
                dateList.find { it.id == "${presenterState.date}" }
            )
            .setEnabled(true)
            .setVisible(true).setValid(validation.isValid(FlightViewController.Id.DATE))
            .setDirty(presenterState.isDirty)
            .build()
        // Unlike the inputs, the button gets no validity, dirty or visibility settings, only
        // enabled and its localized label.
        val searchButton = ButtonFieldViewModelBuilder("search")
            .setEnabled(true)
            .setValue(localizationUtils.get(R.string.button_search))
            .build()
        return FlightViewModel(
            company = company,
            flightNumber = flightNumber,
            date = date,
            searchButton = searchButton
        )
    }
}
