package com.quanorex.booking.search.logic.entities

/**
 * Entries are named by ISO 4217 currency code.
 */
enum class CurrencySymbol {
    EUR, // euro
    USD, // dollar
    GBP, // pound
    DKK, // DKK
    SEK, // SEK
    CHF, // CHF (Swiss franc)
    RUB;// RUB (RUBLE)
}
