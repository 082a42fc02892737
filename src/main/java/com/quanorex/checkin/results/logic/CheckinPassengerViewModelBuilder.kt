/*
 * Builds the header view model for one check-in passenger, with one fixed shape for infants and
 * one copied from the passenger's own flags for everyone else.
 */
package com.quanorex.checkin.results.logic

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinState
import javax.inject.Inject

class CheckinPassengerViewModelBuilder @Inject constructor() {
    fun build(
        checkinPassenger: CheckinPassenger,
        checkinState: CheckinState?
    ): CheckinPassengerViewModel = if (checkinPassenger.isInfant) {
        CheckinPassengerViewModel(
            id = null,
            displayName = StringUtils.capitalizedAllWords(checkinPassenger.displayName),
            hasInfant = false,
            isReadyToCheckIn = false,
            isAdult = false,
            isChild = false,
            isInfant = true,
            isStatusAllowed = false,
            shouldShowAddMoreInfo = false,
            infantDisplayName = null
        )
    } else {
        // For non-infants, the name is copied as is without capitalization. isReadyToCheckIn
        // mirrors isStatusAllowed, and "add more info" shows when either APIS can be filled or
        // only gender is missing.
        CheckinPassengerViewModel(
            id = checkinPassenger.id,
            displayName = checkinPassenger.displayName,
            hasInfant = checkinPassenger.hasInfant(),
            isReadyToCheckIn = checkinPassenger.isStatusAllowed,
            isAdult = checkinPassenger.isAdult,
            isChild = checkinPassenger.isChild,
            isInfant = false,
            isStatusAllowed = checkinPassenger.isStatusAllowed,
            shouldShowAddMoreInfo = checkinPassenger.canFillApis() || checkinPassenger.shouldOnlyFillGender(),
            infantDisplayName = checkinPassenger.infant
                ?.let { StringUtils.capitalizedAllWords(it.displayName) } ?: ""
        )
    }
}
