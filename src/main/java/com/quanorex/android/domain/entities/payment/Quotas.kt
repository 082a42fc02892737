/*
 * Holds quota options with the card type ids and issuing banks they require; both classes are
 * Serializable.
 */
package com.quanorex.android.domain.entities.payment

import java.io.Serializable

class Quotas(
        val options: List<String>,
        val requiredConditions: RequiredCondition
) : Serializable {

    data class RequiredCondition(
            val cardTypeIds: List<String>,
            val issueBank: List<String>
    ) : Serializable
}
