/*
 * Wraps an inner view model in a titled card, identified by id and CardType. Equality and hashing
 * use only id and type, so cards with different titles or inner models still compare equal.
 */
package com.quanorex.core.ui.viewModels

class ToggleableCardViewModel<T>(
    val id: String,
    val type: CardType,
    val title: String,
    val innerViewModel: T
) {

    enum class CardType {
        ContactInfo,
        FrequentFlyer,
        PassengerInfo
    }

    /**
     * Requires the exact same runtime class. T is erased, so cards with different inner model
     * types are equal when id and type match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ToggleableCardViewModel<*>

        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines only id and type with the usual multiplier 31, in step with equals, so equal cards
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
