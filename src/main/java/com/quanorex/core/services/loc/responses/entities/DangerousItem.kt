/*
 * Plain value record for one dangerous item with its name, description and image string.
 */
package com.quanorex.core.services.loc.responses.entities

data class DangerousItem(
    val description: String,
    val img: String,
    val name: String
)
