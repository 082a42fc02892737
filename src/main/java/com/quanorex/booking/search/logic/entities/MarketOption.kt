package com.quanorex.booking.search.logic.entities

import com.quanorex.core.services.loc.responses.entities.config.BookingMarket

data class MarketOption(val id: String,
                        val currencyRepresentation: String,
                        val bookingMarket: BookingMarket?) {

    /**
     * All three properties are compared, the same as the generated data class equality;
     * bookingMarket relies on BookingMarket's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketOption) return false

        if (id != other.id) return false
        if (currencyRepresentation != other.currencyRepresentation) return false
        if (bookingMarket != other.bookingMarket) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + currencyRepresentation.hashCode()
        // A null market hashes to 0, which keeps the hash consistent with equals.
        result = 31 * result + (bookingMarket?.hashCode() ?: 0)
        return result
    }
}
