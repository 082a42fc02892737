/*
 * Mirrors EnrolledModel's single identifier field, yet remains a distinct type.
 */
package com.quanorex.android.domain.common.entities.member

data class EnrolledZeroModel(
    val memberIdentifier: String
)
