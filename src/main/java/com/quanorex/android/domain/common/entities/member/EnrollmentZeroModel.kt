/*
 * Holds an email and password pair, both non-null.
 */
package com.quanorex.android.domain.common.entities.member

data class EnrollmentZeroModel(
    val email: String,
    val pass: String
)
