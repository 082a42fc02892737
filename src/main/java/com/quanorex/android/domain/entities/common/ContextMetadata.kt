/*
 * Bundles a country, a language and the currencies offered as one Serializable value.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class ContextMetadata(
    val country: String,
    val language: String,
    val currencies: List<Currency>
) : Serializable
