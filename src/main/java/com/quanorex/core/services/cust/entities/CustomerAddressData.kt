/*
 * Holds one customer address with optional employer and work details and phone and fax contacts.
 * The class is open, so it can be subclassed; type, address, addressExtra, number, postCode, town
 * and country are required non-null strings.
 */
package com.quanorex.core.services.cust.entities

open class CustomerAddressData (
    val type: String,
    val companyName: String?,
    val companyId: String?,
    val economicActivity: Int?,
    val profession: Int?,
    val position: Int?,
    val address: String,
    val addressExtra: String,
    val number: String,
    val numberExtra: String?,
    val postCode: String,
    val town: String,
    val region: String?,
    val state: String?,
    val country: String,
    val phone: String?,
    val phonePrefix: String?,
    val fax: String?
)
