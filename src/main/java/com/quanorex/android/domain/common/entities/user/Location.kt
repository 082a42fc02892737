/*
 * Holds a postal address with phone and fax numbers as a value type.
 */
package com.quanorex.android.domain.common.entities.user

/**
 * Every field may be null.
 */
data class Location(
        val address: String?,
        val number: String?,
        val addressExtra: String?,
        val numberExtra: String?,
        val postalCode: String?,
        val town: String?,
        val region: String?,
        val state: String?,
        val country: String?,
        val phone: String?,
        val fax: String?
)
