/*
 * Holds the data for one frequent passenger picker: the passenger it fills, an optional current
 * selection, and the associates offered.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.domain.common.entities.associate.AssociatesModel

data class FrequentPassengerUiModel(
    val passengerId: String,
    val selection: String? = null,
    val listOfFrequentPassenger: List<AssociatesModel.AssociateModel>
)
