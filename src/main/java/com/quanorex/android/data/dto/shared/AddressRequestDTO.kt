/*
 * Builds an outgoing address request from a domain Address, sending null in place of blank text so
 * that empty fields go out as absent values.
 */
package com.quanorex.android.data.dto.shared

import com.quanorex.android.domain.core.DomainSerializable
import com.quanorex.android.domain.entities.common.Address

data class AddressRequestDTO(
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val country: String?
) {

    companion object : DomainSerializable<Address, AddressRequestDTO> {

        /**
         * State and country are sent by their codes, not their descriptions; a null or blank code
         * such as "  " becomes null, the same as the other fields.
         */
        override fun fromDomain(entity: Address): AddressRequestDTO = with(entity) {
            AddressRequestDTO(
                address = address?.takeIf { it.isNotBlank() },
                city = city?.takeIf { it.isNotBlank() },
                state = state.code?.takeIf { it.isNotBlank() },
                zipCode = zipCode?.takeIf { it.isNotBlank() },
                country = country.code?.takeIf { it.isNotBlank() }
            )
        }
    }
}
