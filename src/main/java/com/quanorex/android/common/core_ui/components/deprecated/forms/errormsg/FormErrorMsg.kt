/*
 * Shows an error message as styled text, inset horizontally and set slightly below the content
 * above it.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.errormsg

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.formErrorStyle
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny

@Deprecated("use FormInputText")
@Composable
fun FormErrorMsg(reason: String) {
    // The two padding calls add the horizontal inset first and then a small top gap inside it.
    Text(
        text = reason,
        modifier = Modifier
            .padding(horizontal = spacingRegular)
            .padding(top = spacingTiny),
        style = formErrorStyle
    )
}
