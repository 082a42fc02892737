/*
 * Invoice form fields as RequiredFieldId constants. Priorities fall in two bands, 101–103 and
 * 201–208, set apart from the 0–19 used by BasicRequiredFields.
 */
package com.quanorex.android.presentation.components.forms

enum class InvoiceRequest(val priority: Int,
                          val id: String) : RequiredFieldId {
    /**
     * The key "name" is also used by BasicRequiredFields.NAME, so comparing id() alone cannot tell
     * the two enums apart.
     */
    NAME(101, "name"),
    LAST_NAME(102, "lastName"),
    DOCUMENT(103, "document"),
    BUSINESS_NAME(201, "businessName"),
    ID(202, "documentId"),
    EMAIL(203, "email"),
    ADDRESS(204, "address"),
    POSTAL_CODE(205, "postalCode"),
    COUNTRY(206, "country"),
    POPULATION(207, "population"),
    PROVINCE(208, "province"),
    ;

    override fun id() = id
    override fun priority() = priority
}
