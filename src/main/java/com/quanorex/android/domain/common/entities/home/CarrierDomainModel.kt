/*
 * Holds a carrier's code and name, serializable by kotlinx and java.io.
 */
package com.quanorex.android.domain.common.entities.home

import kotlinx.serialization.Serializable

@Serializable
data class CarrierDomainModel(
    val code: String,
    val name: String
) : java.io.Serializable
