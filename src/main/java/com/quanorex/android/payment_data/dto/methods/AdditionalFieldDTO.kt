package com.quanorex.android.payment_data.dto.methods

/**
 * Open, so each additional-field kind (quotas, issue bank, documents, payer, bill address) extends
 * it; type is the label the JSON adapter picks the subtype by.
 */
open class AdditionalFieldDTO(
    val type: String
)
