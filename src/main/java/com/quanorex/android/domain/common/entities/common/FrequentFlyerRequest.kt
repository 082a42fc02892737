/*
 * Holds a frequent flyer company and number, both required, as a kotlinx-serializable value.
 */
package com.quanorex.android.domain.common.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class FrequentFlyerRequest(
    val company: String,
    val number: String
)
