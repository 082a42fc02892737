/*
 * Shows the discount selection panel by wrapping DiscountContent in a full-size grey box inside
 * SlideInOutRight. The discount list and both callbacks pass through unchanged, so selection state
 * stays with the caller. The preview builds two sample models, one for each type constant, and
 * renders the sheet inside IberiaTheme.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability.discount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.animation.SlideInOutRight
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.IberiaTheme

@Composable
fun DiscountSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    discountsList: List<DiscountContentModel>,
    onDiscountsSelected: (List<DiscountContentModel>) -> Unit,
    onClose: () -> Unit
) {
    // Visibility is handed to SlideInOutRight, and this composable keeps no state of its own, so
    // showing or hiding the sheet depends only on the caller's visible flag.
    SlideInOutRight(
        visible = visible
    ) {
        // The caller's modifier comes first in the chain, before fillMaxSize and the grey
        // background.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(ibColorGrey100),
            contentAlignment = Alignment.TopStart
        ) {
            // Results come back only through onDiscountsSelected, which receives a whole list of
            // models rather than a single change.
            DiscountContent(
                discountsList = discountsList,
                onDiscountsSelected = onDiscountsSelected,
                onClose = onClose
            )
        }
    }
}

@Preview
@Composable
fun DiscountSheetPrev() {
    // Both sample entries start with selected = 0 and share the same three labels, so they differ
    // only in type.
    var list by remember {
        mutableStateOf(
            listOf(
                DiscountContentModel(
                    type = DiscountContentModel.RESIDENT,
                    list = listOf("No soy Residente", "Residente 1", "Residente 2"),
                    selected = 0
                ),
                DiscountContentModel(
                    type = DiscountContentModel.LARGE_FAMILY,
                    list = listOf("No soy Residente", "Residente 1", "Residente 2"),
                    selected = 0
                )
            )
        )
    }
    IberiaTheme {
        DiscountSheet(
            visible = true,
            discountsList = list,
            onDiscountsSelected = {},
            onClose = {}
        )
    }
}
