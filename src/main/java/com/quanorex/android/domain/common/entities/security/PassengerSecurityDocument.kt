/*
 * Carries one passenger security document as an immutable value with data-class equality and
 * copying.
 */
package com.quanorex.android.domain.common.entities.security

import com.quanorex.android.domain.common.entities.common.Country
import java.time.LocalDate

/**
 * Only type is required; every other property may be null, so partly filled documents can be held.
 */
data class PassengerSecurityDocument(
    val type: PassengerSecurityDocumentSpec.DocumentType,
    val number: String?,
    val issuedDate: LocalDate?,
    val expiryDate: LocalDate?,
    val issuerCountry: Country?,
    val issuerCity: String?,
    val birthDate: LocalDate?,
    val residentNum: String?,
    val mrz: String?,
    val ocrVerified: Boolean?
)
