/*
 * Immutable partner product record in which every field is nullable; implementing Serializable
 * lets Java serialization write it.
 */
package com.quanorex.android.domain.entities.user

import java.io.Serializable

data class PartnerProductDomainModel (
    val identifier: String?,
    val name: String?,
    val percentDiscount: Int?,
    val description: String?,
    val tier: PartnerProductTierDomainModel?,
    val priority: String?,
    val startDate: String?
) : Serializable
