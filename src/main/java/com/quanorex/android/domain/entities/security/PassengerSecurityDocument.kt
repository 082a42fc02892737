/*
 * Holds one passenger's travel document details as plain values, each nullable except the document
 * type.
 */
package com.quanorex.android.domain.entities.security

import com.quanorex.android.domain.entities.common.Country
import java.time.LocalDate

/**
 * Filled values, one per field of PassengerSecurityDocumentSpec, minus its mandatory and option
 * metadata.
 */
data class PassengerSecurityDocument(
    val type: PassengerSecurityDocumentSpec.DocumentType,
    val number: String?,
    val issuedDate: LocalDate?,
    val expiryDate: LocalDate?,
    val issuerCountry: Country?,
    val issuerCity: String?,
    val birthDate: LocalDate?,

    val residentNum: String?
)
