package com.quanorex.android.common.core_ui.components.bottomsheets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.theme.roundShapeDimen

/**
 * Foundation to manage Modal Bottom Sheets
 *
 * @param sheetState State of the bottom sheet to being open or close
 * @param onDismissRequest action when user clicks outside the bottom sheet
 * @param sheetContent composable function to the bottom sheet content
 *
 * */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetBase(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    sheetContent: @Composable () -> Unit
) {
    // Only the top corners are rounded with roundShapeDimen, since the sheet rests on the bottom
    // edge. The caller's sheetState decides whether it is open, and outside taps go straight to
    // onDismissRequest.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { onDismissRequest() },
        shape = RoundedCornerShape(
            topStart = roundShapeDimen,
            topEnd = roundShapeDimen
        ),
        content = {
            sheetContent()
        }
    )
}
