/*
 * Holds one full-Avios flag and, through DomainMappeable, turns itself into an IsFullAviosPayment
 * with the same value.
 */
package com.quanorex.android.payment_data.dto.avios

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.payment.entities.IsFullAviosPayment

data class FullAviosDTO(
    val isFullAvios: Boolean
) : DomainMappeable<IsFullAviosPayment> {
    override fun toDomain(): IsFullAviosPayment = IsFullAviosPayment(isFullAvios = isFullAvios)
}
