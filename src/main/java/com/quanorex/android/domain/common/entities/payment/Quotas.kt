/*
 * Lists the quota options as strings, together with the card types and issuing banks that they
 * require.
 */
package com.quanorex.android.domain.common.entities.payment

import java.io.Serializable

class Quotas(
    val options: List<String>,
    val requiredConditions: RequiredCondition
) : Serializable {
    /**
     * Also Serializable, because Quotas serializes this field along with its options.
     */
    data class RequiredCondition(
        val cardTypeIds: List<String>,
        val issueBank: List<String>
    ) : Serializable
}
