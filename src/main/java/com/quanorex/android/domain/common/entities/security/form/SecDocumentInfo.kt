/*
 * Holds one identity document's details as an immutable value that both kotlinx and Java
 * serialization can carry.
 */
package com.quanorex.android.domain.common.entities.security.form

import com.quanorex.android.domain.common.entities.common.Country
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Dates are contextual, so the serializers module in use must supply a LocalDate serializer; every
 * field except type may be null.
 */
@Serializable
data class SecDocumentInfo(
    val type: SecDocumentType,
    val number: String?,
    @Contextual val issuedDate: LocalDate?,
    @Contextual val expiryDate: LocalDate?,
    val issuerCountry: Country?,
    val issuerCity: String?,
    val mrz: String?,
    val ocrVerified: Boolean?,
) : java.io.Serializable
