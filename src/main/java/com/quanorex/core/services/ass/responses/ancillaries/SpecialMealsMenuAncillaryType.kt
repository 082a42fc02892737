/*
 * Holds one meal option: a code, a display name and a description.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class SpecialMealsMenuAncillaryType(
    val code: String,
    val name: String,
    val description: String
)
