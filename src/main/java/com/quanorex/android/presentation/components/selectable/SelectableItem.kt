/*
 * Draws one option of a selectable list as a single Compose item: the value's text, a green tick
 * only while selected, and a separator line underneath, reporting taps through a callback.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.image.ImageRightOfRow
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.utils.extension.noRippleClickable

/**
 * Selection state is not kept here, so the caller must change isSelected inside onSelected or the
 * tick will never appear.
 */
@Composable
fun SelectableItem(modifier: Modifier = Modifier, value: String, isSelected: Boolean, onSelected: (String) -> Unit) {

	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = spacingMedium, vertical = spacingSemiLarge)
				.noRippleClickable { onSelected(value) },
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically,
		) {
			Text(
				text = value,
				style = bodySmall.copy(grayDarker),
			)
			// With SpaceBetween the tick sits at the row's far end, and when it is absent the text
			// stays at the start.
			if (isSelected) ImageRightOfRow(R.drawable.ic_tick_green)
		}
		// The separator sits outside the padded Row, so it ignores that padding and spans the
		// Column's width.
		LineSeparator(color = graySemiLight)
	}
}

@Preview
@Composable
fun PrevSelectableItem() {
	IberiaTheme {
		// Unselected with an empty callback, so the preview never shows the tick.
		SelectableItem(value = "Date", isSelected = false) {

		}
	}
}
