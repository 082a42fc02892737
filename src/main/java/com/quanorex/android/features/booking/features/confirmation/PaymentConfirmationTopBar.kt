/*
 * Renders a top bar titled with the title_confirmation string resource in the FlatWhite style. It
 * takes no parameters, so every caller gets the same title and style.
 */
package com.quanorex.android.features.booking.features.confirmation

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun PaymentConfirmationTopBar() {
    IberiaTopBar(
        model = IberiaTopBarModel(title = UiText.StringResource(R.string.title_confirmation)),
        style = CustomTopBarStyle.FlatWhite
    )
}
