/*
 * Common shape of every summary item DTO, keyed by its type string.
 */
package com.quanorex.android.data.ancillaries.dto

sealed interface SummaryItemDTO {
    val type: String?
}
