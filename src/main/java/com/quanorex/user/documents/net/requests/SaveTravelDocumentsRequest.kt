/*
 * Carries one travel document's type, country, number and expiry as strings.
 */
package com.quanorex.user.documents.net.requests

data class SaveTravelDocumentsRequest (
    val typeCode: String,
    val countryCode: String,
    val number:String,
    val expiryDate:String)
