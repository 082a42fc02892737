/*
 * Renders a full-width white row with a label on the left and a price beside a radio indicator on
 * the right. The whole row is the click target, and the radio only mirrors the enabled and
 * selected values the caller passes in. A preview shows it inside the app theme.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.components.selectables.IberiaRadioButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun RadioButtonWithPrice(
	text: UiText,
	price: UiText,
	enabled: Boolean = true,
	selected: Boolean = false,
	onClick: () -> Unit,
) {
	// clickable is applied before padding, so the touch area spans the whole row, padding
	// included; when enabled is false, taps are ignored.
	Row(
		modifier = Modifier
			.clickable(enabled = enabled) { onClick() }
			.fillMaxWidth()
			.background(ibColorWhite)
			.padding(horizontal = spacingRegular, vertical = spacingRegular),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {
		// weight(1f) gives the label all remaining width, so long text wraps rather than pushing
		// the price and radio out of view.
		Text(
			text = text.asComposableString(),
			modifier = Modifier.weight(1f),
			style = labelSmall
		)

		Row(
			horizontalArrangement = Arrangement.spacedBy(spacingSmall),
			verticalAlignment = Alignment.CenterVertically
		) {
			Text(
				text = price.asComposableString(),
				style = labelSmall
			)

			// No click handler is passed here, so selection changes only through the row's
			// onClick, and the caller must update selected.
			IberiaRadioButton(
				enabled = enabled,
				selected = selected
			)
		}
	}
}

@Preview
@Composable
fun RadioButtonWithPricePreview() {
	IberiaTheme {
		// enabled and selected take their defaults, so this preview shows the enabled, unselected
		// state.
		RadioButtonWithPrice(
			text = "Foo".asUiText(),
			price = "From 25€".asUiText(),
			onClick = {}
		)
	}
}
