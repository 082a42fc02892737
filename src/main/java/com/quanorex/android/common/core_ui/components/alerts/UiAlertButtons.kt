/*
 * Lays out two equal-width text buttons with a vertical line between them, for use inside a Row.
 * Each button takes its click handler from the model when one is set, and otherwise from the
 * matching lambda argument. Labels are UiText values rendered as annotated strings, and a preview
 * shows the pair with sample labels.
 */
package com.quanorex.android.common.core_ui.components.alerts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

@Composable
fun RowScope.UiAlertButtons(
    uiAlertButtonsModel: UiAlertButtonsModel,
    leftAction: () -> Unit = { },
    rightAction: () -> Unit = { },
) {
    // A non-null onClick in the model takes precedence over leftAction, which defaults to doing
    // nothing. Only this button sets white container and grey content colors; the right one keeps
    // the TextButton defaults.
    TextButton(
        onClick = uiAlertButtonsModel.leftBtn.onClick ?: leftAction,
        modifier = Modifier.weight(1f),
        colors = ButtonDefaults.buttonColors(
            containerColor = ibColorWhite,
            contentColor = ibColorGrey600
        )
    ) {
        Text(uiAlertButtonsModel.leftBtn.description.asAnnotatedString())
    }

    VerticalLine()
    TextButton(
        onClick = uiAlertButtonsModel.rightBtn.onClick ?: rightAction,
        modifier = Modifier.weight(1f)
    ) {
        Text(uiAlertButtonsModel.rightBtn.description.asAnnotatedString())
    }
}

@FontScalePreviews
@Composable
private fun UiAlertButtonsPrev() {
    IberiaTheme {
        Row {
            UiAlertButtons(
                uiAlertButtonsModel = UiAlertButtonsModel(
                    leftBtn = UiAlertButtonsModel.ActionAlertBtn(description = UiText.DynamicString("Left Btn")),
                    rightBtn = UiAlertButtonsModel.ActionAlertBtn(description = UiText.DynamicString("Right Btn")),
                )
            )
        }
    }
}
