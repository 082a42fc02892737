/*
 * Draws a row of equal-width white cards, one for each ActionButtonModel. Each card shows a
 * red-tinted icon above centred text and runs the model's onClick when tapped. Every card is
 * stretched to the height of the tallest one, so a card with longer text does not leave its
 * neighbours shorter.
 */
package com.quanorex.android.features.user.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

@Composable
internal fun ClassicActionRowCard(
	modifier: Modifier = Modifier,
	actions: List<ActionButtonModel>
) {
	// IntrinsicSize.Max sizes the row to its tallest card's intrinsic height, and each card's
	// fillMaxHeight then matches that height.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.height(IntrinsicSize.Max),
		horizontalArrangement = Arrangement.spacedBy(spacingRegular),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Each card takes weight 1f, so n actions split the width left after the gaps evenly; an
		// empty list leaves an empty row.
		for (action in actions) {
			// Padding is applied after the background and the click modifier, so the white fill
			// and the tap area both include the padding.
			Column(
				modifier = Modifier
					.weight(1f)
					.fillMaxHeight()
					.background(ibColorWhite)
					.noRippleClickable {
						// A null onClick makes the tap do nothing.
						action.onClick?.invoke()
					}
					.padding(spacingRegular),
				verticalArrangement = Arrangement.SpaceBetween,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// The icon has no content description. With SpaceBetween, it sits at the top and
				// the text at the bottom of a stretched card.
				Image(
					painter = painterResource(action.icon),
					contentDescription = null,
					modifier = Modifier.size(dimenRegular),
					colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
				)

				Text(
					text = action.text.asAnnotatedString(),
					modifier = Modifier
						.fillMaxWidth()
						.padding(top = spacingMedium),
					textAlign = TextAlign.Center,
					style = labelMedium
				)
			}
		}
	}
}

@FontScalePreviews
@Composable
fun ActionCardImgAbove() {
	IberiaTheme {
	}
}
