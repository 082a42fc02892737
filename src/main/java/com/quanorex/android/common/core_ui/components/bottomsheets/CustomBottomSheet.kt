/*
 * Puts screen content in a Box and adds a Material 3 ModalBottomSheet on top only while the given
 * SheetState reports visible. A CustomDragHandle value decides the sheet's drag handle. The caller
 * owns the state, so it drives showing and hiding, and user dismissal goes back through
 * onDismissBottomSheet. Three private previews show each handle style inside the app theme.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.utils.CustomMessage
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey300

/**
 * content is always composed, but the sheet only exists in composition while sheetState.isVisible
 * is true, so a hidden state removes the sheet completely.
 */
@CustomMessage(
    message = "Debe estar dentro del scaffold o bien sin uno"
)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    sheetShape: Shape = MaterialTheme.shapes.large,
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    bottomSheetContent: @Composable ColumnScope.() -> Unit,
    dragHandleType: CustomDragHandle? = CustomDragHandle.Default,
    onDismissBottomSheet: () -> Unit = {},
    content: @Composable () -> Unit,
) {

    // The Box gives the content and the optional sheet one shared parent, and the content is
    // composed first whatever the sheet state is.
    Box {
        content()
        // The sheet only appears once the caller moves the state to a visible value; a default
        // remembered state starts hidden.
        if (sheetState.isVisible) {
            ModalBottomSheet(
                onDismissRequest = onDismissBottomSheet,
                modifier = modifier,
                sheetState = sheetState,
                shape = sheetShape,
                dragHandle = dragHandleType?.let {
                    {
                        // If dragHandleType is null, the outer let returns null and the sheet gets
                        // no handle slot; otherwise this lambda switches on the enum value.
                        when (dragHandleType) {

                            CustomDragHandle.Default -> BottomSheetDefaults.DragHandle()

                            // Hidden still passes a non-null but empty handle lambda, so the slot
                            // exists and draws nothing, which is different from passing null.
                            CustomDragHandle.Hidden -> {}

                            CustomDragHandle.Iberia -> {
                                // Custom handle: a grey bar 48 dp wide and 4 dp tall, clipped to
                                // CircleShape so its ends are rounded.
                                BottomSheetDefaults.DragHandle(
                                    modifier = Modifier
                                        .clip(shape = CircleShape),
                                    width = 48.dp,
                                    height = 4.dp,
                                    color = ibColorGrey300
                                )

                            }

                        }
                    }
                },
                properties = properties,
                content = bottomSheetContent
            )
        }
    }
}

/// Previews
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun DragHandlerPreview() {
    IberiaTheme {
        // The empty outer content and the empty 400 dp sheet body leave the drag handle style as
        // the only thing that differs between previews.
        CustomBottomSheet(
            sheetState = rememberModalBottomSheetState(),
            dragHandleType = CustomDragHandle.Default,
            bottomSheetContent = {
                Box(
                    Modifier.height(400.dp)
                ) {

                }
            }
        ) {

        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun DragHandlerIberiaPreview() {
    IberiaTheme {
        // Same setup with the narrow grey custom handle.
        CustomBottomSheet(
            sheetState = rememberModalBottomSheetState(),
            dragHandleType = CustomDragHandle.Iberia,
            bottomSheetContent = {
                Box(
                    Modifier.height(400.dp)
                ) {

                }
            }
        ) {

        }
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun DragHandlerHiddenPreview() {
    IberiaTheme {
        // Same setup with the empty handle slot.
        CustomBottomSheet(
            sheetState = rememberModalBottomSheetState(),
            dragHandleType = CustomDragHandle.Hidden,
            bottomSheetContent = {
                Box(
                    Modifier.height(400.dp)
                ) {

                }
            }
        ) {

        }
    }
}
