/*
 * Provides a composable value that draws UiAlertButtons inside a Row that fills the available
 * space, padded by spacingRegular and aligned to the top start. The model holds two ActionAlertBtn
 * entries labelled No and Yes. Each one has a null first argument and a click lambda that does
 * nothing.
 */
package com.quanorex.android.common.core_ui.components.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asUiText

internal val buttonsRowPreview: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxSize().padding(spacingRegular),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        UiAlertButtons(
            UiAlertButtonsModel(
                UiAlertButtonsModel.ActionAlertBtn(null, "No".asUiText(), {}),
                UiAlertButtonsModel.ActionAlertBtn(null, "Yes".asUiText(), {})
            )
        )
    }
}
