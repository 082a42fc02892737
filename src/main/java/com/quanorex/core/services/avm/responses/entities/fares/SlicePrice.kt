/*
 * Mutable fare amount and currency; both default to null.
 */
package com.quanorex.core.services.avm.responses.entities.fares

open class SlicePrice(
        var currency: String? = null,
        var fare: Double? = null
)
