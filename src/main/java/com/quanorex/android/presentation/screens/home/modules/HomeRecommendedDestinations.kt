/*
 * Renders the home screen's recommended-destination module in one of two layouts and passes the
 * chosen offer to a RecommendedDestinationViewModel before navigating. HomeRecommendedDestination
 * is the entry point. For the first module it draws one large card for the first destination;
 * otherwise it draws a header and up to four cards in a horizontal row, or one wider card when the
 * list holds a single item. Every card click runs the same sequence: build UiEvent.SetInitialParam
 * from that card's model, send it through setEvent, then call onGoToOffer. The private composables
 * below split each card into places, a date band, a price and an offer button, styled white for
 * the main card and on white surfaces for the variant cards.
 */
package com.quanorex.android.presentation.screens.home.modules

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.android.tools.screenshot.PreviewTest
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.fontSize3XL
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.headlineExtraBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.iberiaTextFamily
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.presentation.screens.home.model.RecommendedDestinationUiModel
import com.quanorex.android.presentation.screens.recommendeddestinations.RecommendedDestinationViewModel
import com.quanorex.android.presentation.screens.recommendeddestinations.UiEvent
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Chooses the layout and wires offer clicks to the view model. An empty list emits nothing at all,
 * so the caller's modifier and padding are not applied either. The view model defaults to
 * hiltViewModel(), so previews or tests that call this function instead of the private layouts
 * need a Hilt context or an explicit instance.
 */
@Composable
fun HomeRecommendedDestination(
    modifier: Modifier = Modifier,
    isFirstModule: Boolean,
    viewModel: RecommendedDestinationViewModel = hiltViewModel(),
    recommendedDestinations: List<RecommendedDestinationUiModel>,
    onGoToSeeAllRecommendedDestinations: () -> Unit,
    onGoToOffer: () -> Unit,
) {
    // This guard makes first() below safe; without it an empty list would throw
    // NoSuchElementException.
    if (recommendedDestinations.isNotEmpty()) {
        // The main layout shows only the first destination, so any further items in the list are
        // ignored on this path.
        if (isFirstModule) {
            // The last argument to SetInitialParam is fixed at 1 because the single card here
            // matches position 1 in the variant row.
            HomeRecommendedDestinationMain(
                modifier = modifier,
                recommendedDestination = recommendedDestinations.first(),
                onClickShowAll = onGoToSeeAllRecommendedDestinations,
                onClickOffer = {
                    viewModel.setEvent(
                        UiEvent.SetInitialParam(
                            recommendedDestinations.first().origin,
                            recommendedDestinations.first().outboundDate,
                            recommendedDestinations.first().destination,
                            recommendedDestinations.first().inboundDate,
                            recommendedDestinations.first().destinationDrawable,
                            recommendedDestinations.first().amount,
                            recommendedDestinations.first().currency,
                            1
                        )
                    )
                    onGoToOffer()
                }
            )
        } else {
            // Caps the row at four cards; a list of 7 yields its first 4, while a list of 3 passes
            // through unchanged.
            val sliced =
                if (recommendedDestinations.size > 4)
                    recommendedDestinations.take(4)
                else recommendedDestinations
            // The Int that the row reports as price is the card's 1-based position, which is
            // forwarded as the last SetInitialParam argument. setEvent runs before onGoToOffer, so
            // the offer parameters are queued before navigation starts.
            HomeRecommendedDestinationVariant(
                modifier,
                sliced,
                onGoToSeeAllRecommendedDestinations,
                onClickOffer = { price, offer ->
                    viewModel.setEvent(
                        UiEvent.SetInitialParam(
                            offer.origin,
                            offer.outboundDate,
                            offer.destination,
                            offer.inboundDate,
                            offer.destinationDrawable,
                            offer.amount,
                            offer.currency,
                            price
                        )
                    )
                    onGoToOffer()
                }
            )
        }
    }
}

/**
 * Emits two sibling Columns rather than one wrapper, so they are laid out by whatever parent hosts
 * this function. Only the first Column receives the caller's modifier, which means a background
 * passed in, as the preview does, covers only the header.
 */
@Composable
@Suppress("SpreadOperator")
private fun HomeRecommendedDestinationVariant(
    modifier: Modifier = Modifier,
    recommendedDestinations: List<RecommendedDestinationUiModel>,
    onClickShowAll: () -> Unit,
    onClickOffer: (price: Int, offer: RecommendedDestinationUiModel) -> Unit,
) {
    // The header sits in its own padded column so its medium top and bottom spacing separates it
    // from the cards.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = spacingRegular,
                top = spacingMedium,
                end = spacingRegular,
                bottom = spacingMedium
            ),
        horizontalAlignment = Alignment.Start
    ) {
        // The see-all link appears only for three or more destinations. With 2 items it is hidden;
        // with 3 or 4 it is shown.
        HeadRecommendedDestinationVariant(
            showAll = recommendedDestinations.size > 2,
            onClickShowAll = onClickShowAll
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacingRegular, end = spacingRegular),
        horizontalAlignment = Alignment.Start
    ) {
        // A size of 0 falls through both branches and draws no cards, while the header above is
        // still emitted.
        if (recommendedDestinations.size > 1) {
            // Cards sit 8dp apart and scroll horizontally once their fixed 170dp widths exceed the
            // screen.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                itemsIndexed(
                    items = recommendedDestinations,
                    itemContent = { index, item ->
                        RecommendedDestinationVariant(item) {
                            // itemsIndexed is zero-based, so the first card reports 1, the second
                            // 2, and so on, up to 4 after the cap.
                            onClickOffer(index + 1, item)
                        }
                    }
                )
            }
        } else if (recommendedDestinations.size == 1) {
            // A single destination uses the wider card without a price, and it always reports
            // position 1.
            RecommendedDestinationUniqueVariant(recommendedDestinations.first()) {
                onClickOffer(1, recommendedDestinations.first())
            }
        }
    }
}

/**
 * Renders the section title and an optional tappable see-all control, laid out at opposite ends of
 * a full-width row.
 */
@Composable
private fun HeadRecommendedDestinationVariant(showAll: Boolean = true, onClickShowAll: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title string is uppercased at render time, so the resource text can use any case.
        Text(
            text = stringResource(id = R.string.title_home_recommendedDestinations_second)
                .uppercase(),
            modifier = Modifier.padding(start = 15.dp),
            style = labelSmallBoldMid.copy(
                color = ibColorWhite
            ),
            textAlign = TextAlign.Left
        )
        // Only this inner row is clickable, so taps on the title do not trigger onClickShowAll.
        if (showAll) {
            Row(
                modifier = Modifier.clickable { onClickShowAll() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.label_push_to_expand),
                    style = bodySemibold.copy(color = ibColorWhite),
                    textAlign = TextAlign.Right
                )
                Spacer(modifier = Modifier.width(spacingMedium))
                // A null content description keeps the arrow image out of accessibility services;
                // the label beside it carries the meaning.
                Image(painterResource(id = R.drawable.group_copy), null)
            }
        }
    }
}

/**
 * A fixed 170 by 400dp white card used inside the row. Because every card has the same size, the
 * items line up regardless of the destination text.
 */
@Composable
fun RecommendedDestinationVariant(
    recommendedDestination: RecommendedDestinationUiModel,
    onClickOffer: () -> Unit
) {
    // The height is fixed, so fraction-based children resolve against 400dp rather than against
    // their content.
    Column(
        modifier = Modifier
            .width(170.dp)
            .height(400.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is the first child and takes 0.35 of the 400dp card, about 140dp, cropped to
        // fill that area.
        Image(
            painterResource(id = recommendedDestination.destinationDrawable),
            null,
            Modifier.fillMaxHeight(0.35F),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(spacingSemiLarge))
        InfoRecommendedDestination(
            recommendedDestination,
            onClickOffer
        )
    }
}

/**
 * The single-card layout: 250dp tall with no width set, so its width follows its content. It omits
 * the price that the row cards show.
 */
@Composable
fun RecommendedDestinationUniqueVariant(
    recommendedDestination: RecommendedDestinationUiModel,
    onClickOffer: () -> Unit
) {
    Column(
        modifier = Modifier
            .height(250.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image takes 0.45 of the 250dp height, about 112dp, and is cropped to fit.
        Image(
            painterResource(id = recommendedDestination.destinationDrawable),
            null,
            Modifier.fillMaxHeight(0.45F),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(spacingRegular))
        InfoRecommendedDestinationUnique(
            recommendedDestination,
            onClickOffer
        )
    }
}

/**
 * Stacks places, dates, price and the offer button for a row card, with every piece centred
 * horizontally.
 */
@Composable
private fun InfoRecommendedDestination(
    recommendedDestination: RecommendedDestinationUiModel,
    onClickOffer: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Passes only the description text of origin and destination; city codes are not shown.
        InfoPlacesVariant(
            recommendedDestination.origin.description,
            recommendedDestination.destination.description
        )
        // The modifier order matters: the horizontal padding insets the grey background by 8dp per
        // side, and the vertical padding after it adds 8dp inside the grey band above and below
        // the dates.
        DateRecommendedDestinationsVariant(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .background(color = ibColorGrey100)
                .padding(vertical = 8.dp),
            departureDay = recommendedDestination.outboundDate.dayOfMonth.toString(),
            departureMonth = recommendedDestination.outboundDate.toSelectedFormat(
                DateExtension.DateFormat.SHORT_MONTH
            ).uppercase(),
            arrivalDay = recommendedDestination.inboundDate.dayOfMonth.toString(),
            arrivalMonth = recommendedDestination.inboundDate.toSelectedFormat(
                DateExtension.DateFormat.SHORT_MONTH
            ).uppercase(),
        )
        // The price is rounded and formatted by CurrencyUtils using the destination's own currency
        // and rounding policy, which may be null as in the mock.
        AmountVariant(
            Modifier.padding(top = 15.dp),
            CurrencyUtils.getRoundedAsString(
                amount = recommendedDestination.amount,
                currency = recommendedDestination.currency,
                roundingPolicy = recommendedDestination.roundingPolicy
            )
        )
        ShowOfferVariant(onClickOffer)
    }
}

/**
 * Same as InfoRecommendedDestination but with places on one line and no price block, matching the
 * shorter unique card.
 */
@Composable
private fun InfoRecommendedDestinationUnique(
    recommendedDestination: RecommendedDestinationUiModel,
    onClickOffer: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        InfoPlacesUniqueVariant(
            recommendedDestination.origin.description,
            recommendedDestination.destination.description
        )
        DateRecommendedDestinationsVariant(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .background(color = ibColorGrey100)
                .padding(vertical = 8.dp),
            departureDay = recommendedDestination.outboundDate.dayOfMonth.toString(),
            departureMonth = recommendedDestination.outboundDate.toSelectedFormat(
                DateExtension.DateFormat.SHORT_MONTH
            ).uppercase(),
            arrivalDay = recommendedDestination.inboundDate.dayOfMonth.toString(),
            arrivalMonth = recommendedDestination.inboundDate.toSelectedFormat(
                DateExtension.DateFormat.SHORT_MONTH
            ).uppercase(),
        )

        ShowOfferVariant(onClickOffer)
    }
}

/**
 * Stacks an uppercased "from" hint over the formatted price. Line heights are pinned to the
 * font-size tokens to keep the two lines tight.
 */
@Composable
private fun AmountVariant(modifier: Modifier, amount: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.hint_from).uppercase(),
            style = labelSmallBoldMid.copy(
                color = ibColorGrey500,
                lineHeight = fontSizeS
            )
        )
        Text(
            text = amount,
            style = headlineBigBold.copy(color = ibColorPrimaryRed500, lineHeight = fontSize3XL)
        )
    }
}

/**
 * Origin gets a trailing " -" and the destination goes on the next line. The column claims 0.4 of
 * the height left in the card, so the date band below starts at the same height on every card as
 * long as the names fit.
 */
@Composable
private fun InfoPlacesVariant(origin: String, destiny: String) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxHeight(0.4F),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "$origin -",
            textAlign = TextAlign.Center,
            style = headlineBig
        )
        // The template produces the same String as destiny itself.
        Text(
            text = "$destiny",
            textAlign = TextAlign.Center,
            style = headlineBig
        )
    }
}

/**
 * Joins both places on one line as "origin - destiny", letting text wrap within the 24dp
 * horizontal insets.
 */
@Composable
private fun InfoPlacesUniqueVariant(origin: String, destiny: String) {
    Column(
        modifier = Modifier
            .padding(bottom = 10.dp)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "$origin - $destiny",
            textAlign = TextAlign.Center,
            style = headlineBig.copy(
                lineHeight = fontSize3XL
            )
        )
    }
}

/**
 * A TextButton with zero content padding, so the label's hit area is not widened beyond the text.
 */
@Composable
private fun ShowOfferVariant(onClickOffer: () -> Unit) {
    TextButton(
        onClick = {
            onClickOffer()
        },
        contentPadding = PaddingValues(0.dp)
    ) {
        // The same label as the main card's button, which opens the same offer.
        Text(text = stringResource(R.string.button_home_recommendedDestinations).uppercase())
    }
}

/**
 * Renders day and month for outbound and inbound around a round-trip icon. The caller supplies the
 * modifier, which sets the grey band.
 */
@Composable
private fun DateRecommendedDestinationsVariant(
    modifier: Modifier,
    departureDay: String,
    departureMonth: String,
    arrivalDay: String,
    arrivalMonth: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shared by both day numbers so that departure and arrival look identical.
        val style = headlineMedium.copy(
            lineHeight = fontSizeL
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // alignByBaseline puts the large day and the small month on one text baseline instead
            // of aligning their tops.
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .padding(end = 3.dp),
                text = departureDay,
                style = style
            )
            Text(
                modifier = Modifier.alignByBaseline(),
                text = departureMonth,
                style = labelSmallBoldMid.copy(
                    color = ibColorGrey500,
                    lineHeight = fontSizeS
                )
            )
            // Images have no text baseline, so the icon aligns to the row's bottom edge, with 5dp
            // of space on each side.
            Image(
                painter = painterResource(id = R.drawable.ic_round_trip),
                null,
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(start = 5.dp, end = 5.dp)
            )
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .padding(end = 3.dp),
                text = arrivalDay,
                style = style
            )
            Text(
                modifier = Modifier.alignByBaseline(),
                text = arrivalMonth,
                style = labelSmallBoldMid.copy(
                    color = ibColorGrey500,
                    lineHeight = fontSizeS
                )
            )
        }
    }
}

/**
 * The large hero card for the first module, drawn over whatever background the caller provides,
 * with white text throughout.
 */
@Composable
private fun HomeRecommendedDestinationMain(
    modifier: Modifier = Modifier,
    recommendedDestination: RecommendedDestinationUiModel,
    onClickShowAll: () -> Unit,
    onClickOffer: () -> Unit
) {
    // Padding comes before height in the chain, so the card occupies 335dp: 320dp of content plus
    // 15dp of space below.
    Box(
        modifier = modifier
            .padding(bottom = 15.dp)
            .height(320.dp)
            .fillMaxWidth(1F),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(
                start = spacingXLarge,
                end = dimenSemiLarge
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(end = spacingXLarge),
                text = stringResource(id = R.string.title_home_recommendedDestinations_second)
                    .uppercase(),
                style = labelSmallBoldMid.copy(color = ibColorWhite)
            )
            // Origin and destination are joined and then uppercased, so "Barcelona - Palma de
            // Mallorca" renders fully in capitals.
            Text(
                modifier = Modifier.padding(end = spacingXLarge),
                text = "${recommendedDestination.origin.description} - ${recommendedDestination.destination.description}"
                    .uppercase(),
                style = headlineBig.copy(
                    color = ibColorWhite,
                    fontFamily = iberiaTextFamily,
                    lineHeight = fontSize3XL
                )
            )
            // The month slots of DateRecommendedDestinations receive the abbreviated weekday from
            // the "EEE" pattern, in the default locale, rather than a month name.
            DateRecommendedDestinations(
                recommendedDestination.outboundDate.dayOfMonth.toString(),
                recommendedDestination.outboundDate.format(
                    DateTimeFormatter.ofPattern("EEE")
                ),
                recommendedDestination.inboundDate.dayOfMonth.toString(),
                recommendedDestination.inboundDate.format(
                    DateTimeFormatter.ofPattern("EEE")
                )
            )
            Spacer(modifier = Modifier.height(spacingRegular))
            // Uses the same rounding call as the row cards, so both layouts format a given amount
            // identically.
            OfferRecommendedDestinations(
                CurrencyUtils.getRoundedAsString(
                    amount = recommendedDestination.amount,
                    currency = recommendedDestination.currency,
                    roundingPolicy = recommendedDestination.roundingPolicy
                ),

                )
            Spacer(modifier = Modifier.height(spacingRegular))
            // The 175dp end padding shrinks the width available to the button, keeping it to the
            // left of the card.
            ColoredButton(
                Modifier.padding(end = 175.dp),
                text = stringResource(R.string.button_home_recommendedDestinations).uppercase()
            ) {
                onClickOffer()
            }
            TextButton(
                onClick = onClickShowAll
            ) {
            }
        }
    }
}

/**
 * Shows the "from" hint in white small body text above the amount. The amount keeps
 * headlineExtraBig's own colour because no override is applied.
 */
@Composable
private fun OfferRecommendedDestinations(amount: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.hint_from).uppercase(),
            style = bodySmall.copy(color = ibColorWhite)
        )
        Text(
            text = amount,
            style = headlineExtraBig
        )
    }
}

/**
 * The white, bold variant of the date row used on the hero card, with a flights icon instead of
 * the round-trip icon.
 */
@Composable
private fun DateRecommendedDestinations(
    departureDay: String,
    departureMonth: String,
    arrivalDay: String,
    arrivalMonth: String
) {
    // The two styles are built once and reused for both dates, so departure and arrival always
    // match.
    val style = headlineMedium.copy(
        color = ibColorWhite,
        fontWeight = FontWeight.Bold,
        lineHeight = fontSizeL
    )
    val styleSmall = labelSmallBoldMid.copy(
        color = ibColorWhite,
        lineHeight = fontSizeS
    )
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 1dp start padding on the second text sits after alignByBaseline, so the baseline
        // pairing is kept while the texts are spaced slightly apart.
        Text(
            modifier = Modifier.alignByBaseline(),
            text = departureDay,
            style = style
        )
        Text(
            modifier = Modifier
                .alignByBaseline()
                .padding(start = 1.dp),
            text = departureMonth,
            style = styleSmall
        )
        // Like the variant row, the icon aligns to the bottom because it has no baseline to share.
        Image(
            painter = painterResource(id = R.drawable.ic_flights),
            null,
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(start = 5.dp, end = 5.dp)
        )
        Text(
            modifier = Modifier.alignByBaseline(),
            text = arrivalDay,
            style = style
        )
        Text(
            modifier = Modifier
                .alignByBaseline()
                .padding(start = 1.dp),
            text = arrivalMonth,
            style = styleSmall
        )
    }
}

/**
 * Screenshot preview of the hero card over a 60%-alpha dark background, which stands in for the
 * image that white text normally sits on.
 */
@PreviewTest
@Composable
fun HomeRecommendedDestinationPreview() {
    IberiaTheme {
        HomeRecommendedDestinationMain(
            modifier = Modifier
                .background(color = ibColorGrey800.copy(alpha = 0.60F)),
            recommendedDestination = recommendedDestinationsMock.first(),
            onClickShowAll = {},
            onClickOffer = {}
        )
    }
}

/**
 * Doubles the one-item mock to two items. This exercises the LazyRow path while keeping the
 * see-all link hidden, since that link needs more than two items.
 */
@PreviewTest
@Suppress("UnusedPrivateMember")
@Composable
fun HomeRecommendedDestinationVariantPreview() {
    IberiaTheme {
        // Calls the private layout directly, so no view model is needed, and the click lambda does
        // nothing.
        HomeRecommendedDestinationVariant(
            modifier = Modifier
                .background(color = ibColorGrey800.copy(alpha = 0.60F)),
            recommendedDestinations = recommendedDestinationsMock + recommendedDestinationsMock,
            onClickShowAll = {}
        ) { price, item ->

        }
    }
}

/**
 * A single sample destination shared by both previews. Its dates are computed from LocalDate.now()
 * when the value is first read, with the return one day after departure, so preview text changes
 * with the current date.
 */
val recommendedDestinationsMock: List<RecommendedDestinationUiModel> = listOf(
    RecommendedDestinationUiModel(
        origin = City(
            code = "BCN",
            Country(code = "ES", isoCode = "ES", description = "España"),
            description = "Barcelona",
            null
        ),
        destination = City(
            code = "PMI",
            Country(code = "ES", isoCode = "ES", description = "España"),
            description = "Palma de Mallorca",
            null
        ),
        destinationDrawable = R.drawable.img_xl_default_1,
        outboundDate = LocalDate.now(),
        inboundDate = LocalDate.now().plusDays(1),
        amount = 69.0,
        currency = Currency(
            code = "ES",
            description = null,
            symbol = "€",
            alignment = null,
            groupingSeparator = null,
            decimalSeparator = null
        ),
        roundingPolicy = null
    )
)
