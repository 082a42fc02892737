/*
 * Builds the data for the invoice confirmation screen and turns it into the request that issues
 * the invoices. getInvoiceData produces an ordered list of (InvoiceRequest key, text) pairs,
 * either straight from form entries or, when there are none, from the billing and shipping data of
 * the invoices matched by ticket number. getInputToIssueInvoice reads that list by key to fill one
 * issue covering every requested ticket number. It picks the shipping language from the default
 * locale: "ca" gives "CA", "es" gives "ES", and any other language, such as "fr", gives "EN". The
 * class holds no state.
 */
package com.quanorex.android.presentation.screens.invoice.confirmation

import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.useCases.invoice.PostInvoiceIssueUseCase
import com.quanorex.android.presentation.components.forms.FieldEntry
import com.quanorex.android.presentation.components.forms.InvoiceRequest
import com.quanorex.android.presentation.screens.invoice.list.RequestInvoice
import java.util.Locale

/**
 *  Calculations to create the invoice confirmation inputs
 */
class InvoiceConfirmationCalculations {

    /**
     * Call to get the invoice data.
     * @param fieldEntries The invoice data list of entries.
     * @param requestInvoice The information of the request invoice scene.
     * @return The invoice data.
     */
    fun getInvoiceData(fieldEntries: List<FieldEntry>?, requestInvoice: RequestInvoice):
            List<Pair<InvoiceRequest, String>> = if (fieldEntries != null) {
        // Form entries are passed through in their own order, and each entry id is cast to
        // InvoiceRequest, so an id of any other type throws ClassCastException.
        fieldEntries.map { entry -> Pair(entry.id as InvoiceRequest, entry.value) }
    } else {
        // Pairs are appended in a fixed order so that the confirmation screen lists the fields in
        // that order.
        val invoiceData = mutableListOf<Pair<InvoiceRequest, String>>()

        // A requested invoice with no listed invoice of the same ticket number adds nothing. With
        // several matches, each invoice appends its own pairs, so keys repeat and the later
        // lookups by first match use the earliest invoice's values.
        requestInvoice.invoices.forEach { invoicesInput ->

            requestInvoice.invoiceList.find { invoice ->
                invoice.ticket.ticketNumber == invoicesInput.id
            }?.let { invoice ->

                invoice.billingData?.let { billingData ->

                    if (billingData.surname.isEmpty()) {
                        // An empty surname marks the billing data as a business, stored under
                        // BUSINESS_NAME and ID. Any other surname stores it as a person under
                        // NAME, LAST_NAME and DOCUMENT.
                        invoiceData.add(Pair(InvoiceRequest.BUSINESS_NAME, billingData.name))
                        invoiceData.add(Pair(InvoiceRequest.ID, billingData.identityInformation))
                    } else {
                        invoiceData.add(Pair(InvoiceRequest.NAME, billingData.name))
                        invoiceData.add(Pair(InvoiceRequest.LAST_NAME, billingData.surname))
                        invoiceData.add(Pair(InvoiceRequest.DOCUMENT, billingData.identityInformation))
                    }

                    // The address fields are added for both businesses and persons.
                    invoiceData.add(Pair(InvoiceRequest.ADDRESS, billingData.address))
                    invoiceData.add(Pair(InvoiceRequest.POSTAL_CODE, billingData.postalCode))
                    invoiceData.add(Pair(InvoiceRequest.POPULATION, billingData.city))
                    invoiceData.add(Pair(InvoiceRequest.PROVINCE, billingData.province))
                    invoiceData.add(Pair(InvoiceRequest.COUNTRY, billingData.country))

                }

                // The email is added on its own, separate from billing. If shippingData is null
                // there is no EMAIL pair, and getInputToIssueInvoice then throws
                // NoSuchElementException on the email lookup.
                invoice.shippingData?.let { shippingData ->
                    invoiceData.add(Pair(InvoiceRequest.EMAIL, shippingData.email))
                }
            }
        }

        // Returns a read-only copy of the accumulated list.
        invoiceData.toList()
    }

    /**
     * Call to get the input to issue invoices.
     * @param requestInvoice The information of the request invoice scene.
     * @param invoiceData The invoice data.
     * @param isBusiness Whether the billing data belongs to a business.
     * @return The input to issue invoices.
     */
    fun getInputToIssueInvoice(
        requestInvoice: RequestInvoice,
        invoiceData: List<Pair<InvoiceRequest, String>>,
        isBusiness: Boolean,
    ) = PostInvoiceIssueUseCase.Input(
        flowId = requestInvoice.flowId,
        issue = listOf(
            InvoiceModel.InvoiceIssueModel(
                ticketsNumber = requestInvoice.invoices.map { invoiceParams -> invoiceParams.id },
                shipping = InvoiceModel.Shipping(
                    language = Locale.getDefault().language.uppercase()
                        .let { language ->
                            when (language) {
                                "ES", "CA" -> language
                                else -> "EN"
                            }
                        },
                    email = invoiceData.first { data ->
                        data.first == InvoiceRequest.EMAIL
                    }.second,
                ),
                billing = InvoiceModel.Billing(
                    name = if (isBusiness) {
                        // isBusiness must agree with the keys in the list. For example, a list
                        // built from the surname "Smith" holds NAME but no BUSINESS_NAME, so
                        // passing isBusiness as true makes this first call throw
                        // NoSuchElementException.
                        invoiceData.first { data ->
                            data.first == InvoiceRequest.BUSINESS_NAME
                        }.second
                    } else {
                        invoiceData.first { data ->
                            data.first == InvoiceRequest.NAME
                        }.second
                    },
                    surname = if (isBusiness) {
                        ""
                    } else {
                        // A business sends an empty surname; only a person needs a LAST_NAME pair.
                        invoiceData.first { data ->
                            data.first == InvoiceRequest.LAST_NAME
                        }.second
                    },
                    identityInformation = if (isBusiness) {
                        // The identity comes from ID for a business and from DOCUMENT for a
                        // person, matching the keys getInvoiceData chooses from the surname.
                        invoiceData.first { data ->
                            data.first == InvoiceRequest.ID
                        }.second
                    } else {
                        invoiceData.first { data ->
                            data.first == InvoiceRequest.DOCUMENT
                        }.second
                    },
                    address = invoiceData.first { data ->
                        data.first == InvoiceRequest.ADDRESS
                    }.second,
                    postalCode = invoiceData.first { data ->
                        data.first == InvoiceRequest.POSTAL_CODE
                    }.second,
                    city = invoiceData.first { data ->
                        data.first == InvoiceRequest.POPULATION
                    }.second,
                    province = invoiceData.first { data ->
                        data.first == InvoiceRequest.PROVINCE
                    }.second,
                    country = invoiceData.first { data ->
                        data.first == InvoiceRequest.COUNTRY
                    }.second,
                )
            )
        )
    )
}
