package com.quanorex.android.data.dto.invoice

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.data.mmb.invoice.dto.InvoiceDTO
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import java.time.LocalDate

object InvoiceMapper {
    fun toDto(duplicate: InvoiceModel.InvoiceDuplicateModel): InvoiceDTO.Duplicate =
        InvoiceDTO.Duplicate(
            ticketsNumber = duplicate.ticketsNumber,
            email = duplicate.email
        )

    /**
     * Builds one IssueData per model, in the same order; an empty list gives a request with no
     * entries.
     */
    fun toDto(issueInvoices: List<InvoiceModel.InvoiceIssueModel>): InvoiceDTO.Issue =
        InvoiceDTO.Issue(
            invoiceIssueData = issueInvoices.map {
                InvoiceDTO.IssueData(
                    ticketsNumber = it.ticketsNumber,
                    shippingData = it.shipping.toDto(),
                    billingData = it.billing.toDto()
                )
            }
        )

    private fun InvoiceModel.Billing.toDto(): InvoiceDTO.Billing {
        return InvoiceDTO.Billing(
            name = name,
            surname = surname,
            identityInformation = identityInformation,
            address = address,
            postalCode = postalCode,
            city = city,
            province = province,
            country = country
        )
    }

    private fun InvoiceModel.Shipping.toDto(): InvoiceDTO.Shipping {
        return InvoiceDTO.Shipping(
            language = language,
            email = email
        )
    }

    /**
     * A null response maps to EmptyResult rather than to a result with an empty list, so callers
     * can tell no response apart from a response without tickets.
     */
    fun toDomain(invoiceResponse: InvoiceDTO.IssueResponse?): InvoiceModel.InvoiceResultModel {
        return invoiceResponse?.let {
            InvoiceModel.InvoiceResultModel.IssueResult(
                results = invoiceResponse.results.map { it.toDomain() }
            )
        } ?: InvoiceModel.InvoiceResultModel.EmptyResult
    }

    /**
     * Only the exact text SUCCESS counts as success; any other value, including a different letter
     * case, maps to FAILURE.
     */
    private fun InvoiceDTO.IssueResult.toDomain(): InvoiceModel.TicketResult {
        return InvoiceModel.TicketResult(
            ticketId = ticketId,
            status = if (status == "SUCCESS") InvoiceModel.TicketResult.Status.SUCCESS
            else InvoiceModel.TicketResult.Status.FAILURE,
            code = code
        )
    }

    /**
     * The ticket is required, while shipping, billing, extra ticket data and the price detail list
     * stay null when absent instead of becoming empty.
     */
    fun toDomain(invoiceDetail: InvoiceDTO.Detail): InvoiceModel.InvoiceDetailModel {
        return InvoiceModel.InvoiceDetailModel(
            ticket = invoiceDetail.ticket.toDomain(),
            shippingData = invoiceDetail.shippingData?.toDomain(),
            billingData = invoiceDetail.billingData?.toDomain(),
            extraTicketData = invoiceDetail.extraTicketData?.toDomain(),
            invoicesPriceDetailDataWebList = invoiceDetail.invoicesPriceDetailDataWebList?.map {
                it.toDomain()
            }
        )
    }

    /**
     * A missing date stays null; a present date must be an ISO-8601 local date, or LocalDate.parse
     * throws DateTimeParseException.
     */
    private fun InvoiceDTO.Ticket.toDomain(): InvoiceModel.Ticket {
        return InvoiceModel.Ticket(
            name = name,
            surname = surname,
            ticketNumber = ticketNumber,
            date = date?.let { LocalDate.parse(it) },
            iata = iata,
            office = office,
            route = route
        )
    }

    private fun InvoiceDTO.PriceDetail.toDomain(): InvoiceModel.PriceDetail {
        // Matching is exact and case-sensitive, so an unknown or differently cased concept becomes
        // EMPTY instead of failing.
        val conceptValue = when (concept) {
            "RECIBO" -> InvoiceModel.PriceDetail.Concept.RECIBO
            "EMISION" -> InvoiceModel.PriceDetail.Concept.EMISION
            "RECTIFICATIVA" -> InvoiceModel.PriceDetail.Concept.RECTIFICATIVA
            "REMISION" -> InvoiceModel.PriceDetail.Concept.REMISION
            else -> InvoiceModel.PriceDetail.Concept.EMPTY
        }
        // This date is parsed with no null guard, so a malformed value makes the whole detail
        // mapping throw.
        return InvoiceModel.PriceDetail(
            concept = conceptValue,
            number = number,
            date = LocalDate.parse(date),
            numDuplicates = numDuplicates,
            currency = currency,
            subjectTaxationPrice = subjectTaxationPrice,
            noSubjectTaxationPrice = noSubjectTaxationPrice,
            vatTaxType = vatTaxType,
            vatTaxAmount = vatTaxAmount,
            totalFare = totalFare,
            totalRates = totalRates,
            totalAmount = totalAmount
        )
    }

    /**
     * A missing amount becomes zero with an empty currency code, and a missing ticket type gets an
     * empty type and concept. Missing currency metadata becomes a default Currency, so none of
     * these three fields is ever null.
     */
    private fun InvoiceDTO.ExtraTicket.toDomain(): InvoiceModel.ExtraTicket {
        return InvoiceModel.ExtraTicket(
            route = route,
            invoiceAmount = InvoiceModel.Amount(
                amount = invoiceAmount?.amount ?: 0.0,
                currency = invoiceAmount?.currency ?: ""
            ),
            ticketType = InvoiceModel.TicketType(
                type = ticketType?.type.orEmpty(),
                concept = ticketType?.concept.orEmpty()
            ),
            currency = currencyMetadata?.toDomain() ?: Currency()
        )
    }

    /**
     * This mirrors the billing toDto field for field, so a change to either billing type needs
     * both directions updated.
     */
    private fun InvoiceDTO.Billing.toDomain(): InvoiceModel.Billing {
        return InvoiceModel.Billing(
            name = name,
            surname = surname,
            identityInformation = identityInformation,
            address = address,
            postalCode = postalCode,
            city = city,
            province = province,
            country = country
        )
    }

    private fun InvoiceDTO.Shipping.toDomain(): InvoiceModel.Shipping {
        return InvoiceModel.Shipping(
            language = language,
            email = email
        )
    }
}
