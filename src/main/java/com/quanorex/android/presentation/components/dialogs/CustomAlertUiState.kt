/*
 * Holds a dialog's text resource ids, its button callbacks and a visibility flag. By default the
 * dialog is hidden, the actions do nothing and only the cancel label can be null.
 */
package com.quanorex.android.presentation.components.dialogs

import androidx.annotation.StringRes
import com.quanorex.android.common.common.R

@Deprecated("Use CustomUiAlert from common.ui")
data class CustomAlertUiState(
    @StringRes val title: Int = R.string.alert_title_attention,
    @StringRes val message: Int = 0,
    @StringRes val cancelButtonText: Int? = R.string.button_cancel,
    @StringRes val acceptButtonText: Int = R.string.button_accept,
    val acceptButtonAction: () -> Unit = {},
    val cancelButtonAction: () -> Unit = {},
    val show: Boolean = false
)
