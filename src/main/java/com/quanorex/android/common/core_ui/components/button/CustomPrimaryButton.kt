/*
 * Draws a primary button from a PrimaryButtonUiModel. The model supplies the label, the enabled
 * state and optional leading and trailing drawable icons. The caller can override the colours,
 * shape and elevation. By default the button has a red container, white content and square
 * corners. The preview below shows the button inside the app theme.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * Callers cannot override the content padding. It is fixed at spacingRegular horizontally and
 * spacingMedium vertically.
 */
@Composable
fun CustomPrimaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonUiModel,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = ibColorPrimaryRed500,
        contentColor = ibColorWhite
    ),
    shape: Shape = RectangleShape,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    onClick: () -> Unit
) {
    // When model.enabled is false, Button ignores clicks and uses the disabled colours. Passing
    // a null elevation removes the shadow.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = model.enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        contentPadding = PaddingValues(spacingRegular, spacingMedium)
    ) {
        // Both icons pass a null contentDescription, so accessibility services announce only the
        // label. The Spacer comes after the leading icon, so a button without one has no gap
        // before the label.
        model.leadingIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.IconSize)
            )
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        }

        // The label is a UiText value, and it is turned into a string during composition.
        Text(text = model.label.asComposableString())

        // This Spacer comes before the trailing icon, mirroring the leading one. The gap appears
        // only when the icon is present.
        model.trailingIcon?.let {
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.IconSize)
            )
        }
    }
}

/**
 * The preview sets both icons, so the full icon, label and icon layout is rendered.
 */
@FontScalePreviews
@Composable
private fun CustomPrimaryButtonPrev() = IberiaTheme {
    CustomPrimaryButton(
        modifier = Modifier,
        model = PrimaryButtonUiModel(
            label = "Primary".asUiText(),
            leadingIcon = R.drawable.ic_iberia_logo,
            trailingIcon = R.drawable.ic_iberia_logo,
            enabled = true
        ),
        onClick = {}
    )
}
