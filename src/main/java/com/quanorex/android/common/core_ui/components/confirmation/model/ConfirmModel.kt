package com.quanorex.android.common.core_ui.components.confirmation.model

import androidx.annotation.DrawableRes
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Model of a view state
 */
sealed class ConfirmModel(open val title: UiText, @DrawableRes val icon: Int) {
    /**
     * Error state
     *
     * @param title Text to display
     */
    data class Error(override val title: UiText) : ConfirmModel(title, R.drawable.ic_info)

    /**
     * Success state
     *
     * @param title Text to display
     */
    data class Success(override val title: UiText) : ConfirmModel(title, R.drawable.ic_tick_green)
}
