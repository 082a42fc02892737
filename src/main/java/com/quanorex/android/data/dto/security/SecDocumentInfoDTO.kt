/*
 * Carries one document's recorded data: only the type is required, and every other field, from
 * issue and expiry dates to issuer, MRZ and OCR result, may be null.
 */
package com.quanorex.android.data.dto.security

import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import java.time.LocalDate

data class SecDocumentInfoDTO(
    val type: SecDocumentTypeDTO,
    val number: String?,
    val issuedDate: LocalDate?,
    val expiryDate: LocalDate?,
    val issuerCountry: CountryDTO?,
    val issuerCity: String?,
    val mrz: String?,
    val ocrVerified: Boolean?
)
