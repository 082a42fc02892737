/*
 * Works like BasicSecurityInformation, but its constructor takes only non-null values, which it
 * passes on unchanged. The inherited properties stay nullable, and the var ones can later be set
 * to null.
 */
package com.quanorex.core.services.trm.responses.entities

import com.quanorex.checkin.models.Gender
import com.quanorex.core.services.loc.responses.entities.Country
import org.joda.time.LocalDate

class InfantSecurityInformation(
        title: String,
        name: String,
        surname: String,
        gender: Gender,
        birthDate: LocalDate,
        nationality: Country,
        cityOfBirth: String,
        requiredFields: RequiredFields,
        documents: List<IdentificationDocument>
) : BasicSecurityInformation(
        title,
        name,
        surname,
        gender,
        birthDate,
        nationality,
        cityOfBirth,
        requiredFields,
        documents
)
