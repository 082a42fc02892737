/*
 * Tags a baggage amount change as Add or Remove, carrying the amount in value.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.model

sealed class UpdateBaggage(open val value: Int) {
    data class Add(override val value: Int) : UpdateBaggage(value)
    data class Remove(override val value: Int) : UpdateBaggage(value)
}
