/*
 * Names the address and country fields that a payment may require, with None as an extra value.
 */
package com.quanorex.android.domain.common.entities.payment

enum class RequiredPaymentField {
    PostalCode,
    State,
    Street,
    City,
    IssueCountry,
    BillToCountry,
    None
}
