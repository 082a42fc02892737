/*
 * Typed data for saving a traveller's document: personal details and document data, with dates as
 * LocalDate and countries as Country objects, plus flags for whether it belongs to the user and
 * whether OCR was used.
 */
package com.quanorex.android.domain.user.traveldocuments.entities

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.user.companions.entities.Gender
import java.time.LocalDate

data class SaveMyTravelDocumentRequest(
    val belongsToUser: Boolean,
    val name: String,
    val surnames: String,
    val birthdate: LocalDate,
    val gender: Gender,
    val nationality: Country,
    val documentType: MyTravelDocType,
    val documentNumber: String,
    val expiryDate: LocalDate,
    val country: Country,
    val ocrUsed: Boolean,
)
