/*
 * Holds a person's name, birth date, gender, country and travel document details, keeping every
 * date as a String rather than a date type; only country and gender may be null.
 */
package com.quanorex.android.domain.common.screen.model

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.security.PassengerSecurityDocumentSpec

class DocumentModel(
    val name: String,
    val surname: String,
    val dateOfBirth: String,
    val country: Country?,
    val gender: String?,
    val documentType: PassengerSecurityDocumentSpec.DocumentType,
    val documentExpeditionCountry: String,
    val documentNumber: String,
    val documentExpeditionDate: String,
    val documentExpirationDate: String
)
