/*
 * Lists the invoice form's fields, each with a string id and a priority exposed through
 * RequiredFieldId; contact fields use the 100s, data fields the 200s.
 */
package com.quanorex.android.common.core_ui.components.forms

enum class InvoiceRequest(val priority: Int, val id: String) : RequiredFieldId {
    // Invoice contact
    NAME(101,"name"),
    LAST_NAME(102,"lastName"),
    DOCUMENT(103,"document"),

    // Data
    BUSINESS_NAME(201,"businessName"),
    /**
     * The string id differs from the constant name: ID maps to "documentId", while DOCUMENT maps
     * to "document".
     */
    ID(202,"documentId"),
    EMAIL(203,"email"),
    ADDRESS(204,"address"),
    POSTAL_CODE(205,"postalCode"),
    COUNTRY(206,"country"),
    POPULATION(207,"population"),
    PROVINCE(208,"province");

    override fun id(): String {
        return id
    }

    override fun priority(): Int {
        return priority
    }
}
