/*
 * Title and description pair; as a data class, compared by value.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class Coverage(
    val title: String,
    val description: String
)
