/*
 * Immutable SnackBarModel implementation whose defaults describe a hidden snackbar with no type,
 * no messages and the SHORT duration.
 */
package com.quanorex.android.common.core_ui.components.snackbar

import com.quanorex.android.common.core_ui.utils.UiText

data class CustomSnackBarModel(
    override val type: CustomSnackBarType? = null,
    override val duration: CustomSnackBarDuration = CustomSnackBarDuration.SHORT,
    override val messagesToShow: List<UiText> = listOf(),
    override val show: Boolean = false
) : SnackBarModel
