/*
 * Holds two composable lambdas in an object, so each one is built only once and then reused. The
 * first shows the continue modal inside a bottom sheet, with a continue callback that does
 * nothing. The second renders the refund breakdown content with fixed state and back and continue
 * callbacks that do nothing.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.breakdown

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.core.error.IberiaError

internal object ComposableSingletons {

	@OptIn(ExperimentalMaterial3Api::class)
	internal val lambda_1569670053: @Composable () -> Unit = @Composable {
		// The sheet starts expanded, so the modal is open from its first composition.
		val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
		OnContinueModal(
			state = sheetState,
			scope = rememberCoroutineScope(),
			onContinuePressed = {}
		)
	}
	internal val lambda_2037568586: @Composable () -> Unit = @Composable {
		val uiState = rememberRefundBreakdownState()
		// The state is fixed: it is not loading, it has one passenger section with a single item
		// whose extra text and price are empty strings, and its refund text is -4100.
		val model = RefundBreakdownViewModel.UiState(
			isLoading = false,
			error = IberiaError(),
			sections = listOf(
				PriceBreakdownSection(
					title = "Pasajeros".asUiText(),
					subSections = listOf(
						PriceBreakdownSection.PriceBreakdownSubSectionModel(
							subSectionTitle = "2 Adultos".asUiText(),
							itemsList = listOf(
								PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
									itemConcept = "Tarifa aerea".asUiText(),
									itemConceptExtra = "".asUiText(),
									price = "".asUiText()
								)
							)
						)
					)
				)
			),
			refund = UiText.DynamicString("-4100")
		)
		RefundBreakdownContent(
			screenState = uiState,
			uiState = model,
			onContinuePressed = { },
			onBackPressed = {  }
		)
	}
}
