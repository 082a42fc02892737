/*
 * Wraps a raw Avios count in an AviosRequestDTO, leaving type at its default.
 */
package com.quanorex.android.payment_data.dto.avios

object AviosRequestMapper {
    fun fromDomain(avios: Int) = AviosRequestDTO(aviosRequired = avios)
}
