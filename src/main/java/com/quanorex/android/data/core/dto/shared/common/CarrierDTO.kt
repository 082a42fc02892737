/*
 * Maps an optional carrier code and name to a Carrier, turning each missing value into an empty
 * string.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.core.DomainMappeable

data class CarrierDTO(
    val code: String? = null,
    val name: String? = null
) : DomainMappeable<Carrier> {

    override fun toDomain(): Carrier {
        return Carrier(code.orEmpty(), name.orEmpty())
    }
}
