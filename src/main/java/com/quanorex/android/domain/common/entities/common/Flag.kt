/*
 * Holds a serializable pair of an enabled state and a free-form type string.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class Flag(
    val enabled: Boolean,
    val type: String,
) : Serializable
