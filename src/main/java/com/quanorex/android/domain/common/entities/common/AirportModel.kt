/*
 * An airport by its code and display description, kept Serializable.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class AirportModel(
    val code: String,
    val description: String
) : Serializable
