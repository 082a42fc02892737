/*
 * Nullable discount details split into a family part and a resident part. The outer class and
 * every nested class implement Serializable, so the whole object graph can go through Java
 * serialization.
 */
package com.quanorex.android.domain.common.entities.user

import java.io.Serializable

data class DiscountsDataModel(
    val familyDiscount: FamilyDiscount?,
    val residentDiscount: ResidentDiscount?,
) : Serializable {
    data class FamilyDiscount(
        val communityCode: CommunityCode?,
        val documentNumber: String?,
        val familyType: String?
    ) : Serializable {
        /**
         * Here the community code is a description/value pair, whereas ResidentDiscount stores
         * communityCode as a plain String.
         */
        data class CommunityCode(
            val description: String?,
            val value: String?
        ) : Serializable
    }

    data class ResidentDiscount(
        val communityCode: String?,
        val municipality: Municipality?
    ) : Serializable {
        /**
         * Any new nested field type must also be Serializable, or serializing the outer model
         * throws NotSerializableException.
         */
        data class Municipality(
            val code: String?,
            val description: String?,
            val stateCode: String?
        ) : Serializable
    }
}
