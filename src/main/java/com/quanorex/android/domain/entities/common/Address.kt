/*
 * Holds a postal address; only the street line may be null.
 */
package com.quanorex.android.domain.entities.common

import com.quanorex.android.domain.common.entities.location.State

data class Address(
    val address: String?,
    val city: String,
    val state: State,
    val zipCode: String,
    val country: Country
)
