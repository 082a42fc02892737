/*
 * Renders the passenger-form status block of a check-in item: a dashed separator above a padded
 * box whose content depends on the form state. PassengerFormSegment picks one of three private row
 * composables and passes its two callbacks only to the pending row. That row opens the form or the
 * info action through taps without a ripple. The completed and error rows show static text with an
 * icon and take no input. The preview function stacks all three states with empty callbacks.
 */
package com.quanorex.android.presentation.components.passenger

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel.CheckInPassengerModel

/**
 * Public entry point. In the pending state, goToForm fires on a tap on the label and arrow, and
 * onInfoClick fires on a tap on the warning icon; the other states never invoke either callback.
 */
@Composable
fun PassengerFormSegment(
    formState: CheckInPassengerModel.PassengerFormState,
    goToForm: () -> Unit, onInfoClick: () -> Unit
) {
    Column(modifier = Modifier.background(color = ibColorWhite)) {
        // The separator is inset by spacingLarge, the same horizontal padding as the box below, so
        // its ends line up with the row content.
        DashLineSeparator(
            modifier = Modifier.padding(horizontal = spacingLarge),
            color = ibColorGrey200
        )
        Box(
            modifier = Modifier
                .padding(horizontal = spacingLarge, vertical = spacingSemiLarge)
                .fillMaxWidth()
        ) {
            // Each state value maps to exactly one row composable, and only PENDING receives the
            // callbacks, so taps on the DONE and ERROR rows do nothing.
            when (formState) {
                CheckInPassengerModel.PassengerFormState.PENDING -> PassengerFormPending(
                    goToForm,
                    onInfoClick
                )

                CheckInPassengerModel.PassengerFormState.DONE -> PassengerFormCompleted()
                CheckInPassengerModel.PassengerFormState.ERROR -> PassengerFormError()
            }
        }
    }
}

@Composable
private fun PassengerFormError() {
    // The icon keeps its own size, and the message fills the rest of the row, indented by
    // dimenLarge from the icon.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_green),
            contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.label_carrierConnect_error_passenger2),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimenLarge),
            color = ibColorSecondaryGreen,
            fontSize = fontSizeXS
        )
    }
}

@Composable
private fun PassengerFormPending(goToForm: () -> Unit, onInfoClick: () -> Unit) {
    // IntrinsicSize.Max sizes the row to its tallest child, so the fillMaxHeight boxes below span
    // the full row even when the label wraps to two lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Row weights divide space in proportion, so 0.85 and 0.1 give this group about 89.5% and
        // the info box about 10.5% of the width. Padding comes before the click modifier, so the
        // spacingXLarge start inset is not part of the tap area.
        Row(
            modifier = Modifier
                .weight(.85f)
                .padding(start = spacingXLarge)
                .noRippleClickable { goToForm() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Inside the group, weights 0.8 and 0.2 split the space 80/20 between the label and
            // the arrow box. The label is uppercased with the current locale and is cut off after
            // two lines.
            Text(
                stringResource(id = R.string.label_apis_form).toUpperCase(Locale.current),
                modifier = Modifier.weight(.8f),
                textAlign = TextAlign.Start,
                maxLines = 2,
                style = labelSmallBoldMid
            )
            Box(
                modifier = Modifier
                    .weight(0.2f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The two paddings stack, so the arrow sits 2×spacingSmall from the label. The
                // grey circle is drawn inside the outer padding, and the following clip trims the
                // painted icon to the same circle.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = spacingSmall)
                        .padding(horizontal = spacingSmall, vertical = spacingSmall)
                        .background(color = ibColorGrey100, shape = CircleShape)
                        .clip(CircleShape), contentScale = ContentScale.Crop
                )
            }
        }
        // Through the intrinsic row height, this box fills the full row height, so the whole
        // column right of the form link responds to the info tap, not just the icon.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.1f)
                .noRippleClickable { onInfoClick() },
            contentAlignment = Alignment.CenterEnd
        ) {
            // The warning icon is drawn at a fixed dimenRegular size against the end edge, with
            // dimenSmall of end padding.
            Image(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dimenSmall)
                    .size(dimenRegular), alignment = Alignment.CenterEnd
            )
        }
    }
}


@Composable
private fun PassengerFormCompleted() {
    // The label does not fill the width, so SpaceBetween pushes the tick to the far end of the
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(id = R.string.label_form_completed).toUpperCase(Locale.current),
            modifier = Modifier.padding(start = spacingXLarge),
            textAlign = TextAlign.Start,
            style = bodySmall
        )
        Image(
            painter = painterResource(id = R.drawable.ic_tick_green),
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimenSmall)
        )
    }
}

@Composable
fun PreviewPassengerFormSegment() {
    // Three segments, in the order pending, done, error, are centered vertically on a full-size
    // column for side-by-side comparison.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = spacingRegular),
        verticalArrangement = Arrangement.Center
    ) {
        PassengerFormSegment(
            formState = CheckInPassengerModel.PassengerFormState.PENDING,
            {}, {}
        )
        PassengerFormSegment(
            formState = CheckInPassengerModel.PassengerFormState.DONE,
            {}, {}
        )
        PassengerFormSegment(
            formState = CheckInPassengerModel.PassengerFormState.ERROR,
            {}, {}
        )
    }
}
