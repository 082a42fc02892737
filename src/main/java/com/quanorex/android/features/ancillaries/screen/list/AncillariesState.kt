/*
 * Tracks the screen's three modal bottom sheets and which sheet content is current, and opens or
 * closes them through a shared coroutine scope. `showSheet` records the requested `SheetType`
 * first and then opens the matching sheet. `HandbagAtRisk` and `ExpressCheckout` share the general
 * sheet, so the stored type is what tells them apart. `hideBottomSheet` closes all three.
 */
package com.quanorex.android.features.ancillaries.screen.list

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.features.ancillaries.screen.list.component.HandbagAtRiskBottomSheetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AncillariesState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val onHoldSheetState: SheetState,
    val priceBreakdownSheetState: SheetState,
    val generalSheetState: SheetState,
    val sheetType: MutableState<SheetType> = mutableStateOf(SheetType.PriceBreakdown),
) {

    fun hideBottomSheet() {
        // The three suspending `hide` calls run one after another in a single coroutine, each
        // finishing before the next starts.
        coroutineScope.launch {
            onHoldSheetState.hide()
            priceBreakdownSheetState.hide()
            generalSheetState.hide()
        }
    }

    fun showSheet(sheetType: SheetType) {
        // Set before launching so the shared general sheet already holds the right content when it
        // opens.
        this.sheetType.value = sheetType
        coroutineScope.launch {
            when (sheetType) {
                SheetType.OnHold -> onHoldSheetState.show()
                SheetType.PriceBreakdown -> priceBreakdownSheetState.show()
                is SheetType.HandbagAtRisk, is SheetType.ExpressCheckout -> generalSheetState.show()
            }
        }
    }

    /**
     * Sheet content keys, with `PriceBreakdown` as the initial value of `sheetType`.
     */
    sealed interface SheetType {
        data object OnHold : SheetType
        data object PriceBreakdown : SheetType
        data class ExpressCheckout(
            val totalAmount: String,
            val termsAndConditions: String
        ) : SheetType
        data class HandbagAtRisk(
            val ancillaryData: AncillariesData,
            val bottomBarModel: HandbagAtRiskBottomSheetModel
        ) : SheetType
    }
}
