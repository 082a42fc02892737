/*
 * Describes a fare family through its cabin, commercial names, optional conditions, their priority
 * order and its own priority.
 */
package com.quanorex.core.services.avm.responses.entities.availability

class FareFamilyCondition(
    val cabinType: String = "",
    val commercialCode: String = "",
    val commercialNameES: String = "",
    val commercialName: String = "",
    val conditions: List<Condition>? = null,
    val conditionsPriority: List<String>,
    val priority: Int = 0,
    val cabinDescription: String? = null
) {

    /**
     * Equality uses commercialCode only, so two families with one code but different conditions or
     * priority compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as FareFamilyCondition

        return commercialCode == that.commercialCode
    }

    /**
     * Hashes commercialCode alone to stay consistent with equals, so a hash set keeps only one
     * family per code.
     */
    override fun hashCode(): Int {
        return commercialCode.hashCode()
    }
}
