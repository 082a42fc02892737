/*
 * Draws a tappable biometric sign-in option made of a fingerprint icon, a centered label and a
 * dashed separator, stacked top to bottom in one column. A tap anywhere on the column calls the
 * caller's onClick, with no ripple feedback. A preview shows it inside the app theme.
 */
package com.quanorex.android.features.user.features.signin.components.biometric

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.titleSmallBold

@Composable
fun LoginWithBiometricComponent(modifier: Modifier = Modifier, onClick: () -> Unit) {
	// Padding comes before the click modifier in the chain, so the top spacing lies outside the
	// tappable area.
	Column(
		modifier = modifier
			.padding(top = spacingMedium)
			.noRippleClickable(onClick = { onClick() }),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// A null contentDescription makes accessibility services skip the icon and rely on the
		// label text.
		Image(
			painter = painterResource(id = R.drawable.ic_fingerprint),
			contentDescription = null,
			modifier = Modifier
				.padding(bottom = spacingMedium)
				.size(dimen2XLarge)
		)

		// Filling the full width lets TextAlign.Center center wrapped lines across the column, not
		// just within the text's own bounds.
		Text(
			stringResource(R.string.label_login_with_fingerprint),
			modifier = Modifier.fillMaxWidth(),
			style = titleSmallBold.copy(
				color = ibColorWhite,
				fontSize = fontSizeXS
			),
			textAlign = TextAlign.Center
		)

		DashLineSeparator(
			modifier = Modifier.padding(top = spacingMedium),
			color = ibColorWhite
		)
	}

}

/**
 * Wrapped in IberiaTheme with a no-op click so the composable can render in isolation.
 */
@Preview
@Composable
fun LoginWithBiometricComponentPrev() = IberiaTheme {
	LoginWithBiometricComponent(onClick = {})
}
