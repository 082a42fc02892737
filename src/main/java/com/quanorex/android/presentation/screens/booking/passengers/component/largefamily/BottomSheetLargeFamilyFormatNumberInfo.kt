/*
 * Renders the body of a bottom sheet that explains the accepted number formats for one community.
 * It shows, from top to bottom, a drag handle, a help icon, a title and description from string
 * resources, the community's description in upper case, one line for each format string, and an
 * accept button. The composable keeps no state of its own: the caller supplies the
 * CommunityNumberFormat and handles closing the sheet through onAcceptClick. The preview places it
 * inside an expanded BottomSheetScaffold under the app theme, to show how it looks in a real
 * sheet.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.largefamily

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.domain.common.entities.common.Community
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.spacing3XLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall

/**
 * paddingValues defaults to zero padding. It is applied before the fixed top spacing, so insets
 * passed by the caller add to the gap above the handle instead of replacing it.
 */
@Composable
fun BottomSheetLargeFamilyFormatNumberInfo(
    communityNumberFormat: CommunityNumberFormat,
    paddingValues: PaddingValues = PaddingValues(),
    onAcceptClick: () -> Unit
) {
    // The outer column aligns its children to the start. The handle centres itself with its own
    // align modifier, and the inner column fills the width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .padding(top = spacingSemiRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sheet handle bar
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(CircleShape)
                .width(spacing3XLarge)
                .height(spacingSmall)
                .background(Color.LightGray)
        )
        // This column centres every child horizontally. Each Text also sets TextAlign.Center, so
        // wrapped lines are centred within their own width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Because contentDescription is null, accessibility services treat the icon as
            // decorative and skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_help_red),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = spacingSmall)
                    .size(dimenXLarge)
            )
            Text(
                text = stringResource(id = R.string.label_large_family_modal_title),
                modifier = Modifier.padding(bottom = spacingRegular),
                style = headlineBig.copy(
                    textAlign = TextAlign.Center
                )
            )
            Text(
                text = stringResource(id = R.string.label_large_family_modal_desc),
                modifier = Modifier.padding(
                    start = spacingRegular,
                    end = spacingRegular,
                    bottom = spacingMedium
                ),
                style = bodySmall.copy(
                    textAlign = TextAlign.Center
                )
            )
            // Kotlin's uppercase() uses the root locale, so the heading's casing does not depend
            // on the device language.
            Text(
                text = communityNumberFormat.community.description.uppercase(),
                modifier = Modifier.padding(bottom = spacingSmall),
                style = bodySmallMedium.copy(textAlign = TextAlign.Center)
            )
            // Each entry produces one Text, in list order, with no spacing between lines.
            // Duplicate entries are shown every time they occur, and an empty list shows nothing
            // between the heading and the button.
            communityNumberFormat.numberFormats.forEach { format ->
                Text(
                    text = format,
                    style = bodySmall.copy(textAlign = TextAlign.Center)
                )
            }
            // The button is the last child, so it always sits below the format list. Its only
            // action is to call onAcceptClick, so hiding the sheet is up to the caller.
            ColoredButton(
                Modifier
                    .padding(
                        horizontal = spacingRegular,
                        vertical = spacingRegular
                    ),
                text = stringResource(id = R.string.button_accept),
                onClick = onAcceptClick,
            )
        }
    }
}

@Preview
@Composable
fun LargeFamilyInfoScreenPreview() {
    // The sheet starts in the Expanded state, so the preview shows the content without any drag or
    // tap.
    val state = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
            BottomSheetValue.Expanded
        )
    )
    IberiaTheme {
        // A peek height of 0.dp means the sheet would be fully hidden when collapsed. Only the top
        // corners are rounded. The sample data has five identical short entries and one longer
        // one, which shows how a longer line lays out. The accept callback does nothing here.
        BottomSheetScaffold(
            scaffoldState = state,
            sheetShape = RoundedCornerShape(
                topStart = spacingRegular,
                topEnd = spacingRegular
            ),
            sheetPeekHeight = 0.dp,
            sheetContent = {
                val community = CommunityNumberFormat(
                    community = Community(
                        code = "1",
                        description = "Galicia"
                    ),
                    numberFormats = listOf(
                        "1234567",
                        "1234567",
                        "1234567",
                        "1234567",
                        "1234567",
                        "1234567FF1234"
                    )
                )
                BottomSheetLargeFamilyFormatNumberInfo(community) {} },
        ) {}
    }
}
