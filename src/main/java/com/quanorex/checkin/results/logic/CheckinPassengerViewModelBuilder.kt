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
    ): CheckinPassengerViewModel = if (checkinPassenger.isInfant()) {
        CheckinPassengerViewModel(
            id = null,
            displayName = StringUtils.capitalizedAllWords(checkinPassenger.getDisplayName()),
            hasInfant = false,
            isCheckinAvailable = false,
            isAdult = false,
            isChild = false,
            isInfant = true,
            isStatusAllowed = false,
            shouldOnlyFillIdInfo = false,
            infantName = null
        )
    } else {
        CheckinPassengerViewModel(
            id = checkinPassenger.getId(),
            displayName = checkinPassenger.getDisplayName(),
            hasInfant = checkinPassenger.hasInfant(),
            isCheckinAvailable = checkinPassenger.isStatusAllowed(),
            isAdult = checkinPassenger.isAdult(),
            isChild = checkinPassenger.isChild(),
            isInfant = false,
            isStatusAllowed = checkinPassenger.isStatusAllowed(),
            shouldOnlyFillIdInfo = checkinPassenger.canFillApis() || checkinPassenger.shouldOnlyFillGender(),
            infantName = checkinPassenger.getInfant()
                ?.let { StringUtils.capitalizedAllWords(it.getDisplayName()) } ?: ""
        )
    }
}
