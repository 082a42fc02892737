/*
 * Groups payer details for payment requests: personal info is required, while contact info and
 * address may be null.
 */
package com.quanorex.common.payment.common.net.request.paymentMethod

data class PayerInfo(
    val personalInfo: PersonalInfo,
    val contactInfo: ContactInfo?,
    val address: Address?
) {
    data class PersonalInfo(
        val name: String?,
        val surname: String?
    )

    /**
     * Phone type defaults to MOBILE and newsletter subscription to false when callers leave them
     * out.
     */
    data class ContactInfo(
        val email: String?,
        val phone: String?,
        val phoneType: String = "MOBILE",
        val subscribeNewsletter: Boolean = false
    )

    data class Address(
        val street: String?,
        val zipCode: String?,
        val city: String?,
        val state: String?,
        val country: String?
    )
}
