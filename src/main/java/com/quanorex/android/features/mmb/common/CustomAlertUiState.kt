/*
 * Describes a custom alert as string resource ids, button callbacks and a visibility flag; with
 * all defaults it is hidden and both buttons do nothing.
 */
package com.quanorex.android.features.mmb.common

import androidx.annotation.StringRes
import com.quanorex.android.common.common.R

data class CustomAlertUiState(
    @StringRes val title: Int = R.string.alert_title_attention,
    @StringRes val message: Int = 0,
    @StringRes val cancelButtonText: Int? = R.string.button_cancel,
    @StringRes val acceptButtonText: Int = R.string.button_accept,
    val acceptButtonAction: () -> Unit = {},
    val cancelButtonAction: () -> Unit = {},
    val show: Boolean = false,
)
