/*
 * Plain value pairing a phone number with an optional country code.
 */
package com.quanorex.android.domain.entities.common

data class Phone(
    val number: String,
    val countryCode: String?
)
