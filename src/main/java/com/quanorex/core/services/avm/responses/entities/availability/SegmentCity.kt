/*
 * City of a segment; getLabel gives "Lisbon (LIS)" for description Lisbon, code LIS, or " ()" when
 * both stay empty.
 */
package com.quanorex.core.services.avm.responses.entities.availability

import com.quanorex.core.services.loc.responses.entities.Country

data class SegmentCity(
        val code: String = "",
        val description: String = "",
        val country: Country? = null,
        val countryCode: String?
) {
    fun getLabel() = "$description ($code)"
}
