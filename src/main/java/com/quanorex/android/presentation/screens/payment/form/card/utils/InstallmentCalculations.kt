/*
 * Decides whether card installments are offered and builds the extra payment fields that go with
 * them. shouldShowInstallment combines a country list, a flow-specific country list for
 * PayAndIssueMMB and a Mexico minimum amount. checkCountryValidationToAllowInstallment checks
 * whether a given card qualifies in its country. getCardTypeMatch and buildAdditionalFieldRequest
 * turn the chosen card, bank and document into the ids and request objects sent with the payment.
 * The class keeps no state, so the methods can be called in any order.
 */
package com.quanorex.android.presentation.screens.payment.form.card.utils

import com.quanorex.android.common.common.Constants
import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.common.entities.payment.PaymentAdditionalFields
import com.quanorex.android.domain.payment.entities.DocumentComplexRequest
import com.quanorex.android.domain.payment.entities.IdentityDocumentRequest
import com.quanorex.android.domain.payment.entities.IssueBankRequest
import com.quanorex.android.domain.payment.entities.PaymentAdditionalFieldRequest
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.QuotaRequest
import com.quanorex.android.domain.payment.entities.card.CardType

class InstallmentCalculations {
    
    /**
     * All three conditions must hold. A null countryCode never matches
     * installmentCountriesAvailable, because that list holds only non-null strings.
     */
    fun shouldShowInstallment(
        countryCode: String?,
        paymentFlow: PaymentFlow,
        installmentCountriesAvailable: List<String>,
        totalAmount: Double
    ): Boolean {
        // For any flow other than PayAndIssueMMB this is true without consulting the MMB country
        // list.
        val isMMBAllowed = paymentFlow !is PaymentFlow.PayAndIssueMMB ||
                Constants.Payment.MMB_INSTALLMENT_AVAILABLE_COUNTRIES.contains(countryCode)
        return installmentCountriesAvailable.contains(countryCode) && isMMBAllowed && 
               mexicoValidationToShowInstallment(countryCode, totalAmount)
    }

    // Mexico only offers installments from a minimum total amount
    private fun mexicoValidationToShowInstallment(countryCode: String?, totalAmount: Double): Boolean {
        // For example, "MX" with 4999.99 gives false and with 5000.0 gives true, while every other
        // country, null included, passes.
        return if (countryCode == "MX") {
            totalAmount >= 5000.0
        } else {
            true
        }
    }

    /**
     * Returns true only for a non-business credit card issued in the requested country whose
     * creditCardType is in that country's allowed set, and for Mexico only when amount is at least
     * 5000. The return inside the nested let blocks exits the whole function.
     */
    fun checkCountryValidationToAllowInstallment(
        countryCode: String?,
        cardType: CardType?,
        amount: Double
    ): Boolean {
        countryCode?.let { code ->
            cardType?.let { cardDetail ->
                if (cardDetail.isCreditCard && !cardDetail.isBusinessCreditCard && cardDetail.issueCountry == code) {
                    // Countries not listed here get false even when the card passed the checks
                    // above.
                    return when (countryCode) {
                        "BR" -> Constants.Payment.BRAZIL_CARDS_ALLOWED.contains(cardDetail.creditCardType)
                        "CO" -> Constants.Payment.COLOMBIA_CARDS_ALLOWED.contains(cardDetail.creditCardType)
                        "PE" -> Constants.Payment.PERU_CARDS_ALLOWED.contains(cardDetail.creditCardType)
                        "CL" -> Constants.Payment.CHILE_CARDS_ALLOWED.contains(cardDetail.creditCardType)
                        "MX" -> {
                            Constants.Payment.MEXICO_CARDS_ALLOWED.contains(cardDetail.creditCardType) &&
                                    amount >= 5000.00
                        }

                        else -> {
                            false
                        }
                    }
                }
            }
        }
        // Reached when the country or the card is null, or when the card is not a consumer credit
        // card issued in that country.
        return false
    }

    /**
     * Returns the cardTypeId of the first entry whose cardTypeCode equals the card's
     * creditCardType. It falls back to "1" when the card is null or nothing matches.
     */
    fun getCardTypeMatch(cardType: CardType?, cardTypes: List<CreditCardType>): String {
        return if (cardType != null) {
            cardTypes.find { creditCards ->
                creditCards.cardTypeCode == cardType.creditCardType
            }?.cardTypeId ?: "1"
        } else "1"
    }

    /**
     * Returns null when additionalFields is null. Otherwise each part is built only when the
     * matching section exists in fields, and is left null when it does not.
     */
    fun buildAdditionalFieldRequest(
        additionalFields: PaymentAdditionalFields?,
        documentType: String,
        documentNumber: String,
        installmentNumber: String = "1",
        cardTypeId: String = "1",
        issueBank: String? = null
    ): PaymentAdditionalFieldRequest? {
        // The bank id is "0" when no bank was chosen, no options exist or no option's bank equals
        // the choice. The quota and issue-bank requests share this id.
        return additionalFields?.let { fields ->
            val selectedIssueBankId: String = issueBank?.let { selectedIssueBank ->
                fields.issueBank?.options?.firstOrNull {
                    it.bank == selectedIssueBank
                }?.id
            } ?: "0"

            val installmentReq = fields.quotas?.let {
                QuotaRequest(
                    installmentNumber,
                    selectedIssueBankId,
                    cardTypeId
                )
            }

            val issueBankRequest = fields.issueBank?.let {
                IssueBankRequest(selectedIssueBankId, cardTypeId)
            }

            val identityDocument = fields.identityDocument?.let {
                IdentityDocumentRequest(
                    documentType,
                    documentNumber
                )
            }
            // These are local copies, so the complex-document rewrite below cannot alter
            // identityDocument, which already holds the original values.
            var docNumber = documentNumber
            var docType = documentType
            val documentComplexRequest = fields.documentComplex?.let { documentComplex ->
                if (docType == "0") docNumber = "0"
                docType = documentComplex.options.find {
                    it.type == documentType
                }?.description ?: documentType
                DocumentComplexRequest(
                    docNumber,
                    docType
                )
            }

            PaymentAdditionalFieldRequest(
                installmentReq,
                issueBankRequest,
                identityDocument,
                documentComplexRequest
            )
        }
    }
}
