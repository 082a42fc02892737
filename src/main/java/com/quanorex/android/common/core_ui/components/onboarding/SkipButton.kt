package com.quanorex.android.common.core_ui.components.onboarding

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * A card-styled skip button.
 */
@Composable
fun SkipButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The button_omit string builds the UI tag id and is drawn as the label, shown on
    // the card's white circular surface with a small elevation.
    Card(
        onClick = onClick,
        modifier = modifier.setId(UiTag.DynamicUiTag(stringResource(id = R.string.button_omit))),
        shape = CircleShape,
        colors = CardDefaults.cardColors().copy(containerColor = ibColorWhite),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = dimenTiny),
        content = ComposableSingletonsSkipButton.lambda_1812621168
    )
}

@FontScalePreviews
@Composable
private fun SkipButtonPrev() {
    IberiaTheme {
        // Empty click handler, since the preview only checks layout at each font scale.
        SkipButton {

        }
    }
}
