/*
 * Draws a price breakdown screen in Jetpack Compose from the UI state exposed by
 * PriceBreakdownViewModel. PriceBreakdownView collects that state and lays out a header card
 * holding the total and a back arrow. Below it, a scrollable column shows the priced sections, the
 * Avios summary, the airport taxes and one block per fare. PriceBreakdownSection turns each
 * section model into rows, using getItemName for item labels and getTitleForSection for subsection
 * headings. TaxesInfo and FareInfo each keep their own remembered expand flag and arrow angle, so
 * expanding one block never affects another.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.dialogs.LoadingDialog
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.screens.shared.avios.AviosInfoSection
import com.quanorex.android.presentation.screens.shared.priceBreakdown.model.ConditionItemUiModel
import com.quanorex.android.presentation.screens.shared.priceBreakdown.model.PriceBreakdownSectionUiModel
import com.quanorex.android.presentation.screens.shared.priceBreakdown.model.PriceBreakdownUiModel
import com.quanorex.android.presentation.screens.shared.priceBreakdown.model.TaxItemUIModel
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorSemiTransparent
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.headlineBigBold
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.helpers.presentation.BackPressHandler

/**
 * Entry composable for the screen. It only reads from the view model, through uiState and
 * isLoading. The same onBackPressed callback is wired to both the system back button and the
 * header arrow, so both leave the screen the same way.
 */
@Composable
fun PriceBreakdownView(
    model: PriceBreakdownViewModel = viewModel(),
    onBackPressed: () -> Unit = {}
) {
    // The delegate reads the latest uiState value at each recomposition. Any new emission redraws
    // the whole screen from that single snapshot.
    val viewState: PriceBreakdownUiModel by model.uiState.collectAsState()

    // The dialog is composed on top of the content, not instead of it, so the breakdown is still
    // laid out behind it while loading.
    if (model.isLoading.value) {
        LoadingDialog()
    }
    // Routes the system back gesture to the same callback that the header arrow calls in
    // PriceHeader.
    BackPressHandler(onBackPressed = {
        onBackPressed.invoke()
    })
    // The outer column fills the screen with the semi-transparent colour. The spacer above the
    // header leaves a strip of that backdrop visible over the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(ibColorSemiTransparent)
    ) {
        // A Spacer with no size and padding on every side takes twice the padding in each
        // direction. With spacingMedium on all sides, it leaves a gap of 2 × spacingMedium above
        // the header.
        Spacer(
            modifier = Modifier.padding(
                spacingMedium
            )
        )
        // total is passed by name and onBackPressed by position. The header's arrow calls that
        // callback directly.
        PriceHeader(
            total = viewState.total,
            onBackPressed
        )
        // background comes before verticalScroll in the modifier chain. The grey is therefore
        // drawn on the fixed viewport while only the content inside it scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = ibColorGrey100)
                .verticalScroll(rememberScrollState())
        ) {

            Spacer(
                modifier = Modifier.padding(
                    spacingMedium
                ).background(ibColorWhite)
            )
            // Each section model becomes one white card, in list order. An empty sectionsList
            // draws nothing, and the dashed line follows straight after the spacer.
            viewState.sectionsList.forEach { section ->
                PriceBreakdownSection(section)
            }

            DashLineSeparator(
                modifier = Modifier.padding(horizontal = spacingSmall, vertical =  spacingSmall),
                color = grayDarker
            )

            // Centred heading for the booking information that follows (the Avios, taxes and fare
            // blocks). It has vertical padding only, so it spans the full width.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = spacingRegular,
                        bottom = spacingSmall,
                        start = 0.dp,
                        end = 0.dp
                    ),
                textAlign = TextAlign.Center,
                style = titleMedium,
                text = stringResource(id = R.string.label_associated_info_booking),
            )
            Spacer(
                modifier = Modifier.padding(
                    spacingMedium
                )
            )
            // Avios totals and the per-passenger list are passed through unchanged. This screen
            // does no formatting of them.
            AviosInfoSection(
                aviosTotal = viewState.avios,
                eliteTotal = viewState.elitePoints,
                passengerList = viewState.aviosForPassengerUiModel
            )
            Spacer(
                modifier = Modifier.padding(
                    spacingMedium
                )
            )
            // The taxes block starts collapsed; its rows only appear after the arrow is tapped.
            TaxesInfo(viewState.taxesItems)
            Spacer(
                modifier = Modifier.padding(
                    spacingMedium
                )
            )
            // Each fare entry gets its own FareInfo followed by a spacer. There is no key(), so
            // remembered expansion state belongs to the position in the list: if the list order
            // changes, an expanded block stays at its old index.
            viewState.faresConditions.forEach { info ->
                FareInfo(info.fare, info.conditions)
                Spacer(
                    modifier = Modifier.padding(
                        spacingMedium
                    )
                )
            }
        }
    }
}

/**
 * Collapsible block listing airport taxes. Only the arrow image reacts to taps, not the label or
 * the row.
 */
@Composable
private fun TaxesInfo(list: List<TaxItemUIModel>){
    // Held with remember, so the flag survives recomposition but is reset whenever this composable
    // leaves the composition, for example on a configuration change.
    val showDetails = remember {
        mutableStateOf(false)
    }
    // Arrow rotation: 90 while collapsed, 270 while expanded
    val currentAngle = remember { mutableStateOf(90f) }
    Column(
        modifier = Modifier
            .background(color = ibColorWhite)
            .padding(spacingMedium)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingRegular, bottom = spacingSmall),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.label_airpot_taxes),
                style = headlineMedium,
                modifier = Modifier.weight(1f)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier
                    .rotate(currentAngle.value)
                    .clickable {
                        // The angle is derived from the flag after it is toggled. Collapsed to
                        // expanded sets 270; tapping again returns it to 90.
                        showDetails.value = !showDetails.value
                        currentAngle.value =
                            if (showDetails.value) 270f
                            else 90f
                    }
            )
        }
        // The tax rows are composed only while expanded. An empty list shows the header and the
        // arrow with nothing beneath them.
        if(showDetails.value) {
            Column(
                modifier = Modifier
                    .padding(top = spacingRegular, end = spacingRegular)
            ) {
                // Each tax row splits its width in two with weight 1f on each side: the
                // description on the left and the amount right-aligned on the right.
                list.forEach { model ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacingRegular, bottom = spacingSmall),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = model.description,
                            style = bodySmall,
                            modifier = Modifier.weight(1f)
                        )
                        Text(
                            text = model.amount,
                            style = bodySmall,
                            textAlign = TextAlign.End,
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}


/**
 * Same collapsible pattern as TaxesInfo: the header shows the fare name, and tapping the arrow
 * reveals its conditions.
 */
@Composable
private fun FareInfo(fare: String, conditionsList: List<ConditionItemUiModel>) {
    val showDetails = remember {
        mutableStateOf(false)
    }
    // Arrow rotation: 90 while collapsed, 270 while expanded
    val currentAngle = remember { mutableStateOf(90f) }
    Column(
        modifier = Modifier
            .background(color = ibColorWhite)
            .padding(spacingMedium)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingRegular, bottom = spacingSmall),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = fare,
                style = headlineMedium,
                modifier = Modifier.weight(1f)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier
                    .rotate(currentAngle.value)
                    .clickable {
                        // The flag and the arrow angle are updated together in one click handler,
                        // so they cannot drift apart.
                        showDetails.value = !showDetails.value
                        currentAngle.value =
                            if (showDetails.value) 270f
                            else 90f
                    }
            )
        }
        // Conditions are composed only while expanded. Each row is an icon column followed by a
        // text column.
        if(showDetails.value){
            conditionsList.forEach { model ->
                Row(
                    modifier = Modifier.padding(start = spacingRegular, top = spacingRegular),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Horizontal padding on both sides of the icon separates it from the row edge
                    // and from the text column.
                    Column(modifier = Modifier.padding(start = spacingMedium, end = spacingMedium)) {
                        Image(
                            painter = painterResource(id = model.icon),
                            contentDescription = ""
                        )
                    }
                    // The description is shown in semibold with extraInfo beneath it in the
                    // smaller style. Both strings are shown as given, even when empty.
                    Column {
                        Text(text = model.description, style = bodySemibold)
                        Text(text = model.extraInfo, style = bodySmall)
                    }


                }
            }
        }
    }
}


/**
 * Public header card with rounded top corners of 16dp. Its content row has a fixed height of 70dp,
 * so the two lines of total text must fit within it after the top padding.
 */
@Composable
fun PriceHeader(total: String, onBackPressed: () -> Unit) {
            Card(
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ) {
                Column {
                    Row(
                        modifier = Modifier
                            .background(ibColorGrey100)
                            .fillMaxWidth()
                            .height(70.dp)
                            .padding(top = spacingRegular),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = spacingMedium, end = spacingMedium)) {
                            // The circular arrow drawable is rotated by 180 degrees so it points
                            // backwards. Only the image is clickable, and it calls onBackPressed
                            // directly.
                            Image(
                                painter = painterResource(id = R.drawable.ic_circle_arrow),
                                contentDescription = "",
                                modifier = Modifier
                                    .rotate(180f)
                                    .clickable(onClick = onBackPressed)
                            )
                        }
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                        ) {
                            Text(text = stringResource(id = R.string.label_total), style = headlineMedium)
                            Text(text = total, style = headlineBigBold)
                        }
                    }
                    // A red bar of height spacingMedium closes the header under the grey row.
                    LineSeparator(
                        color = ibColorPrimaryRed500,
                        height = spacingMedium
                    )
            }
        }
}

/**
 * Renders one priced section: a centred title from a string resource, a red rule, then each
 * subsection with its item rows.
 */
@Composable
private fun PriceBreakdownSection(
    model: PriceBreakdownSectionUiModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ibColorWhite)
            .padding(spacingMedium),
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingSmall)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = headlineBig,
            text = stringResource(id = model.title),
        )
        LineSeparator(
            color = ibColorPrimaryRed500
        )
        Spacer(
            modifier = Modifier.padding(
                spacingMedium
            )
        )
        // A heading is drawn only when subSectionTitle is non-null. That check also applies to
        // passenger subsections, even though their heading text is built from the passenger list.
        model.sectionsList.forEach { section ->
            if(section.subSectionTitle != null) {
                Text(
                    modifier = Modifier.padding(start = spacingSmall, top = spacingMedium, end = 0.dp, bottom = spacingMedium),
                    textAlign = TextAlign.Center,
                    style = headlineMedium,
                    text = getTitleForSection(section),
                )
            }
            section.itemsList.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingRegular, bottom = spacingSmall),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Seat items always go through getItemName so their size is kept. For other
                    // items a non-null itemNameRes is resolved here first.
                    val name = if (item is PriceBreakdownSectionUiModel.SeatUIModel) getItemName(item)
                        else item.itemNameRes?.let { stringResource(it) } ?: getItemName(item)
                    // The name takes the left half of the row, and the price group takes the right
                    // half.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = name,
                        style = bodySmall
                    )
                    // The price and the optional icon are pushed to the end of the right half. The
                    // end padding keeps them off the card edge.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = spacingMedium),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // An empty price string shows the "included" label instead, so free items
                        // still have a value in the price column.
                        Text(
                            text = item.price.ifEmpty { stringResource(id = R.string.label_included)},
                            style = bodySmall
                        )
                        // The cross drawn for deletable items has no click handler here. For other
                        // items, a Spacer of the same 16dp size keeps the prices aligned across
                        // all rows.
                        if (item.canDelete) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_cross),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(16.dp)
                                    .height(16.dp)
                                    .padding(start = spacingSmall, top = spacingSmall)
                            )
                        } else {
                            Spacer(
                                modifier = Modifier
                                    .width(16.dp)
                                    .height(16.dp)
                                    .padding(start = spacingSmall, top = spacingSmall)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds an item label. For a seat, the size comes before the resolved resource text, so a size of
 * 2 gives "2 " followed by that text. For any other item, itemName is used, or an empty string
 * when it is null.
 */
@Composable
private fun getItemName(model: PriceBreakdownSectionUiModel.ItemUIModel) : String {
    return if (model is PriceBreakdownSectionUiModel.SeatUIModel) {
        "${model.size} ${stringResource(model.itemNameRes ?: 0)}"
    } else model.itemName ?: ""
}

/**
 * Builds a subsection heading. For a passenger subsection, the adult count always comes first,
 * even when it is 0. Children and infants are appended only when present. For example, [ADULT,
 * ADULT, INFANT] gives "2 " + adult label + ", 1 " + infant label. Any other subsection uses its
 * subSectionTitle, or an empty string.
 */
@Composable
fun getTitleForSection(section: PriceBreakdownSectionUiModel.SubSectionUIModel) : String {
    return if (section is PriceBreakdownSectionUiModel.PassengersSubSectionUIModel) {
        val list = section.passsengers
        var title = "${list.count { it == PassengerType.ADULT}} ${stringResource(id = R.string.label_passenger_adult)}"
        if (list.any { it == PassengerType.CHILD}) title += ", ${list.count { it == PassengerType.CHILD} }" + " ${stringResource(id = R.string.label_passenger_child)}"
        if (list.any { it == PassengerType.INFANT}) title += ", ${list.count { it == PassengerType.INFANT}}" + " ${stringResource(id = R.string.label_passenger_infant)}"
            title
        } else {
            section.subSectionTitle ?: ""
        }
}

/**
 * Design-time preview built from fixed sample values, with no view model involved.
 */
@Composable
@Preview
private fun BreakdownPreview() {
    Column (modifier = Modifier.background(Color.LightGray)) {
        PriceHeader(total = "PriceHeader", onBackPressed = {})

        DashLineSeparator(
            color = grayDarker
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = spacingRegular,
                    bottom = spacingSmall,
                    start = 0.dp,
                    end = 0.dp
                ),
            textAlign = TextAlign.Center,
            style = titleMedium,
            text = stringResource(id = R.string.label_associated_info_booking),
        )
        // An empty list previews the collapsed taxes header alone.
        TaxesInfo(listOf())

        // Two sample conditions exercise the icon and both text lines of FareInfo once it is
        // expanded.
        FareInfo("Basic", listOf(ConditionItemUiModel(R.drawable.ic_seat, "Text ", "more text"), ConditionItemUiModel(R.drawable.ic_refund, "Text ", "moreText")))

    }

}
