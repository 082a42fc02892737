/*
 * Provides reusable composable lambdas for the search booking form sheet: a drag handle, a help
 * icon, a button label and a full sample screen. The sample screen keeps one remembered visibility
 * flag that starts true, so the sheet is open on first composition. The button sets the flag true
 * and the sheet's dismiss callback sets it false, so both share that single state. The sheet gets
 * fixed successful validations and callbacks that do nothing.
 */
package com.quanorex.android.presentation.components.bottomsheet.searchbki

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation

/**
 * Singleton object to hold composable lambda instances for the SearchBookingFormSheet composable.
 */
object ComposableSingletonsSearchBookingFormSheetKt {

    /**
     * Draws the Material 3 default drag handle for a bottom sheet.
     */
    internal val dragHandleLambda: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    /**
     * The content description is null, so accessibility services treat the icon as decorative.
     */
    internal val helpIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_help_red),
            contentDescription = null
        )
    }

    /**
     * Its RowScope receiver lets it be passed directly as a Button's content slot.
     */
    internal val openAddBookingButtonContent: @Composable RowScope.() -> Unit = {
        Text("Abrir Añadir Reserva")
    }

    internal val sheetContentLambda: @Composable () -> Unit = {
        val showSheet = remember { mutableStateOf(true) }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Contenido de la pantalla Home")

                // This only reopens the sheet and never closes it. Closing is left to the sheet's
                // onDismiss.
                Button(
                    onClick = { showSheet.value = true },
                    modifier = Modifier.padding(top = 16.dp),
                    content = openAddBookingButtonContent
                )
            }
            // Placed after the Column inside the Box, so it draws above the home content. Both
            // validations are fixed at SuccessFullValidation, and the search callback ignores its
            // two arguments.
            SearchBookingFormSheet(
                isVisible = showSheet.value,
                onDismiss = { showSheet.value = false },
                locatorValidation = Validation.SuccessFullValidation,
                surnameValidation = Validation.SuccessFullValidation,
                onSearchBooking = { _, _ -> },
                cleanValidations = { }
            )
        }
    }
}
