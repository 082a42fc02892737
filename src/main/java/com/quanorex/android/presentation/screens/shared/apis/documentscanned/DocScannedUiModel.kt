/*
 * Bundles a passenger id and infant flag with that passenger's form data.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned

import com.quanorex.android.presentation.screens.shared.apis.PassengerFormData

data class DocScannedUiModel(
    val passengerId: String,
    val isInfant: Boolean,
    val passengerUiModel: PassengerFormData
)
