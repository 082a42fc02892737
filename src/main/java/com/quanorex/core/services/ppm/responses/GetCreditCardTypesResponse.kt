/*
 * Response wrapping the list of credit card types returned for a country.
 */
package com.quanorex.core.services.ppm.responses

import com.quanorex.android.domain.common.entities.payment.CreditCardType

data class GetCreditCardTypesResponse(
        val cardTypesList: List<CreditCardType>)
