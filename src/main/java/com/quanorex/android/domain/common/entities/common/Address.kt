/*
 * Holds a postal address whose every part may be null, serializable through both
 * kotlinx.serialization and Java serialization.
 */
package com.quanorex.android.domain.common.entities.common

import com.quanorex.android.domain.common.entities.location.State
import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val address: String?,
    val city: String?,
    val state: State?,
    val zipCode: String?,
    val country: Country?
) : java.io.Serializable {
}
