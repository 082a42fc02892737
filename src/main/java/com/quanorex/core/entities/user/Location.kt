/*
 * Immutable value holding a postal address along with phone and fax numbers.
 */
package com.quanorex.core.entities.user

/**
 * All eleven fields are nullable but have no defaults, so every caller must pass each one.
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
