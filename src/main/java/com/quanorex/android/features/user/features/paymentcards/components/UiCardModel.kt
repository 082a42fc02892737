/*
 * Holds card data ready for display, with texts as UiText and the id and default flag kept raw.
 */
package com.quanorex.android.features.user.features.paymentcards.components

import com.quanorex.android.common.core_ui.utils.UiText

data class UiCardModel(
    val id: String,
    val alias: UiText,
    val cardImgCode: String,
    val number: UiText,
    val completeName: UiText,
    val expiration: UiText,
    val isDefault: Boolean,
)
