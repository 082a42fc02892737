/*
 * Groups fare condition codes as compile-time string constants, so callers compare against these
 * fixed values instead of repeating the literals.
 */
package com.quanorex.core.services.avm.responses.entities.fares

object FareConditionCode {

    const val CHANGES = "CAMBIO"
    const val REFUNDS = "REEMBOLSO"
    const val SEATS = "ASIENTO"
    const val SEATXL = "ASIENTOXL"
    const val FRONTSEAT = "ASIENTODELANTERO"
    const val PRIORITY = "EMBARQUE"
    const val FOOD = "COMIDA"
    const val HOLD_BAGGAGE = "EQBODEGA"
    const val CABIN_BAGGAGE = "EQMANO"
    const val BOARDING_CARD="TARJEMBANTIC"
}
