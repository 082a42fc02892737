/*
 * Flat save payload: type, country, number and expiry date are all plain strings.
 */
package com.quanorex.android.domain.user.traveldocuments.entities

data class SaveTravelDocumentRequest(
    val typeCode: String,
    val countryCode: String,
    val number: String,
    val expiryDate: String,
)
