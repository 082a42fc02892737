/*
 * Builds an outgoing address request from a domain Address through the companion's fromDomain,
 * sending the state and country codes rather than whole objects.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Address
import com.quanorex.android.domain.core.DomainSerializable

data class AddressRequestDTO(
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val country: String?
) {
    companion object : DomainSerializable<Address, AddressRequestDTO> {
        override fun fromDomain(entity: Address): AddressRequestDTO {
            return AddressRequestDTO(
                address = entity.address?.takeIf { it.isNotBlank() },
                city = entity.city?.takeIf { it.isNotBlank() },
                state = entity.state?.code?.takeIf { it.isNotBlank() },
                zipCode = entity.zipCode?.takeIf { it.isNotBlank() },
                country = entity.country?.code?.takeIf { it.isNotBlank() },
            )
        }
    }
}
