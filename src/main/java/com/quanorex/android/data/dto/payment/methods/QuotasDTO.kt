/*
 * Moshi-read quotas field whose type goes to the AdditionalFieldDTO base constructor, while
 * options and conditions feed mapAdditionalFields.
 */
package com.quanorex.android.data.dto.payment.methods

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class QuotasDTO(
    @Json(name = "type")
    type: String,
    @Json(name = "options")
    val options: List<String>,
    @Json(name = "requiredConditions")
    val requiredConditions: RequiredConditionDTO
) : AdditionalFieldDTO(type = type) {
    /**
     * Both lists may be absent; the mapper substitutes empty lists.
     */
    @JsonClass(generateAdapter = true)
    data class RequiredConditionDTO(
        @Json(name = "cardTypeIds")
        val cardTypeIds: List<String>?,
        @Json(name = "issueBank")
        val issueBank: List<String>?
    )
}
