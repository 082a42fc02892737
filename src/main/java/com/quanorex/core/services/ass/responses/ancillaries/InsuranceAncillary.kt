/*
 * An insurance ancillary that adds a provider, its purchasable offers, and optional allowed
 * countries.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class InsuranceAncillary(
    currency : String?,
    status: AncillaryStatus,
    type: String,
    val provider: String?,
    val offers: List<InsuranceOffer>,
    val countriesAllowed: List<CountryAllowed>?
) : Ancillary(currency, status, type)
