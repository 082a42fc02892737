/*
 * Turns either form entries or the billing and shipping data stored per ticket into the input for
 * issuing an invoice. getInvoiceData yields a list of InvoiceRequest keys paired with values, and
 * getInputToIssueInvoice reads that list by key to build one issue request covering every
 * requested ticket. The isBusiness flag must match the keys the list holds: business data carries
 * BUSINESS_NAME and ID, personal data carries NAME, LAST_NAME and DOCUMENT. The class keeps no
 * state between calls.
 */
package com.quanorex.android.features.mmb.features.invoice.confirmation

import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldEntry
import com.quanorex.android.common.core_ui.components.forms.InvoiceRequest
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceIssueUseCase
import com.quanorex.android.features.mmb.features.invoice.list.RequestInvoice
import java.util.Locale

class InvoiceConfirmationCalculations() {

    /**
     * Each needed key must be present in invoiceData, since first throws NoSuchElementException
     * when no pair matches.
     */
    fun getInputToIssueInvoice(requestInvoice: RequestInvoice,
                               invoiceData: List<Pair<InvoiceRequest, String>>,
                               isBusiness: Boolean): PostInvoiceIssueUseCase.Input {
        // The device locale's language code is uppercased, so "es" becomes "ES" before the check
        // below.
        val language = Locale.getDefault().language.uppercase()
        val flowId = requestInvoice.flowId
        val ticketNumber = requestInvoice.invoices.map { it.id }
        // When keys repeat, as they can when several tickets are merged by getInvoiceData, the
        // first match wins, so the earliest ticket's values are used.
        val email = invoiceData.first{ it.first == InvoiceRequest.EMAIL}.second
        val client = if (isBusiness) invoiceData.first { it.first == InvoiceRequest.BUSINESS_NAME }.second else invoiceData.first { it.first == InvoiceRequest.NAME }.second
        // A business invoice sends an empty surname, the same marker getInvoiceData uses to detect
        // business billing data.
        val last = if (isBusiness) "" else invoiceData.first { it.first == InvoiceRequest.LAST_NAME }.second
        val nid = if (isBusiness) invoiceData.first { it.first == InvoiceRequest.ID }.second else invoiceData.first { it.first == InvoiceRequest.DOCUMENT }.second
        val address = invoiceData.first{ it.first == InvoiceRequest.ADDRESS}.second
        val postalCode = invoiceData.first{ it.first == InvoiceRequest.POSTAL_CODE}.second
        val city = invoiceData.first{ it.first == InvoiceRequest.POPULATION}.second
        val state = invoiceData.first{ it.first == InvoiceRequest.PROVINCE}.second
        val country = invoiceData.first{ it.first == InvoiceRequest.COUNTRY}.second
        // All ticket numbers go into a single issue entry with one shared billing and shipping
        // block.
        return PostInvoiceIssueUseCase.Input(flowId = flowId,
            issue = listOf(InvoiceModel.InvoiceIssueModel(
                ticketsNumber = ticketNumber,
                shipping = InvoiceModel.Shipping(
                    // Only Spanish and Catalan are supported; anything else falls back to English
                    language = if (language == "ES" || language == "CA") language else "EN",
                    email = email
                ),
                billing = InvoiceModel.Billing(
                    name = client,
                    surname = last,
                    identityInformation = nid,
                    address = address,
                    postalCode = postalCode,
                    city = city,
                    province = state,
                    country = country
                )
            ))
        )
    }

    fun getInvoiceData(fieldEntries: List<FieldEntry>?,
                       requestInvoice: RequestInvoice): List<Pair<InvoiceRequest, String>> {
        // Each form field id is cast to InvoiceRequest, which throws ClassCastException if a field
        // carries a different id type.
        return if (fieldEntries != null) fieldEntries.map { field -> Pair(field.id as InvoiceRequest, field.value) } else {
            // Without form entries, build the data from the billing and shipping info stored for each ticket
            buildList {
                // Tickets are matched by number; a requested ticket with no stored model, or with
                // null billing or shipping data, adds no pairs.
                requestInvoice.invoices.forEach { ident ->
                    val ticketModel = requestInvoice.invoiceList.firstOrNull { it.ticket.ticketNumber == ident.id }
                    ticketModel?.billingData?.let { data ->
                        if (data.surname.isEmpty()){
                            add(Pair(InvoiceRequest.BUSINESS_NAME, data.name))
                            add(Pair(InvoiceRequest.ID, data.identityInformation))
                        } else {
                            add(Pair(InvoiceRequest.NAME, data.name))
                            add(Pair(InvoiceRequest.LAST_NAME, data.surname))
                            add(Pair(InvoiceRequest.DOCUMENT, data.identityInformation))
                        }
                        add(Pair(InvoiceRequest.ADDRESS, data.address))
                        add(Pair(InvoiceRequest.POSTAL_CODE, data.postalCode))
                        add(Pair(InvoiceRequest.POPULATION, data.city))
                        add(Pair(InvoiceRequest.PROVINCE, data.province))
                        add(Pair(InvoiceRequest.COUNTRY, data.country))
                    }
                    // The shipping email is added after the billing pairs for the same ticket.
                    ticketModel?.shippingData?.let { data ->
                        add(Pair(InvoiceRequest.EMAIL, data.email))
                    }
                }
            }.toList()
        }
    }

}
