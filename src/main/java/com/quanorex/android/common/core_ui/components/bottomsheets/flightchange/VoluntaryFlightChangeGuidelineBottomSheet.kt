/*
 * Builds a fixed Compose bottom-sheet body that stacks an icon, a centred title and intro, a
 * dashed separator, and three headed sections, two of which end in bullet lists, all filled from
 * string resources. It holds no state and takes no callbacks. Besides the caller's modifier, its
 * only input is showDragHandle, which decides whether the handle line is drawn and whether the
 * sheet and the icon get top insets. A preview at the end renders the default setup inside the app
 * theme.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.flightchange

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.components.line.TopBottomSheetLine
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The caller's modifier is applied first, so the clipping, white background and padding below are
 * layered on top of whatever size or offset the caller sets.
 */
@Composable
fun VoluntaryFlightChangeGuidelineBottomSheet(
    modifier: Modifier = Modifier,
    showDragHandle: Boolean = true
) {
    // Clipping comes before the background so the white fill follows the rounded top corners. Both
    // padding calls come after the background, so the padded area also stays white. The calls
    // stack: the first sets the top and bottom insets, the second the horizontal ones.
    Column(
        modifier = modifier
            .clip(
                shape = RoundedCornerShape(
                    topStart = spacingRegular,
                    topEnd = spacingRegular
                )
            )
            .background(color = ibColorWhite)
            .padding(
                top = if (showDragHandle) {
                    // With the handle shown, the sheet starts with a medium top inset. With it
                    // hidden, no top inset is added.
                    spacingMedium
                } else {
                    spacingNone
                },
                bottom = spacingRegular
            )
            .padding(
                horizontal = spacingRegular
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The handle line is drawn only when showDragHandle is true, the same flag that sets both
        // top paddings.
        if (showDragHandle) {
            TopBottomSheetLine()
        }
        // A null contentDescription marks the icon as decorative to accessibility services, so the
        // title below carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_calendar_money),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    top = if (showDragHandle) {
                        // This mirrors the sheet's padding. With the handle, the icon sits
                        // spacingLarge below it. Without it, both top insets are zero and the icon
                        // starts at the clipped edge.
                        spacingLarge
                    } else {
                        spacingNone
                    },
                    bottom = spacingMedium
                )
                .size(dimenXLarge)
        )
        Text(
            text = stringResource(id = R.string.tittle_voucher_refund),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingRegular),
            textAlign = TextAlign.Center,
            style = headlineBig
        )
        Text(
            text = stringResource(id = R.string.label_voucher_refund_info_1),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingRegular),
            textAlign = TextAlign.Center,
            style = bodySmall
        )
        // The separator divides the centred header block from the sections below. Those sections
        // set no textAlign, so their text uses the default start alignment.
        SeparateDashedLine(Modifier.fillMaxWidth())
        // Each section header uses copy to recolour labelSmallBoldMid to grey 700 as a new style,
        // leaving the shared theme style unchanged.
        Text(
            text = stringResource(id = R.string.label_voucher_refund_extra_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular),
            style = labelSmallBoldMid.copy(color = ibColorGrey700)
        )
        Text(
            text = stringResource(id = R.string.label_voucher_refund_extra_info),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium),
            style = bodySmall
        )
        Text(
            text = stringResource(id = R.string.label_voucher_refund_including_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular),
            style = labelSmallBoldMid.copy(color = ibColorGrey700)
        )
        // The list receives UiText.StringResource wrappers rather than resolved strings. Its start
        // inset indents the bullets relative to the headers above them.
        BulletList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacingRegular,
                    top = spacingSmall
                ),
            list = listOf(
                UiText.StringResource(R.string.BAGGAGE),
                UiText.StringResource(R.string.SEAT),
                UiText.StringResource(R.string.label_special_equipment),
                UiText.StringResource(R.string.label_flexibility_on_demand)
            )
        )
        Text(
            text = stringResource(id = R.string.label_voucher_refund_keeping_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular),
            style = labelSmallBoldMid.copy(color = ibColorGrey700)
        )
        // Only this last list has bottom padding. Its spacingXLarge adds to the column's own
        // spacingRegular bottom inset.
        BulletList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacingRegular,
                    top = spacingSmall,
                    bottom = spacingXLarge
                ),
            list = listOf(
                UiText.StringResource(R.string.title_insurances_v2),
                UiText.StringResource(R.string.label_buy_and_fly),
                UiText.StringResource(R.string.label_bag_on_board)
            )
        )
    }
}

/**
 * Calls the sheet with no arguments, so the preview shows the drag handle and its padded layout.
 */
@FontScalePreviews
@Composable
fun OnHoldBottomSheetPreview() {
    IberiaTheme {
        VoluntaryFlightChangeGuidelineBottomSheet()
    }
}
