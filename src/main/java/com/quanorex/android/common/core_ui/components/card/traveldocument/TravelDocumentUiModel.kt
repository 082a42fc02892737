/*
 * Holds the display data for one travel document and works out its expiry state by comparing
 * expirationDate with the current date at the moment of each call. isExpired decides both whether
 * the checkbox card is enabled and whether the expired tag is shown. getTags builds a fresh list
 * in a fixed order: the OCR tag first, then the expired tag.
 */
package com.quanorex.android.common.core_ui.components.card.traveldocument

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.tag.TagModel
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

import java.time.LocalDate
import java.time.temporal.ChronoUnit

data class TravelDocumentUiModel(
    val id: String,
    val code: String,
    val documentType: UiText,
    val passengerName: UiText?,
    val documentNumber: UiText,
    val nationality: String?,
    val expirationDate: LocalDate?,
    val ocrScanned: Boolean
) {
    /**
     * The date must be strictly before today. A document expiring today is not yet expired, and
     * one with no date never is.
     */
    fun isExpired(): Boolean = expirationDate != null && expirationDate < LocalDate.now()

    /**
     * Counts whole months, truncated: one month and 29 days gives 1. The result is negative once
     * the date has passed. With no date the result is Int.MAX_VALUE, as such a document never expires.
     */
    fun expirationIn(): Int =
        expirationDate?.let { ChronoUnit.MONTHS.between(LocalDate.now(), it).toInt() } ?: Int.MAX_VALUE

    /**
     * The list is empty when the document was not OCR-scanned and has not expired.
     */
    fun getTags(): List<TagModel> = mutableListOf<TagModel>().apply {
        if (ocrScanned) {
            add(
                TagModel(
                    text = "OCR".asUiText(),
                    icon = R.drawable.ic_tick,
                    containerColor = ibColorPrimaryRed500,
                    contentColor = ibColorWhite
                )
            )
        }
        // For example, a scanned document that expired yesterday gets two tags, OCR then expired.
        // The expired tag has no icon and uses the default colours.
        if (isExpired()) {
            add(
                TagModel(
                    text = UiText.StringResource(R.string.label_expired),
                    icon = null
                )
            )
        }
    }
}
