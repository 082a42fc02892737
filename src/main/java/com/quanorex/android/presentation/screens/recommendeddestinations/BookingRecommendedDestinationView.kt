/*
 * Compose building blocks for a recommended-destination booking screen. They include a cropped
 * background image under a fading gradient and a decorative lower panel, a title and subtitle
 * block, a white back arrow, a resident card, a price bar with a continue button, a bottom-sheet
 * option picker, a duration formatter and a one-time analytics event. The picker does not own its
 * state: the caller passes the scaffold state and the selected pair, and gets back the second
 * value of the tapped option, so the caller does any expanding, collapsing or reselecting.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.extension.logRecommendedDestinationView
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.footerPrice
import com.quanorex.android.common.core_ui.theme.headlineExtraBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.subtitleMedium
import com.quanorex.android.common.core_ui.utils.formatStringResource
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import kotlinx.coroutines.launch

@Composable
fun BookingRecommendedDestinationBackground(
    @DrawableRes backgroundImage: Int
) {
    // The children are stacked in order, so the image and gradient are drawn first and
    // PanelWithInformation is drawn over them.
    Box {
        Box {
            Image(
                painter = painterResource(backgroundImage),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // With no start or end given, the gradient runs diagonally from the top-left corner to
            // the bottom-right. It goes from opaque grey through 69% alpha to fully transparent,
            // which darkens the top-left of the photo most.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(
                            listOf(
                                ibColorGrey800,
                                ibColorGrey800.copy(alpha = 0.69f),
                                ibColorGrey800.copy(alpha = 0f)
                            ),
                        )
                    )
            )
        }
        PanelWithInformation()
    }
}

@Composable
private fun PanelWithInformation() {
    // The weights split the height 2:1, so the empty top box leaves the upper two thirds clear and
    // the decorative image fills the bottom third.
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f)
        ) {

        }
        // FillBounds stretches the drawable to the slot without keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.background_book_recommended_destination),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
fun getUserFriendlyDurationFlight(durationInMinutes: Int): String {
    // floorDiv and floorMod round toward negative infinity. For 135 this gives 2 hours and 15
    // minutes. For -30 it gives -1 and 30, and since -1 is not above zero no hours part is shown.
    val floorDiv = Math.floorDiv(durationInMinutes, 60)
    // Under one hour the hours part is empty, so the result still starts with the separating
    // space. For example, 45 gives " " followed by the formatted minutes.
    val durationStr = if (floorDiv > 0) {
        "${floorDiv}h"
    } else ""
    val floorMod = Math.floorMod(durationInMinutes, 60)
    // The minutes remainder is passed as the value paired with the key "n". An exact 120 still
    // shows "2h" followed by the minutes string formatted with 0.
    return durationStr + " " + "${formatStringResource(R.string.label_minutes_short, arrayOf("n"), arrayOf<Any>(floorMod))}"
}

/**
 * Marked composable although it returns a String, so it can only be called during composition,
 * where the string resource can be read.
 */
@Composable
fun InfoPanelBookingRecommendedDestination(
    title: String,
    subTitle: String? = null
) {
    Column(
        modifier = Modifier
            .padding(
                start = 19.dp,
                top = 12.dp,
                end = 12.dp,
                bottom = 0.dp,
            )
    ) {
        Text(
            text = title,
            style = headlineExtraBig,
            textAlign = TextAlign.Left
        )
        // Only a null subtitle is skipped. An empty string still takes its fixed 149dp top gap
        // below the title.
        if (subTitle != null) {
            Text(
                text = subTitle,
                modifier = Modifier.padding(
                    start = 9.dp,
                    top = 149.dp,
                    end = 11.dp,
                    bottom = 0.dp,
                ),
                style = labelMedium.copy(
                    color = ibColorWhite,
                    fontWeight = FontWeight.Bold,
                    fontSize = fontSizeM,
                    lineHeight = fontSizeL,
                ),
            )
        }
    }

}

@Composable
@Preview(
    name = "Normal mode",
)
fun InfoPanelBookingRecommendedDestinationPreview() {
    IberiaTheme {
        BookingRecommendedDestinationBackground(R.drawable.background_book_recommended_destination)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
@Preview(
    name = "Normal mode",
)
fun BottomSheetSelectorPreview() {
    val bottomSheetState =
        rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(
                initialValue = BottomSheetValue.Expanded
            )
        )
    IberiaTheme {
        val selectedOption = Pair("No soy residente", "NO_RES")
        val scope = rememberCoroutineScope()
        // Remembered against the scope and sheet state so recompositions reuse one lambda. It
        // ignores the chosen option and only collapses the sheet.
        val onSelectedOption: (String) -> Unit = remember(scope, bottomSheetState) {
            { option ->
                scope.launch {
                    // collapse is a suspending animation, so it has to run inside a launched
                    // coroutine.
                    bottomSheetState.bottomSheetState.collapse()
                }
            }
        }
        // Selected and default are the same pair here, so the tick appears on the first (default)
        // row.
        BottomSheetSelector(
            bottomSheetState,
            values = listOf<Pair<String, String>>(
                Pair("Residente en Canarias", "CANAR")
            ),
            selectedValue = selectedOption,
            defaultValue = selectedOption,
            onSelectedOption = onSelectedOption,
            content = { }
        )
    }
}

/**
 * The default option is always the first row, followed by each entry of values with a separator
 * after every row. A row shows the tick when its pair equals selectedValue on both strings, so if
 * defaultValue also appears in values, both rows are ticked. With a peek height of 0, the
 * collapsed sheet is fully hidden until the caller expands sheetState. The scaffold's inner
 * padding is not passed to content.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@ExperimentalMaterialApi
@Composable
fun BottomSheetSelector(
    sheetState: BottomSheetScaffoldState,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    values: List<Pair<String, String>> = listOf(),
    selectedValue: Pair<String, String>,
    defaultValue: Pair<String, String>,
    onSelectedOption: (value: String) -> Unit,
    content: @Composable () -> Unit
) {

    val bottomSheetBackground = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    BottomSheetScaffold(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5F)
                    .padding(paddingValues)
                    .padding(top = dimenSemiRegular),
            ) {
                // A 48 by 4 dp rounded gray handle, centred at the top of the sheet.
                Box(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .clip(CircleShape)
                        .width(width = 48.dp)
                        .height(height = 4.dp)
                        .background(color = Color.LightGray)
                )
                ItemOption(
                    onSelectedOption = onSelectedOption,
                    defaultValue,
                    selectedValue
                )
                LineSeparator()
                values.forEach { item ->
                    ItemOption(
                        onSelectedOption = onSelectedOption,
                        item, selectedValue
                    )
                    LineSeparator()
                }
            }
        },
        scaffoldState = sheetState,
        sheetShape = bottomSheetBackground,
        sheetPeekHeight = 0.dp
    ) {
        content()
    }
}

@Composable
private fun ItemOption(
    onSelectedOption: (value: String) -> Unit,
    item: Pair<String, String>,
    selectedValue: Pair<String, String>
) {
    // The 16dp padding sits outside clickable, so taps on the padding are not registered. A tap
    // reports item.second, the code, rather than the displayed label.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clickable { onSelectedOption(item.second) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The label aligns by baseline even though the row's default alignment is Top. The tick is
        // centred vertically on its own.
        Text(
            text = item.first,
            modifier = Modifier.alignByBaseline(),
            style = subtitleMedium
        )
        if (item == selectedValue) {
            Image(
                painterResource(R.drawable.ic_tick_green),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

@Composable
fun SeparateLine() {
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(color = ibColorGrey200)
    )
}

@Composable
fun PanelResident(
    modifier: Modifier,
    title: String,
    value: String,
    onClick: () -> Unit
) {
    // The caller's modifier is extended rather than replaced, so any size or offset it carries
    // applies before the card fills the width and becomes clickable.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .clickable { onClick() },
        elevation = 10.dp
    ) {
        // Title and value are stacked and centred, with 19dp of space above and below.
        Column(
            modifier = Modifier.padding(top = 19.dp, bottom = 19.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                style = labelSmallBoldMid.copy(color = ibColorGrey500)
            )
            Text(text = value, style = headlineMedium)
        }
    }
}

@Composable
fun TopBarBookingRecommendedDestination(onClickBack: () -> Unit) {
    // The 34dp top padding places the arrow below the top of the screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 7.dp,
                top = 34.dp,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow is tinted white. Over BookingRecommendedDestinationBackground it sits in the
        // top-left corner, where the gradient is darkest. Only the icon itself is clickable.
        Image(
            painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
            modifier = Modifier
                .clickable { onClickBack() },
            colorFilter = ColorFilter.tint(color = ibColorWhite),
        )
    }
}

@Composable
fun PanelAmountAndContinue(
    modifier: Modifier = Modifier,
    amount: String,
    onClickContinue: () -> Unit,
) {
    // The weights give the price about 70% of the row width and the continue button the remaining
    // 30%. The grey background comes from the caller's modifier chain.
    Row(
        modifier = modifier
            .background(ibColorGrey100),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = amount,
            modifier = Modifier
                .weight(7f)
                .padding(start = 16.dp),
            style = footerPrice
        )
        ColoredButton(
            modifier = Modifier
                .weight(3f)
                .fillMaxWidth(),
            text = stringResource(R.string.button_continue),
            onClick = onClickContinue
        )
    }
}

@Composable
fun TrackRecommendedDestinationEvent(
    screenName: String,
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
) {
    // Keyed on Unit, the effect runs once when it enters composition. Recompositions, or a new
    // screenName, do not log again until it leaves and re-enters.
    DisposableEffect(key1 = Unit) {
        analyticsHelper.logRecommendedDestinationView(screenName = screenName)
        // Nothing is registered by the logging call, so there is nothing to release on dispose.
        onDispose { }
    }
}
