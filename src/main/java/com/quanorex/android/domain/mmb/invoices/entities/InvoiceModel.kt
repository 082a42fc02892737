/*
 * Holds the serializable data types for invoices: requests to issue or duplicate invoices for
 * ticket numbers, the shipping and billing details an issue request carries, per-ticket issue
 * results, and a ticket's invoice detail with its price breakdown. InvoiceModel is a sealed class
 * that only groups these types. None of the nested classes extend it, and InvoiceResultModel is a
 * separate sealed hierarchy.
 */
package com.quanorex.android.domain.mmb.invoices.entities

import com.quanorex.android.domain.common.entities.common.Currency
import java.io.Serializable
import java.time.LocalDate

sealed class InvoiceModel {

    data class InvoiceDuplicateModel(
        val ticketsNumber: List<String>,
        val email: String
    ) : Serializable

    data class Shipping(
        val language: String,
        val email: String
    ) : Serializable

    data class Billing(
        val name: String,
        val surname: String,
        val identityInformation: String,
        val address: String,
        val postalCode: String,
        val city: String,
        val province: String,
        val country: String
    ) : Serializable

    data class ExtraTicket(
        val route: String,
        val invoiceAmount: Amount,
        val ticketType: TicketType,
        val currency: Currency
    ) : Serializable

    data class InvoiceIssueModel(
        val ticketsNumber: List<String>,
        val shipping: Shipping,
        val billing: Billing,
    ) : Serializable

    /**
     * Sealed, so a `when` over a result needs just the EmptyResult and IssueResult branches. The
     * base class itself is not Serializable; only its two subtypes are.
     */
    sealed class InvoiceResultModel() {
        object EmptyResult : InvoiceResultModel(), Serializable
        data class IssueResult(val results: List<TicketResult>) : InvoiceResultModel(), Serializable
    }

    data class Ticket(
        val name: String,
        val surname: String,
        val ticketNumber: String,
        val date: LocalDate?,
        val iata: Long?,
        val office: String?,
        val route: String?
    ) : Serializable

    /**
     * Currency here is a plain String, unlike ExtraTicket, which uses the shared Currency type.
     */
    data class Amount(
        val amount: Double,
        val currency: String,
    ) : Serializable


    /**
     * Code is nullable, so a result of either status may carry no code.
     */
    data class TicketResult(
        val ticketId: String,
        val status: Status,
        val code: String?
    ) : Serializable {
        enum class Status { SUCCESS, FAILURE }
    }


    data class TicketType(
        val type: String,
        val concept: String
    ) : Serializable

    data class InvoiceDetailModel(
        val ticket: Ticket,
        val shippingData: Shipping?,
        val billingData: Billing?,
        val extraTicketData: ExtraTicket?,
        val invoicesPriceDetailDataWebList: List<PriceDetail>?
    ) : Serializable {
        /**
         * Issued only when billing, shipping and the price detail list are all non-null. An empty
         * price list still counts, and extraTicketData is not checked.
         */
        fun isInvoiceIssued() =
            billingData != null && shippingData != null && invoicesPriceDetailDataWebList != null
    }

    data class PriceDetail(
        val concept: Concept,
        val number: String,
        val date: LocalDate,
        val numDuplicates: Int,
        val currency: String,
        val subjectTaxationPrice: Double,
        val noSubjectTaxationPrice: Double,
        val vatTaxType: Double,
        val vatTaxAmount: Double,
        val totalFare: Double,
        val totalRates: Double,
        val totalAmount: Double
    ): Serializable {
        enum class Concept {
            EMISION,
            REMISION,
            RECIBO,
            RECTIFICATIVA,
            EMPTY
        }
    }
}
