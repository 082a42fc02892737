/*
 * Wraps a single non-null member identifier string as a typed value.
 */
package com.quanorex.android.domain.entities.member

data class EnrolledModel(
    val memberIdentifier: String
)
