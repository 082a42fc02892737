/*
 * Holds one fixed composable lambda that draws UpsellingItem with a plain Modifier, the
 * change-dates icon, sample text and a null last argument.
 */
package com.quanorex.android.presentation.components.upselling

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.asUiText

internal object `ComposableSingletons$UpsellingItemKt` {
	internal val `lambda$1692697669`: @Composable () -> Unit = {
		UpsellingItem(
			Modifier,
			R.drawable.ic_change_dates,
			"1 x Accesorio personal lorem ipsum".asUiText(),
			null
		)
	}
}
