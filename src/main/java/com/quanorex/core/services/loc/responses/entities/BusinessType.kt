/*
 * Lookup entry with an id, sort value and description, compared by value.
 */
package com.quanorex.core.services.loc.responses.entities

data class BusinessType(
    val id: Int,
    val sorting: Int,
    val description: String
)
