/*
 * Wraps the screen's list of form entries and exposes typed views of it, recomputed from formModel
 * on each access.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerFormModel.ContactInfoUiModel
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerFormModel.PassengerUiModel

data class BkiPassengerUiModel(
    val formModel: List<BkiPassengerFormModel> = emptyList()
) {
    val passengersUiModel: List<PassengerUiModel>
        get() = formModel.filterIsInstance<PassengerUiModel>()

    /**
     * Only the first contact entry is returned, and it is null when the list holds none.
     */
    val contactInfoUiModel: ContactInfoUiModel?
        get() = formModel.firstOrNull { it is ContactInfoUiModel } as? ContactInfoUiModel
}
