/*
 * Only id is fixed; the other four fields can be reassigned, with expiry held as a LocalDate.
 */
package com.quanorex.android.user_data.dto.traveldocuments

import java.time.LocalDate

data class TravelDocumentDTO(
    val id: String?,
    var typeCode: String?,
    var countryCode: String?,
    var number: String?,
    var expiryDate: LocalDate?
)
