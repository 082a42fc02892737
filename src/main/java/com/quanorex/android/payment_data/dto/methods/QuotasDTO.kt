/*
 * Describes an additional field that carries a list of options and required conditions, which are
 * nullable lists of card type ids and issuing banks.
 */
package com.quanorex.android.payment_data.dto.methods

class QuotasDTO(
    type: String,
    val options: List<String>,
    val requiredConditions: RequiredConditionDTO
) : AdditionalFieldDTO(type) {

    data class RequiredConditionDTO(
        val cardTypeIds: List<String>?,
        val issueBank: List<String>?
    )

}
