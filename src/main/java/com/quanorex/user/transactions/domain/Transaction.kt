/*
 * Holds a transaction as plain immutable-by-default data: identity fields, optional line summaries
 * and nullable award components, each a MonetaryAmount of an integer plus a currency code.
 */
package com.quanorex.user.transactions.domain

import org.joda.time.LocalDate

/**
 * Of the award fields, only aviosAmount is val; the others and transactionSummaries can be
 * reassigned later, and since data-class equality covers every constructor field, such changes
 * alter equals and hashCode.
 */
data class Transaction(
    val sectorType: String,
    val identifier: String,
    val type: String,
    val date: LocalDate,
    val description: String,
    val company: String?,
    var transactionSummaries: List<TransactionSummaries>?,
    val aviosAmount: MonetaryAmount?,
    var eliteAmount: MonetaryAmount?,
    var baseAward: MonetaryAmount?,
    var minimumAwarding: MonetaryAmount?,
    var cabinAward: MonetaryAmount?,
    var tierAward: MonetaryAmount?,
    var promotionalAward: MonetaryAmount?,
    var standardAward: MonetaryAmount?,
    var bonusAward: MonetaryAmount?,
    var enhancementBonus: MonetaryAmount?,
    var frequentBonus: MonetaryAmount?,
    var registerBonus: MonetaryAmount?
) {

    /**
     * Compile-time label strings; some names differ from their values, e.g. HEALTH holds
     * "Wellness".
     */
    companion object {
        const val SHOPPING = "Shopping"
        const val HOTELS = "Hotels"
        const val RESIBER = "Resiber"
        const val LEISURE = "Leisure"
        const val HEALTH = "Wellness"
        const val FINANCIAL = "Finance"
        const val FLIGHTS = "Flights"
        const val CARS = "Cars"
        const val OTHER_SERVICES = "Other Services"
    }

    data class TransactionSummaries(
        val description: String?,
        val monetaryAmount: MonetaryAmount?
    )

    /**
     * amount is a mutable whole Int with no fractional part.
     */
    data class MonetaryAmount(
        var amount: Int,
        val currency: Currency
    ) {
        data class Currency(
            val currencyCode: String
        )
    }
}
