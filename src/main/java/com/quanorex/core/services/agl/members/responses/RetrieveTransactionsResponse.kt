package com.quanorex.core.services.agl.members.responses

import org.joda.time.LocalDate

/**
 * Both fields are nullable, and this outer type has no converter, so callers map each Transaction
 * themselves.
 */
data class RetrieveTransactionsResponse(val totalRecords: Int?, val transactions: List<Transaction>?) {
    data class Transaction(
            val identifier: String?,
            val dateMade: LocalDate?,
            val dateProcessed: LocalDate?,
            val sectorType: String?,
            val type: String?,
            val description: String?,
            var transactionSummaries: List<TransactionSummaries>?,
            val monetaryAmount: MonetaryAmount?,
            val externalTransactionIdentifier: String?,
            val externalPartnerIdentifier: String?
    ) {
        /**
         * Nulls become "" for sectorType, identifier and description, "N/A" for type, and the
         * current date (LocalDate()) for dateMade. dateProcessed and externalTransactionIdentifier
         * are not passed on. The tier points amount comes from the first summary whose currency
         * code is "TIER_POINTS". Each named award comes from the first summary whose description
         * matches that exact, case-sensitive text. For example, [("Base Awarding", 100), ("Base
         * Awarding", 50)] gives 100 for base awarding. No match, or a null list, gives null.
         */
        fun toDomainModel(): com.quanorex.user.transactions.domain.Transaction =
                com.quanorex.user.transactions.domain.Transaction(
                        sectorType ?: "",
                        identifier ?: "",
                        type ?: "N/A",
                        dateMade ?: LocalDate(),
                        description ?: "",
                        externalPartnerIdentifier,
                        transactionSummaries?.map { it.toDomainModel() },
                        monetaryAmount?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.monetaryAmount?.currency?.currencyCode == "TIER_POINTS" }
                                ?.monetaryAmount
                                ?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.description == "Base Awarding" }
                                ?.monetaryAmount
                                ?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.description == "Minimum Awarding" }
                                ?.monetaryAmount
                                ?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.description == "Cabin Awarding" }
                                ?.monetaryAmount
                                ?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.description == "Tier Awarding" }
                                ?.monetaryAmount
                                ?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.description == "Promotional Awarding" }
                                ?.monetaryAmount
                                ?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.description == "Standard award" }
                                ?.monetaryAmount
                                ?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.description == "Bonus award" }
                                ?.monetaryAmount
                                ?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.description == "Enhancement bonus" }
                                ?.monetaryAmount
                                ?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.description == "Frequent bonus" }
                                ?.monetaryAmount
                                ?.toDomainModel(),
                        transactionSummaries
                                ?.find { it.description == "Registration Bonus" }
                                ?.monetaryAmount
                                ?.toDomainModel()

                )

        /**
         * The description is passed through still nullable, and only the amount is converted.
         */
        data class TransactionSummaries(val description: String?, val monetaryAmount: MonetaryAmount?) {
            fun toDomainModel(): com.quanorex.user.transactions.domain.Transaction.TransactionSummaries =
                    com.quanorex.user.transactions.domain.Transaction.TransactionSummaries(
                            description, monetaryAmount?.toDomainModel()
                    )
        }

        /**
         * amount and currency are non-null here, unlike the surrounding fields, so a
         * MonetaryAmount that is present always maps to a complete domain amount.
         */
        data class MonetaryAmount(val amount: Int, val currency: Currency) {
            data class Currency(val currencyCode: String)

            /**
             * Copies amount unchanged and wraps the currency code in the domain Currency type.
             */
            fun toDomainModel(): com.quanorex.user.transactions.domain.Transaction.MonetaryAmount =
                    com.quanorex.user.transactions.domain.Transaction.MonetaryAmount(
                            amount,
                            com.quanorex.user.transactions.domain.Transaction.MonetaryAmount.Currency(currency.currencyCode)

                    )
        }
    }
}
