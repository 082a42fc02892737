/*
 * Carries a beneficiary's entered details, with birthDate as a Joda LocalDate; document and
 * frequentFlyer may be null.
 */
package com.quanorex.core.net.requests

import com.quanorex.core.models.FrequentFlyer
import org.joda.time.LocalDate

data class SaveBeneficiaryRequest(
    val beneficiaryNumber: String?,
    val birthDate: LocalDate,
    val document: Document?,
    val frequentFlyer: FrequentFlyer?,
    val name: String,
    val relation: String,
    val surname1: String,
    val surname2: String?,
    val title: String
)
