/*
 * Immutable identifier, type label and description triple; all three fields are required.
 */
package com.quanorex.core.entities.user

data class Type(
    val id: String,
    val type: String,
    val description: String
)
