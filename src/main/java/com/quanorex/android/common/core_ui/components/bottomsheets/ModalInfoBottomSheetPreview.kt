/*
 * Previews UpgradingCabinInfoBottomSheet with a literal cabin name and four literal condition
 * lines, all wrapped as UiText.DynamicString instead of string resources.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets

import androidx.compose.runtime.Composable

import com.quanorex.android.common.core_ui.components.bottomsheets.checkin.upgrading.UpgradingCabinInfoBottomSheet
import com.quanorex.android.common.core_ui.utils.PreviewTheme
import com.quanorex.android.common.core_ui.utils.UiText

@PreviewTheme
@Composable
fun ModalInfoBottomSheetPreview(
) {
    // Four conditions are passed, so the preview shows the sheet listing several benefit lines.
    UpgradingCabinInfoBottomSheet(
        cabinName = UiText.DynamicString("Busines"),
        conditions = listOf(
            UiText.DynamicString("Mostrado exclusivo de Business"),
            UiText.DynamicString("Embarque y control de seguridad prioritarios"),
            UiText.DynamicString("Asiento contiguo libre y mayor espacio"),
            UiText.DynamicString("Menú recien hecho y bodega D.O."),
        ),
    )
}
