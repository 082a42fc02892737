/*
 * An aircraft type by its code and display description; Serializable.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class Aircraft(
    val code: String,
    val description: String
) : Serializable
