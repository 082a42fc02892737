/*
 * Shows a full-size discount panel inside a slide animation and previews it with two sample
 * discount groups. DiscountSheet passes visible to SlideInOutRight, lays a grey background under
 * the content and forwards the list and both callbacks unchanged to DiscountContent.
 */
package com.quanorex.android.common.core_ui.components.discount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.animation.SlideInOutRight
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * DiscountSheet itself holds no state; the caller supplies the list and reacts to
 * onDiscountsSelected and onClose.
 */
@Composable
fun DiscountSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    discountsList: List<DiscountContentModel>,
    onDiscountsSelected: (List<DiscountContentModel>) -> Unit,
    onClose: () -> Unit,
) {
    // Only visible reaches the animation wrapper; the caller's modifier applies to the inner Box.
    SlideInOutRight(visible) {
        // fillMaxSize follows the caller's modifier, so the panel takes all the space its parent
        // allows, with content pinned top-start.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(ibColorGrey100), contentAlignment = Alignment.TopStart
        ) {
            DiscountContent(
                discountsList = discountsList,
                onDiscountsSelected = onDiscountsSelected,
                onClose = onClose
            )
        }
    }
}

/**
 * The preview passes 0 as selected for both groups.
 */
@Composable
@Preview(showBackground = true)
fun DiscountSheetPrev() {
    // remember keeps the sample list across preview recompositions; both callbacks are empty, so
    // it never changes.
    val state = remember {
        mutableStateOf(
            listOf(
                DiscountContentModel(
                    DiscountContentModel.RESIDENT, listOf(
                        DiscountContentModel.DiscountModel("", "No soy residente".asUiText()),
                        DiscountContentModel.DiscountModel("", "Residente de Baleares".asUiText()),
                        DiscountContentModel.DiscountModel("", "Residente de Canarias".asUiText())
                    ), 0
                ), DiscountContentModel(
                    DiscountContentModel.LARGE_FAMILY, listOf(
                        DiscountContentModel.DiscountModel("", "No soy residente".asUiText()),
                        DiscountContentModel.DiscountModel("", "Residente de Baleares".asUiText()),
                        DiscountContentModel.DiscountModel("", "Residente de Canarias".asUiText())
                    ), 0
                )

            )
        )
    }
    // Wrapping in the app theme lets themed values resolve as they do in the app.
    IberiaTheme {
        DiscountSheet(visible = true,
            discountsList = state.value,
            onDiscountsSelected = { },
            onClose = { })
    }
}
