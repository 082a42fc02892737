/*
 * Holds one partner product's details as an immutable, serializable value, with every field
 * nullable.
 */
package com.quanorex.android.domain.common.entities.user

import kotlinx.serialization.Serializable

/**
 * The generated serializer writes the tier by its enum constant name.
 */
@Serializable
data class PartnerProductDomainModel(
    val identifier: String?,
    val name: String?,
    val percentDiscount: Int?,
    val description: String?,
    val tier: PartnerProductTierDomainModel?,
    val priority: String?,
    val startDate: String?,
)
