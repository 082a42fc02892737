/*
 * Holds optional family and resident discount data as nested types with no logic; every field at
 * every level may be null.
 */
package com.quanorex.user.info.logic.entities

data class DiscountsDataModel(
    val familyDiscount: FamilyDiscount?,
    val residentDiscount: ResidentDiscount?
) {
    data class FamilyDiscount(
        val communityCode: CommunityCode?,
        val documentNumber: String?,
        val familyType: String?
    ) {
        data class CommunityCode(
            val description: String?,
            val value: String?
        )
    }

    /**
     * Community code is a plain string here, unlike the description-value pair in FamilyDiscount.
     */
    data class ResidentDiscount(
        val communityCode: String?,
        val municipality: Municipality?
    ) {
        data class Municipality(
            val code: String?,
            val description: String?,
            val stateCode: String?
        )
    }
}
