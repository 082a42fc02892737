/*
 * Holds whether a payment is made fully in Avios and, through DomainMappeable, passes that flag
 * unchanged into the domain IsFullAviosPayment.
 */
package com.quanorex.android.data.dto.payment.avios

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.payment.IsFullAviosPayment

data class FullAviosDTO(
    val isFullAvios: Boolean
) : DomainMappeable<IsFullAviosPayment> {

    override fun toDomain() = IsFullAviosPayment(
        isFullAvios = isFullAvios
    )
}
