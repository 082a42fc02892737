/*
 * Describes the left and right buttons of a two-button alert.
 */
package com.quanorex.android.common.core_ui.components.alerts.model

import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.utils.UiText

data class UiAlertButtonsModel(
    val leftBtn: ActionAlertBtn,
    val rightBtn: ActionAlertBtn
) {
    /**
     * Only description is required; id and onClick default to null.
     */
    data class ActionAlertBtn(
        val id: UiTag? = null,
        val description: UiText,
        @Deprecated("Use actions on composable instead")
        val onClick: (() -> Unit)? = null
    )
}
