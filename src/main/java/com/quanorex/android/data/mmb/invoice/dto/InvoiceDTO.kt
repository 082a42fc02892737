/*
 * Declares the invoice data shapes as nested data classes. Detail pairs a required Ticket with
 * optional Shipping, Billing and ExtraTicket parts and an optional list of PriceDetail rows. Issue
 * holds IssueData entries, each tying ticket numbers to shipping and billing data. IssueResponse
 * lists IssueResult entries with a ticket id, a status and an optional code.
 */
package com.quanorex.android.data.mmb.invoice.dto

import com.quanorex.android.data.core.dto.shared.common.CurrencyDTO

/**
 * None of the nested classes extends InvoiceDTO, so it only groups them under one name.
 */
sealed class InvoiceDTO {

    data class Ticket(
        val name: String,
        val surname: String,
        val ticketNumber: String,
        val date: String?,
        val iata: Long?,
        val office: String?,
        val route: String?
    )

    data class Shipping(val language: String, val email: String)

    data class Billing(
        val name: String,
        val surname: String,
        val identityInformation: String,
        val address: String,
        val postalCode: String,
        val city: String,
        val province: String,
        val country: String
    )

    data class ExtraTicket(
        val route: String,
        val invoiceAmount: Amount?,
        val ticketType: TicketType?,
        val currencyMetadata: CurrencyDTO?
    )

    data class Amount(val amount: Double, val currency: String)

    data class TicketType(val type: String?, val concept: String?)

    /**
     * Only ticket is required; each other part may be null. A null price list differs from an
     * empty one, so both cases need handling.
     */
    data class Detail(
        val ticket: Ticket,
        val shippingData: Shipping?,
        val billingData: Billing?,
        val extraTicketData: ExtraTicket?,
        val invoicesPriceDetailDataWebList: List<PriceDetail>?
    )

    data class PriceDetail(
        val concept: String,
        val number: String,
        val date: String,
        val numDuplicates: Int,
        val currency: String,
        val subjectTaxationPrice: Double,
        val noSubjectTaxationPrice: Double,
        val vatTaxType: Double,
        val vatTaxAmount: Double,
        val totalFare: Double,
        val totalRates: Double,
        val totalAmount: Double
    )

    /**
     * Unlike in Detail, shipping and billing data cannot be null here.
     */
    data class IssueData(
        val ticketsNumber: List<String>,
        val shippingData: Shipping,
        val billingData: Billing
    )

    /**
     * One Issue can carry several IssueData entries, each with its own list of ticket numbers.
     */
    data class Issue(val invoiceIssueData: List<IssueData>)

    data class IssueResult(val ticketId: String, val status: String, val code: String?)

    data class IssueResponse(val results: List<IssueResult>)

    /**
     * Uses the same ticketsNumber list as IssueData but carries only an email, with no shipping or
     * billing data.
     */
    data class Duplicate(val ticketsNumber: List<String>, val email: String)
}
