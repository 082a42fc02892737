/*
 * Serializable with both kotlinx and Java serialization; missing fields take their defaults.
 */
package com.quanorex.common.net.entities

import kotlinx.serialization.Serializable

@Serializable
data class Status(
        val code: String? = "",
        val description: String? = ""
) : java.io.Serializable
