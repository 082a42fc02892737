/*
 * Holds three fixed composable lambdas, each drawing UpsellingCard from a hand-built CabinInfo, a
 * true flag and two no-op callbacks, so the card renders with no live data. They differ in the
 * background modifier and in which optional CabinInfo arguments are filled: the second price, the
 * condition list and the three trailing lists.
 */
package com.quanorex.android.presentation.components.upselling

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.utils.UiCurrency
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel

internal object `ComposableSingletons$UpsellingCardKt` {
	/**
	 * Uses a plain Modifier and a SimplePrice with an explicit custom CLP currency and a false
	 * flag; the second price argument is null.
	 */
	internal val `lambda$1862623051`: @Composable () -> Unit = {
		UpsellingCard(
			Modifier,
			CabinInfo(
				"1",
				"Turista Premium Flexible",
				"",
				UiPrice.SimplePrice(2826756.0, UiCurrency.CustomCurrency("CLP", "CLP", "CLP", "CLP"), false),
				null,
				"2",
				ibColorPrimaryRed500,
				listOf(
					CabinConditionInfo(R.drawable.ic_change_dates, "Cambios".asUiText(), "".asUiText()),
					CabinConditionInfo(R.drawable.ic_refund, "Refound".asUiText(), "".asUiText())
				),
				true,
				0,
				emptyList(),
				emptyList(),
				emptyList()
			),
			true,
			{},
			{}
		)
	}

	/**
	 * Grey700 background; both price slots are set (1200.0 and 1400.0), and the last two lists are
	 * non-empty, one holding "1" and one incompatibility model.
	 */
	internal val `lambda$1959103871`: @Composable () -> Unit = {
		UpsellingCard(
			Modifier.background(ibColorGrey700),
			CabinInfo(
				"1",
				"Business",
				"",
				UiPrice.SimplePrice(1200.0),
				UiPrice.SimplePrice(1400.0),
				"2",
				ibColorPrimaryRed500,
				listOf(
					CabinConditionInfo(R.drawable.ic_change_dates, "Cambios".asUiText(), "".asUiText()),
					CabinConditionInfo(R.drawable.ic_refund, "Refound".asUiText(), "".asUiText())
				),
				true,
				0,
				emptyList(),
				listOf("1"),
				listOf(RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel("", "", "", "1"))
			),
			true,
			{},
			{}
		)
	}

	/**
	 * Matches the previous lambda except the second price is null, the condition list is empty,
	 * and "1" sits in the first trailing list instead of the second.
	 */
	internal val `lambda$_1167667170`: @Composable () -> Unit = {
		UpsellingCard(
			Modifier.background(ibColorGrey700),
			CabinInfo(
				"1",
				"Business",
				"",
				UiPrice.SimplePrice(1200.0),
				null,
				"2",
				ibColorPrimaryRed500,
				emptyList(),
				true,
				0,
				listOf("1"),
				emptyList(),
				listOf(RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel("", "", "", "1"))
			),
			true,
			{},
			{}
		)
	}
}
