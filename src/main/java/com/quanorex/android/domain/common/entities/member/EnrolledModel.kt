/*
 * Wraps one non-null member identifier string with data-class equality.
 */
package com.quanorex.android.domain.common.entities.member

data class EnrolledModel(
    val memberIdentifier: String
)
