/*
 * Renders the body of the eSIM how-to bottom sheet. It stacks a tinted icon, a centered title, the
 * caller's steps as a bullet list and a full-width accept button, all centered horizontally from
 * the top. It keeps no state: the caller supplies the step texts and decides what accepting does,
 * and the button only forwards its click to onAcceptClick. A private preview renders it inside the
 * theme with five literal steps on a white surface.
 */
package com.quanorex.android.features.ancillaries.screen.esim.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Steps are shown in the order of the list. An empty list still leaves the icon, the title, the
 * spacers and the button in place. onAcceptClick is passed straight to the button, so closing the
 * sheet or any follow-up has to be handled by the caller.
 */
@Composable
fun EsimHowToBottomSheetContent(
    steps: List<UiText>,
    onAcceptClick: () -> Unit
) {
    // The regular padding applies on all four sides, so the button's full width is the sheet width
    // minus that inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services skip the icon and leave the title
        // below to name the sheet.
        Icon(
            painter = painterResource(id = R.drawable.ic_esim),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = ibColorPrimaryRed500
        )

        // Medium spacing separates the icon from the title, and extra-large spacing is used on
        // both sides of the step list.
        Spacer(modifier = Modifier.height(spacingMedium))

        Text(
            text = stringResource(id = R.string.label_esim_howtogetmyesim),
            style = headlineBig,
            color = ibColorGrey800,
            textAlign = TextAlign.Center
        )

        // The same extra-large gap is used above and below the list, so the steps sit evenly
        // between the title and the button.
        Spacer(modifier = Modifier.height(spacingXLarge))

        // Uso de la lista de pasos
        BulletList(
            modifier = Modifier.fillMaxWidth(),
            list = steps,
            textStyle = bodySmall.copy(color = ibColorGrey600),
            bulletAlignment = Alignment.Top
        )

        Spacer(modifier = Modifier.height(spacingXLarge))

        // The label is resolved from a string resource through UiText. The fixed 48dp height holds
        // no matter how large the label text grows.
        CustomPrimaryButton(
            model = PrimaryButtonUiModel(
                label = UiText.StringResource(resId = R.string.button_accept)
            ),
            onClick = onAcceptClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        )
    }
}


/**
 * DynamicString steps are raw strings, so the preview renders without any step string resources.
 */
@FontScalePreviews
@Composable
private fun EsimHowToBottomSheetContentPreview() {
    IberiaTheme {
        // The white Surface supplies the background that the sheet content does not draw itself.
        Surface(color = ibColorWhite) {
            EsimHowToBottomSheetContent(
                onAcceptClick = {},
                steps = listOf(
                    UiText.DynamicString("Asegúrate de tener un dispositivo compatible y libre de operador."),
                    UiText.DynamicString("Instala tu eSIM antes de viajar usando el código QR o manualmente."),
                    UiText.DynamicString("Ve a Ajustes > Datos Móviles y añade la nueva red."),
                    UiText.DynamicString("Enciende la itinerancia de datos solo cuando llegues a tu destino."),
                    UiText.DynamicString("Si tienes dudas, contacta con el soporte 24/7 de Holafly.")
                )
            )
        }
    }
}
