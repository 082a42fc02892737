/*
 * Read-only snackbar state: an optional kind, a duration, the messages to show and a visibility
 * flag.
 */
package com.quanorex.android.common.core_ui.components.snackbar

import com.quanorex.android.common.core_ui.utils.UiText

interface SnackBarModel {
    val type: CustomSnackBarType?
    val duration: CustomSnackBarDuration
    val messagesToShow: List<UiText>
    val show: Boolean
}
