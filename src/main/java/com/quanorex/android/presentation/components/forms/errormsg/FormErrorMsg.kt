/*
 * Shows a form validation message as text in the form error style, with regular padding on both
 * sides and tiny padding above only.
 */
package com.quanorex.android.presentation.components.forms.errormsg

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.presentation.theme.formErrorStyle
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingTiny

@Composable
fun FormErrorMsg(reason: String) {
    Text(text = reason, modifier = Modifier.padding(horizontal = spacingRegular).padding(top = spacingTiny), style = formErrorStyle)
}
