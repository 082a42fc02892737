/*
 * Carries the locator and surname that identify an order to import.
 */
package com.quanorex.android.data.dto.order.tortafen

data class ImportOrderRequestDTO(
    val locator: String,
    val surname: String
)
