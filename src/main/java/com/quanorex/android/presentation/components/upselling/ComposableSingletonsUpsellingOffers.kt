/*
 * Holds one composable lambda that renders UpsellingOffers inside a Column. It passes an
 * UpsellingOfferModel with a single MAD to BCN FareOffer and a FareTab, plus two no-op callbacks,
 * one taking no arguments and one taking two.
 */
package com.quanorex.android.presentation.components.upselling

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.components.tabs.FareTab
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.utils.UiPrice

internal object `ComposableSingletons$UpsellingOffersKt` {
	internal val `lambda$_18050883`: @Composable () -> Unit = {
		Column {
			// The three CabinInfo entries share the id "b" and the name "Turista", and differ only
			// in price (120.0, 1200.0, 12.0), listed in no particular order. The same FareTab
			// values appear both inside the offer and as the model's second argument.
			UpsellingOffers(
				Modifier,
				UpsellingOfferModel(
					listOf(
						FareOffer(
							"a",
							"18:00",
							"MAD",
							"19:00",
							"BCN",
							FareTab("T", "Turista", ibColorPrimaryRed700, 0),
							listOf(
								CabinInfo(
									"b", "Turista", "", UiPrice.SimplePrice(120.0), null, "2",
									ibColorPrimaryRed500, emptyList(), true, 0, emptyList(), emptyList(), emptyList()
								),
								CabinInfo(
									"b", "Turista", "", UiPrice.SimplePrice(1200.0), null, "2",
									ibColorPrimaryRed500, emptyList(), true, 0, emptyList(), emptyList(), emptyList()
								),
								CabinInfo(
									"b", "Turista", "", UiPrice.SimplePrice(12.0), null, "2",
									ibColorPrimaryRed500, emptyList(), true, 0, emptyList(), emptyList(), emptyList()
								)
							)
						)
					),
					FareTab("T", "Turista", ibColorPrimaryRed700, 0)
				),
				{},
				{ _, _ -> }
			)
		}
	}
}
