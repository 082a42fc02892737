/*
 * One insurance offer with its code, name, premium, terms document URI, coverages, add-ons, and
 * optional consent and compliance.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class InsuranceOffer(
    val code: String,
    val name: String,
    val premium: Double,
    val termsAndConditionsDocumentURI: String,
    val coverages: @JvmSuppressWildcards List<Coverage>,
    val addOns: List<AddOn>,
    val consent: String?,
    val compliance: Compliance?
)
