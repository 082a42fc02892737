/*
 * Shows a modal bottom sheet about a waiting list. It contains an info icon, a title, an
 * explanatory line, each passenger's name, a second explanatory line, a dashed separator and a
 * continue button. WaitingListInfoBottomSheet only wraps WaitingListInfo in a ModalBottomSheet. It
 * passes onDismiss both as the sheet's dismiss request and as the button's click, so swiping the
 * sheet away and pressing continue reach the same callback. Passenger texts arrive as UiText and
 * are resolved to strings during composition.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.checkin.waitinglist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WaitingListInfoBottomSheet(
    modifier: Modifier = Modifier,
    passengers: List<UiText>,
    onDismiss: () -> Unit
) {
    // The sheet state is remembered so it survives recomposition; default settings are used, so
    // the sheet may rest partially expanded.
    val state = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state
    ) {
        // onDismiss doubles as onContinueClick, so tapping continue does not hide the sheet by
        // itself; the sheet stays visible until the caller stops composing it.
        WaitingListInfo(modifier, passengers, onDismiss)
    }
}

@Composable
fun WaitingListInfo(
    modifier: Modifier = Modifier,
    passengers: List<UiText>,
    onContinueClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so its size or padding applies before the
    // full width and white background added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ibColorWhite)
            .padding(top = spacingNone)
    ) {
        // Only the informational content gets horizontal padding and centering; the separator
        // below sits outside this column so it spans the full sheet width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and skip it.
            Image(
                modifier = Modifier
                    .padding(top = spacingNone)
                    .size(dimenXLarge),
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingRegular),
                text = stringResource(id = R.string.title_waiting_list),
                style = headlineBig.copy(color = ibColorGrey800),
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.label_passenger_list_boarding_gate_waiting_list),
                style = bodySmallCentered
            )

            // Adds one Text per passenger in list order; with an empty list, as in the preview,
            // only this column's vertical padding remains between the two explanatory texts.
            Column(Modifier.padding(vertical = spacingRegular)) {
                passengers.forEach { passenger ->
                    Text(
                        text = passenger.asComposableString(),
                        style = headlineMedium
                    )
                }
            }

            Text(
                text = stringResource(R.string.label_passenger_list_seat_assignation_waiting_list),
                style = bodySmallCentered
            )
        }

        DashLineSeparator(
            modifier = Modifier.padding(top = spacingRegular),
            color = ibColorGrey600
        )

        Column(
            modifier = Modifier.padding(
                horizontal = spacingRegular,
                vertical = spacingRegular
            )
        ) {
            // The button lives in its own padded column below the separator, outside the centered
            // content block.
            ColoredButton(
                text = stringResource(R.string.button_continue),
                onClick = onContinueClick
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun WaitingListInfoBottomSheetPreview() {
    IberiaTheme {
        // An empty passenger list is passed, so the preview renders the sheet with no names at
        // each font scale.
        WaitingListInfoBottomSheet(passengers = listOf(), onDismiss = {})
    }
}
