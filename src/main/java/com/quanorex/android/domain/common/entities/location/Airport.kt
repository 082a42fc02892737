/*
 * Airport record for Java serialization, which also requires City to stay serializable.
 */
package com.quanorex.android.domain.common.entities.location

import java.io.Serializable

data class Airport(
    val code: String?,
    val terminal: String?,
    val city: City,
    val name: String
) : Serializable
