/*
 * Shows a full-screen frequent-passenger sheet that slides in from the right over a grey
 * background and hands selection and back events to the caller. It appears only while a model is
 * present, and a blank model stands in when none is, so the content always gets a non-null value.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.frequentpassenger

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.animation.SlideInOutRight
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.presentation.screens.booking.passengers.FrequentPassengerUiModel

/**
 * Both callbacks are passed unchanged to FrequentPassengerContent, so any nullable String the
 * content emits reaches the caller as is.
 */
@Composable
fun FrequentPassengerSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    uiModel: FrequentPassengerUiModel?,
    onSelected: (String?) -> Unit,
    onBack: () -> Unit
) {
    // Both conditions must hold, so visible set to true with a null uiModel keeps the sheet
    // hidden.
    SlideInOutRight(visible = visible && uiModel != null) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(ibColorGrey100),
            contentAlignment = Alignment.TopStart
        ) {
            FrequentPassengerContent(
                // Empty model keeps the content renderable while the sheet animates out
                uiModel = uiModel ?: FrequentPassengerUiModel(
                    "",
                    null,
                    emptyList()
                ),
                onSelected = onSelected,
                onBack = onBack
            )
        }
    }
}

@FontScalePreviews
@Composable
fun FrequentPassengerSheetPrev() {
    IberiaTheme {
        FrequentPassengerSheet(
            visible = true,
            uiModel = FrequentPassengerUiModel("", null, emptyList()),
            onSelected = {},
            onBack = {}
        )
    }
}
