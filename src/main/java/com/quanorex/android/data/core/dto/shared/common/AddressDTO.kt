/*
 * Converts a nullable address payload into the domain Address, filling missing city, state and zip
 * with empty strings while the address line may stay null.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Address
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.core.DomainMappeable

data class AddressDTO(
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val country: CountryDTO
) : DomainMappeable<Address> {
    override fun toDomain(): Address {
        return Address(
            address = address,
            city = city ?: "",
            state = State(state ?: "", ""),
            zipCode = zipCode ?: "",
            country = country.toDomain()
        )
    }
}
