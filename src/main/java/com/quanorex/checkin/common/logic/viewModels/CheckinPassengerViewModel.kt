/*
 * Holds read-only display and status values for one check-in passenger, all fixed at construction;
 * the class has no behavior of its own.
 */
package com.quanorex.checkin.common.logic.viewModels

class CheckinPassengerViewModel(
    val id: String?,
    val displayName: String,
    val hasInfant: Boolean,
    val isReadyToCheckIn: Boolean,
    val isAdult: Boolean,
    val isChild: Boolean,
    val isInfant: Boolean,
    val isStatusAllowed: Boolean,
    val shouldShowAddMoreInfo: Boolean,
    val infantDisplayName: String?
) {
}
