/*
 * Builds the header view model that shows the current passenger in the APIS passenger carousel:
 * their type logo, their display name with each word capitalised, and whether the left and right
 * arrows are enabled. Position comes from the passenger's index in the list, and both arrows are
 * also turned off while the current passenger's data fails validation.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders

import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.logic.validators.PassengerApisValidationResult
import com.quanorex.checkin.models.CheckinState
import com.quanorex.core.utils.PassengerTypeMapper

import javax.inject.Inject

import org.apache.commons.lang3.text.WordUtils

class PassengerNavigationViewModelBuilder
@Inject constructor(
    private val passengerTypeMapper: PassengerTypeMapper) {

    // Position is found with indexOf, so equality on PassengerApis decides it. For a list of 3
    // with the current passenger at index 2, isFirst is false and isLast is true, so only left
    // navigation can be allowed.
    fun build(checkinState: CheckinState,
              currentPassengerApis : PassengerApis,
              passengerApisList: List<PassengerApis>,
              validationResult: PassengerApisValidationResult): ApisPassengerNavigationViewModel {
        val checkinPassenger = checkinState.getPassengerWithId(currentPassengerApis.id)
        val isFirst = passengerApisList.indexOf(currentPassengerApis) == 0
        val isLast = passengerApisList.indexOf(currentPassengerApis) == passengerApisList.size - 1
        // The passenger must exist in checkinState under the APIS id; after this !! the value is
        // smart-cast to non-null for the next line.
        val passengerLogo = passengerTypeMapper.getLogoFor(checkinPassenger!!)
        // capitalizeFully lowercases and then capitalises each word, so "ABC DEF" becomes "Abc
        // Def".
        val capitalizedDisplayName = WordUtils.capitalizeFully(checkinPassenger.displayName)
        val navigateLeft = shouldAllowToNavigateLeft(isFirst, validationResult)
        val navigateRight = shouldAllowToNavigateRight(isLast, validationResult)
        return ApisPassengerNavigationViewModel(
            passengerLogo,
            capitalizedDisplayName,
            navigateLeft,
            navigateRight)
    }

    // With validationResult invalid, both arrows are off no matter where the passenger sits in the
    // list.
    private fun shouldAllowToNavigateRight(isLast: Boolean, validationResult: PassengerApisValidationResult) =
        !isLast && validationResult.isValid

    private fun shouldAllowToNavigateLeft(isFirst: Boolean, validationResult: PassengerApisValidationResult) =
        !isFirst&&validationResult.isValid
}
