/*
 * Holds the display data for one passenger: the type kept as a raw string, a title, an optional
 * baby name, a name-change flag and optional info sections.
 */
package com.quanorex.trips.mmbpassenger.logic.viewModels

import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.common.viewModels.InfoSectionViewModel

data class MMBPassengerViewModel(
    val passengerType: String,
    val title: String,
    val babyName: String?,
    val canChangeName: Boolean,
    val contactSection: InfoSectionViewModel?,
    val emergencyContactSection: InfoSectionViewModel?,
    val freqFlyerSection: InfoSectionViewModel?,
    val ticketsSection: InfoSectionViewModel?,
    val apisSection: InfoSectionViewModel?,
    val specialNeedsSection: InfoSectionViewModel?
) {
    /**
     * The string must match an enum entry name exactly, case included; any other value, such as
     * lowercase "adult", falls back to `ADULT`.
     */
    fun getPassengerType(): PassengerType = PassengerType.entries.firstOrNull { it.name == passengerType } ?: PassengerType.ADULT
}
