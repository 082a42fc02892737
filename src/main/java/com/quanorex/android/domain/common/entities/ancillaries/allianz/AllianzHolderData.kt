package com.quanorex.android.domain.common.entities.ancillaries.allianz

/**
 * The insurance holder form of one flow: the passenger chosen as holder and, per passenger id, the
 * details typed for them.
 */
data class AllianzHolderData(
    val flowId: String,
    val initialSelectedHolderId: String?,
    val passengerData: Map<String, AllianzPassengerDetails>
)

/**
 * Holder form values as typed; a blank field is null.
 */
data class AllianzPassengerDetails(
    val birthDate: String?,
    val documentNumber: String?,
    val email: String?,
    val country: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?
)
