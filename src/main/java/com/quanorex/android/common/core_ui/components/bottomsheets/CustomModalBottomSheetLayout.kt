/*
 * Shows a deprecated Material modal bottom sheet over the given content and caps the sheet's
 * height relative to the space it is given. BoxWithConstraints reads the incoming pixel
 * constraints, which become a heightIn modifier in dp. That modifier is handed to the caller's
 * sheet content rather than applied to the sheet itself. Inside a ConstraintLayout, the sheet
 * layout is pinned to the top and a spacer runs from its bottom to the parent's bottom.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * @deprecated Use CustomBottomSheet with Material3
 */
@Deprecated(" Use CustomBottomSheet with Material3")
@Composable
fun CustomModalBottomSheetLayout(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    sheetShape: Shape = MaterialTheme.shapes.large,
    upToThirdOfScreen: Boolean = true,
    bottomSheetContent: @Composable (ColumnScope.(modifier: Modifier) -> Unit),
    content: @Composable (() -> Unit)
) {
    BoxWithConstraints(
        modifier = Modifier
    ) {
        // Values here are pixels, not dp, so they must go through density before use in heightIn.
        val screenHeight = constraints.maxHeight
        // Sheet content is at least 70% of the available height, or the minimum height otherwise
        val minLimitBottomSheet =
            if (upToThirdOfScreen) screenHeight * 0.7f else constraints.minHeight * 1f
        val maxLimitBottomSheet = screenHeight * 0.95f
        val density = LocalDensity.current
        // Example: maxHeight 2000 px at density 2.5 gives min 1400 px, which is 560 dp, and max
        // 1900 px, which is 760 dp.
        val contentModifier = Modifier.heightIn(
            min = with(density) { minLimitBottomSheet.toDp() },
            max = with(density) { maxLimitBottomSheet.toDp() }
        )
        ConstraintLayout(modifier = modifier) {
            val (modal, spacer) = createRefs()
            ModalBottomSheetLayout(
                modifier = Modifier.constrainAs(modal) {
                    top.linkTo(
                        anchor = parent.top,
                        margin = 0.dp,
                        goneMargin = 0.dp
                    )
                    width = Dimension.fillToConstraints
                },
                sheetState = sheetState,
                sheetContent = { bottomSheetContent.invoke(this, contentModifier) },
                sheetShape = sheetShape,
                content = content
            )
            // This spacer fills any vertical space left between the sheet layout and the parent's
            // bottom edge.
            Spacer(modifier = Modifier.constrainAs(spacer) {
                top.linkTo(
                    anchor = modal.bottom,
                    margin = 0.dp,
                    goneMargin = 0.dp
                )
                bottom.linkTo(
                    anchor = parent.bottom,
                    margin = 0.dp,
                    goneMargin = 0.dp
                )
                width = Dimension.fillToConstraints
            })
        }
    }
}
