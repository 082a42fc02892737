package com.quanorex.android.data.dto.ancillaries

/**
 * Ancillaries - Summary - Summary Item DTO
 */
interface SummaryItemDTO {
    val type: String
}
