/*
 * Draws a fixed-size square checkbox whose look comes entirely from its parameters: red border
 * when showMissingCheck is set, grey background when disabled, and a red tick when checked. A
 * click never changes state itself; it passes the proposed value to onCheckedChange, and the
 * caller must store it and pass it back as checked.
 */
package com.quanorex.android.presentation.components.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.dimenLarge
import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.dimenSmall
import com.quanorex.android.presentation.theme.dimenTiny
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.IberiaTheme

/**
 * With checked = false and enable = true, a click reports true; with enable = false, every click
 * reports null, so callers must handle null.
 */
@Composable
fun IberiaCheckBox(
	modifier: Modifier = Modifier,
	enable: Boolean = true,
	showMissingCheck: Boolean = false,
	checked: Boolean,
	onCheckedChange: (Boolean?) -> Unit
) {
	// Padding comes last, so it insets only the tick while the clickable area covers the whole
	// box.
	Box(
		modifier = modifier
			.size(dimenLarge)
			.border(
				border = BorderStroke(
					dimenMinimum,
					SolidColor(if (!showMissingCheck) graySemiLight else ibColorPrimaryRed500)
				),
				shape = RoundedCornerShape(dimenSmall)
			)
			.background(if (enable) ibColorWhite else ibColorGrey200)
			.clickable(onClick = {
				// A disabled checkbox reports null instead of a new state
				onCheckedChange(if (!enable) null else !checked)
			})
			.padding(dimenTiny),
		contentAlignment = Alignment.Center
	) {
		// Unchecked leaves the box empty; the null contentDescription gives the tick no spoken
		// label.
		if (checked) {
			Icon(
				painter = painterResource(R.drawable.ic_tick),
				contentDescription = null,
				tint = ibColorPrimaryRed500
			)
		}
	}
}

@Preview
@Composable
fun IberiaCheckBoxPreview() {
	IberiaTheme {
		// Defaults apply here, so this shows an enabled, grey-bordered box with the tick.
		IberiaCheckBox(
			checked = true,
			onCheckedChange = {}
		)
	}
}
