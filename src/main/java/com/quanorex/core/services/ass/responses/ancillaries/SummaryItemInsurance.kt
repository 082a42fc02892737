/*
 * Insurance summary item with optional offer, provider, contract number and product code, plus
 * add-ons and additional info entries.
 */
package com.quanorex.core.services.ass.responses.ancillaries

import com.quanorex.checkin.net.requests.PutInsuranceRequest

class SummaryItemInsurance(
    type: String,
    currency: String?,
    total: Double?,
    val offer: String?,
    val provider: String?,
    val addOns: List<AddOn>,
    val additionalInfo: List<PutInsuranceRequest.AdditionalInfo>,
    val contractNumber: String?,
    val productCode: String?
) : SummaryItem(type, total, currency)
