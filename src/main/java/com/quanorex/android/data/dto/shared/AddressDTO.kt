/*
 * Maps an address payload with nullable fields into the domain Address, where a missing city or
 * zip code becomes an empty string.
 */
package com.quanorex.android.data.dto.shared

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.data.core.dto.shared.common.CountryDTO
import com.quanorex.android.domain.common.entities.common.Address
import com.quanorex.android.domain.common.entities.location.State

data class AddressDTO(
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val country: CountryDTO
) : DomainMappeable<Address> {

    /**
     * The state text becomes the description of a State with an empty code, so "Ohio" gives
     * State(code = "", description = "Ohio"); address passes through as is, null included.
     */
    override fun toDomain() = Address(
        address = address,
        city = city ?: "",
        state = State(code = "", description = state ?: ""),
        zipCode = zipCode ?: "",
        country = country.toDomain()
    )
}
