/*
 * Places a Material modal bottom sheet inside a ConstraintLayout scope. Each invocation resets the
 * scope and lays the sheet layout over the whole parent. It then pins a spacer between the sheet's
 * bottom edge and the parent's bottom. It compares the scope's helper hash before and after this
 * build and calls onHelpersChanged only when the hash differs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanorex.android.presentation.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@OptIn(ExperimentalMaterialApi::class)
internal class CustomModalBottomSheetConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val sheetShape: Shape,
    private val content: @Composable () -> Unit,
    private val dirty: Int,
    private val bottomSheetContent: @Composable ColumnScope.(Modifier) -> Unit,
    private val customModifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        scope.apply {
            // Read the hash before reset so the final comparison sets this pass's helpers against
            // the previous ones.
            val previous = helpersHashCode
            // Clears the previous pass's constraints before new references are created.
            reset()

            val (sheet, space) = createRefs()

            val sheetModifier = Modifier.constrainAs(sheet) {
                linkTo(top = parent.top, bottom = parent.bottom)
                linkTo(start = parent.start, end = parent.end)
                // With both axes linked to the parent edges, fillToConstraints makes the sheet
                // span the full parent.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }

            // Adapts the caller's lambda to the ColumnScope content slot, passing customModifier
            // in.
            val sheetContent: @Composable ColumnScope.() -> Unit = {
                bottomSheetContent(customModifier)
            }
            ModalBottomSheetLayout(
                sheetContent = sheetContent,
                modifier = sheetModifier,
                sheetState = sheetState,
                sheetShape = sheetShape,
                content = content,
            )

            // The spacer's constraints depend on the sheet reference only
            val atBottom: ConstrainScope.() -> Unit = remember(sheet) {
                {
                    // The sheet's bottom coincides with the parent's bottom, so fillToConstraints
                    // gives this spacer zero height.
                    linkTo(top = sheet.bottom, bottom = parent.bottom)
                    linkTo(start = parent.start, end = parent.end)
                    width = Dimension.matchParent
                    height = Dimension.fillToConstraints
                }
            }
            Spacer(modifier = Modifier.constrainAs(space, atBottom))

            // Skips the callback when this pass left the helpers unchanged.
            if (helpersHashCode != previous) {
                onHelpersChanged()
            }
        }
    }
}
