/*
 * Names the billing or card fields a payment may require; None means no field.
 */
package com.quanorex.android.domain.entities.payment

enum class RequiredPaymentField {
    PostalCode, State, Street, City, IssueCountry, BillToCountry, None
}
