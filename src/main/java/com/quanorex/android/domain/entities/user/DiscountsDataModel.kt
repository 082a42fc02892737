/*
 * Holds a user's family and resident discount details as nested value classes, with every field
 * nullable so either discount, or any part of it, may be absent.
 */
package com.quanorex.android.domain.entities.user

import java.io.Serializable

data class DiscountsDataModel(
    val familyDiscount: FamilyDiscount?,
    val residentDiscount: ResidentDiscount?
) : Serializable {
    /**
     * The nested types implement Serializable too, because Java serialization of the outer model
     * fails with NotSerializableException on any non-serializable field value.
     */
    data class ResidentDiscount(
        val communityCode: String?,
        val municipality: Municipality?
    ) : Serializable {
        data class Municipality(
            val code: String?,
            val description: String?,
            val stateCode: String?
        ) : Serializable
    }

    data class FamilyDiscount(
        val communityCode: CommunityCode?,
        val documentNumber: String?,
        val familyType: String?
    ) : Serializable {
        data class CommunityCode(
            val description: String?,
            val value: String?
        ) : Serializable
    }
}
