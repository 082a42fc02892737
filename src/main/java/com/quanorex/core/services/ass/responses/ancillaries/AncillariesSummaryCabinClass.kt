/*
 * Cabin class type and rbd, both of which may be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class AncillariesSummaryCabinClass(
    val type: String?,
    val rbd: String?,
)
