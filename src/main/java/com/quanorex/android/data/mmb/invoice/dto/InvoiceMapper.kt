/*
 * Converts invoice data in both directions between the domain models and the DTOs exchanged with
 * the data source. Outgoing requests become DTOs: a duplicate request, or a batch of issue
 * requests whose shipping and billing parts go through private helpers. Incoming issue responses
 * and invoice details become domain models, and each nested section is handled by its own private
 * overload. Overloads are chosen by argument type, and the object holds no state.
 */
package com.quanorex.android.data.mmb.invoice.dto

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import java.time.LocalDate

object InvoiceMapper {

    fun toDto(duplicate: InvoiceModel.InvoiceDuplicateModel): InvoiceDTO.Duplicate =
        InvoiceDTO.Duplicate(
            ticketsNumber = duplicate.ticketsNumber,
            email = duplicate.email
        )

    /**
     * Keeps the input order with one IssueData per invoice, so an empty list yields an Issue with
     * no entries.
     */
    fun toDto(issueInvoices: List<InvoiceModel.InvoiceIssueModel>): InvoiceDTO.Issue =
        InvoiceDTO.Issue(
            invoiceIssueData = issueInvoices.map { invoice ->
                InvoiceDTO.IssueData(
                    ticketsNumber = invoice.ticketsNumber,
                    shippingData = toDto(invoice.shipping),
                    billingData = toDto(invoice.billing)
                )
            }
        )

    private fun toDto(billing: InvoiceModel.Billing) = InvoiceDTO.Billing(
        name = billing.name,
        surname = billing.surname,
        identityInformation = billing.identityInformation,
        address = billing.address,
        postalCode = billing.postalCode,
        city = billing.city,
        province = billing.province,
        country = billing.country
    )

    private fun toDto(shipping: InvoiceModel.Shipping) = InvoiceDTO.Shipping(
        language = shipping.language,
        email = shipping.email
    )

    /**
     * A null response gives EmptyResult, while a response with an empty results list still gives
     * an IssueResult holding an empty list.
     */
    fun toDomain(invoiceResponse: InvoiceDTO.IssueResponse?): InvoiceModel.InvoiceResultModel {
        if (invoiceResponse == null) {
            return InvoiceModel.InvoiceResultModel.EmptyResult
        }

        return InvoiceModel.InvoiceResultModel.IssueResult(
            invoiceResponse.results.map(::toDomain)
        )
    }

    /**
     * Only the exact text SUCCESS, case included, maps to SUCCESS; any other value, such as
     * success in lower case, becomes FAILURE.
     */
    private fun toDomain(issueResult: InvoiceDTO.IssueResult) = InvoiceModel.TicketResult(
        ticketId = issueResult.ticketId,
        status = if (issueResult.status == "SUCCESS") InvoiceModel.TicketResult.Status.SUCCESS else InvoiceModel.TicketResult.Status.FAILURE,
        code = issueResult.code
    )

    /**
     * The ticket is always converted, while the other sections stay null when the DTO lacks them,
     * and an empty price list stays an empty list rather than null.
     */
    fun toDomain(invoiceDetail: InvoiceDTO.Detail): InvoiceModel.InvoiceDetailModel =
        InvoiceModel.InvoiceDetailModel(
            ticket = toDomain(invoiceDetail.ticket),
            shippingData = invoiceDetail.shippingData?.let(::toDomain),
            billingData = invoiceDetail.billingData?.let(::toDomain),
            extraTicketData = invoiceDetail.extraTicketData?.let(::toDomain),
            invoicesPriceDetailDataWebList = invoiceDetail.invoicesPriceDetailDataWebList?.map(::toDomain)
        )

    /**
     * A missing date stays null; any other text goes to LocalDate.parse, which expects ISO
     * year-month-day form and throws DateTimeParseException otherwise.
     */
    private fun toDomain(ticket: InvoiceDTO.Ticket) = InvoiceModel.Ticket(
        name = ticket.name,
        surname = ticket.surname,
        ticketNumber = ticket.ticketNumber,
        date = ticket.date?.let { LocalDate.parse(it) },
        iata = ticket.iata,
        office = ticket.office,
        route = ticket.route
    )

    /**
     * Concept matching is exact and case-sensitive, so an unknown or differently cased concept
     * falls back to EMPTY instead of failing. Unlike the ticket date, this date is parsed without
     * a null check, so text that is not ISO year-month-day makes the whole detail mapping throw.
     */
    private fun toDomain(priceDetail: InvoiceDTO.PriceDetail) = InvoiceModel.PriceDetail(
        concept = when(priceDetail.concept) {
            "RECIBO" -> InvoiceModel.PriceDetail.Concept.RECIBO
            "EMISION" -> InvoiceModel.PriceDetail.Concept.EMISION
            "RECTIFICATIVA" -> InvoiceModel.PriceDetail.Concept.RECTIFICATIVA
            "REMISION" -> InvoiceModel.PriceDetail.Concept.REMISION
            else -> InvoiceModel.PriceDetail.Concept.EMPTY
        },
        number = priceDetail.number,
        date = LocalDate.parse(priceDetail.date),
        numDuplicates = priceDetail.numDuplicates,
        currency = priceDetail.currency,
        subjectTaxationPrice = priceDetail.subjectTaxationPrice,
        noSubjectTaxationPrice = priceDetail.noSubjectTaxationPrice,
        vatTaxType = priceDetail.vatTaxType,
        vatTaxAmount = priceDetail.vatTaxAmount,
        totalFare = priceDetail.totalFare,
        totalRates = priceDetail.totalRates,
        totalAmount = priceDetail.totalAmount
    )

    /**
     * A missing amount block becomes amount 0.0 with empty currency text, a missing ticket type
     * gets empty type and concept text, and absent currency metadata falls back to a default
     * Currency.
     */
    private fun toDomain(extraTicket: InvoiceDTO.ExtraTicket) = InvoiceModel.ExtraTicket(
        route = extraTicket.route,
        invoiceAmount = InvoiceModel.Amount(
            amount = extraTicket.invoiceAmount?.amount ?: 0.0,
            currency = extraTicket.invoiceAmount?.currency ?: ""
        ),
        ticketType = InvoiceModel.TicketType(
            type = extraTicket.ticketType?.type ?: "",
            concept = extraTicket.ticketType?.concept ?: ""
        ),
        currency = extraTicket.currencyMetadata?.toDomain() ?: Currency()
    )

    private fun toDomain(billingData: InvoiceDTO.Billing) = InvoiceModel.Billing(
        name = billingData.name,
        surname = billingData.surname,
        identityInformation = billingData.identityInformation,
        address = billingData.address,
        postalCode = billingData.postalCode,
        city = billingData.city,
        province = billingData.province,
        country = billingData.country
    )

    private fun toDomain(shippingData: InvoiceDTO.Shipping) = InvoiceModel.Shipping(
        language = shippingData.language,
        email = shippingData.email
    )
}
