/*
 * Builds a FligthPreferencesViewModel from the travel preferences held in the injected UserState,
 * turning stored codes into localized text. build matches the airport code against the supplied
 * city list, then calls getSeatPicker, getDietPicker and getSpecialNeeds. Each of these reads
 * userState.travelPreferencesResponse again. A null response or an unmatched code gives an
 * unspecified or no-preference label instead of failing.
 */
package com.quanorex.user.flight_preferences.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.common.viewModels.NavigateToSectionViewModel
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.net.responses.GetTravelPrefResponse
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.special_diet.ui.SpecialDietActivity
import javax.inject.Inject

class FligthPreferencesViewModelBuilder @Inject constructor(
        val userState: UserState,
        val localizationUtils: LocalizationUtils
) {

    fun build(listaAirports: List<City>): FligthPreferencesViewModel {
        val user: GetTravelPrefResponse? = userState.travelPreferencesResponse

        // Finds the city whose code equals the stored airportCode. If the response or code is
        // null, no city matches, or the match gives a null description, the unspecified label is
        // used instead.
        val preferredAirport = user?.airportCode?.let { myAirportCode ->
            val airport = listaAirports.find { myAirportCode == it.code }
            airport?.description
        } ?: localizationUtils.get(R.string.label_unspecified)

        val navigateToSectionPreferredAirportViewModel = NavigateToSectionViewModel(
                localizationUtils.get(R.string.label_preferred_airport_data).uppercase(),
                preferredAirport
        )

        val navigateToSectionSeatPreferenceViewModel = getSeatPicker()
        val navigateToSectionSpecialDietViewModel = getDietPicker()
        val navigateToSectionSpecialNeedsViewModel = NavigateToSectionViewModel(
                localizationUtils.get(R.string.label_special_needs).uppercase(),
                getSpecialNeeds()
        )

        return FligthPreferencesViewModel(
                navigateToSectionPreferredAirportViewModel,
                navigateToSectionSeatPreferenceViewModel,
                navigateToSectionSpecialDietViewModel,
                navigateToSectionSpecialNeedsViewModel
        )
    }

    fun getSeatPicker(): PickerFieldViewModel {
        val seatValueList = listOf(
            PickerSelectable("01", "01", localizationUtils.get(R.string.label_profile_window_preference_v2)),
            PickerSelectable("02", "02", localizationUtils.get(R.string.label_profile_aisle_preference_v2)),
            PickerSelectable("03", "03", localizationUtils.get(R.string.label_standard_seat))
        )
        // A null response becomes "", which matches none of the three ids. So does any other
        // unknown value, and both select the no-preference entry. That entry has an empty id and
        // is not part of seatValueList. For example, seatPreference "02" selects the aisle entry.
        val userSeat = userState.travelPreferencesResponse?.seatPreference ?: ""
        val seatValue = seatValueList.find { x -> userSeat == x.id } ?: (PickerSelectable(
            "",
            "",
            localizationUtils.get(R.string.label_profile_no_preference)
        ))
        return PickerFieldViewModelBuilder("SEAT_PREFERENCE")
            .setValue(seatValue)
            .setValueList(seatValueList)
            .build()

    }

    fun getDietPicker(): PickerFieldViewModel {
        val dietPrefs = SpecialDietActivity.DIETPREF.values()
        // Makes one entry per DIETPREF constant, in declaration order. The id is the constant's
        // code, the second field is the constant itself, and the text is the localized nombre
        // resource.
        val dietValueList = dietPrefs.map { PickerSelectable(it.code ,it, localizationUtils.get(it.nombre)) }

        val userDiet = userState.travelPreferencesResponse?.dietPreference ?: ""
        // Matches dietPreference against each constant's code. The fallback is the same as for the
        // seat picker.
        val dietValue = dietValueList.find { x -> userDiet == x.id }
                ?: (PickerSelectable(
                        "",
                        "",
                        localizationUtils.get(R.string.label_profile_no_preference)
                ))

        return PickerFieldViewModelBuilder("DIET_PREFERENCE")
                .setValue(dietValue)
                .setValueList(dietValueList)
                .build()
    }

    fun getSpecialNeeds(): String {
        val userPrefs = userState.travelPreferencesResponse
        val specialNeeds = mutableListOf<String>()

        // Each flag that is exactly true adds one localized line. A null response, or a null or
        // false flag, adds nothing.
        if (userPrefs?.blind == true) specialNeeds.add(localizationUtils.get(R.string.label_special_need_blind))
        if (userPrefs?.deaf == true) specialNeeds.add(localizationUtils.get(R.string.label_special_need_deaf))
        if (userPrefs?.svan == true) specialNeeds.add(localizationUtils.get(R.string.label_special_need_sva))
        // Any of "01", "02" or "03" adds the same single wheelchair line. Every other value,
        // including null, adds nothing.
        when(userPrefs?.wheelChair) {
            "01", "02", "03" ->  specialNeeds.add(localizationUtils.get(R.string.label_special_need_wheelchair))
        }

        // With blind and deaf set, the result is two lines joined by a newline. With nothing set,
        // it is only the unspecified label.
        if (specialNeeds.isEmpty()) specialNeeds += localizationUtils.get(R.string.label_unspecified)
        return specialNeeds.joinToString("\n")
    }
}
