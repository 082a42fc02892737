/*
 * Code and description pair; kotlinx.serialization requires both fields when decoding.
 */
package com.quanorex.android.domain.common.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class Community(val code: String, val description: String)
