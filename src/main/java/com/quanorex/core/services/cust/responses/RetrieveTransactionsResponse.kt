/*
 * Models a list of dated transactions, each with type, description, partner, an optional sector
 * and summaries holding an integer amount plus a currency code; an enum maps sector names to
 * integer codes.
 */
package com.quanorex.core.services.cust.responses

import org.joda.time.LocalDate

data class RetrieveTransactionsResponse(val transactions: List<Transaction>) {
    /**
     * The default of -1 is never used by the listed constants, since each one passes its own code.
     */
    enum class Sector(val code: Int = -1) {
        NONE(0), FLIGHTS(641), OTHER_SERVICES(644),
        SHOPPING(23119), LEISURE(99803), FINANCIAL(23131),
        CARS(643), HOTELS(642), HEALTH(99801)
    }

    data class Transaction(val dateMade: LocalDate, val type: String, val description: String, val sector: Sector?,
                           val partner: String, val transactionSummaries: List<Summary>) {
        /**
         * Shares the name Sector with the outer enum but holds a code and free-text description
         * rather than a fixed constant.
         */
        data class Sector(val code: Int, val description: String)
        data class Summary(val monetaryAmount: MonetaryAmount) {
            data class MonetaryAmount(val amount: Int, val currency: Currency) {
                data class Currency(val currencyCode: String)
            }
        }
    }
}
