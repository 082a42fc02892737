/*
 * Draws a square-cornered trip summary card whose data all comes from plain parameters, with no
 * state held between recompositions. The card has three parts stacked top to bottom: an optional
 * centered badge, then a header row, then a dashed separator and a route row. The header row has a
 * fixed-size slot on the left that shows a progress indicator only while isUpdating, one styled
 * text line made from locator, optional bookingName and date, and an optional share button. The
 * share button is the only thing the user can act on, and it reports TripAction.OnShareTripClick
 * through onAction. The preview at the end renders the card with sample values inside IberiaTheme.
 */
package com.quanorex.android.presentation.components.trip

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.iconMinSize
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.accessibilityClick
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripAction

/**
 * The card uses surname only to build the share payload and never displays it. A null
 * highlightIcon removes the badge entirely, and a null bookingName removes its text segment.
 * cardColor, highlightColor, isUpdating and elevation fall back to ibColorWhite,
 * ibColorPrimaryRed500, false and dimenMinimum.
 */
@Composable
fun TripInfoCard(
    modifier: Modifier = Modifier,
    @DrawableRes highlightIcon: Int?,
    locator: String,
    surname: String,
    date: String,
    bookingName: String?,
    originCode: String,
    originName: String,
    arrivalCode: String,
    arrivalName: String,
    @DrawableRes flightTypeIcon: Int,
    cardColor: Color = ibColorWhite,
    highlightColor: Color = ibColorPrimaryRed500,
    isUpdating: Boolean = false,
    elevation: Dp = dimenMinimum,
    instagramShareConfig: Boolean,
    onAction: (TripAction) -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the card always asks for full width.
    // The medium theme shape is copied with CornerSize(0) for every corner, which keeps the card
    // square whatever radius the theme gives that shape.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium.copy(CornerSize(0)),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = spacingMedium)
                .padding(bottom = spacingSemiRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
           // The let block only acts as a null check, and the body reads the smart-cast
           // highlightIcon rather than it. The badge is centered on its own, while every other
           // child of the Column starts at the left edge.
           highlightIcon?.let{
               Image(
                   painter = painterResource(id = highlightIcon),
                   contentDescription = null,
                   modifier = Modifier
                       .size(dimenLarge)
                       .align(alignment = Alignment.CenterHorizontally)
               )
           }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both branches occupy iconMinSize, so the header text keeps its position when
                // isUpdating switches between true and false.
                if (isUpdating) {
                    CirclesIndicator(
                        modifier = Modifier.size(iconMinSize),
                        dimenRegular,
                    )
                } else {
                    Spacer(
                        modifier = Modifier.size(iconMinSize),
                    )
                }
                // weight(1f) lets the text fill the width left over after the left slot and the
                // share button. The text is centered, wraps to at most two lines and is then cut
                // off with an ellipsis.
                Text(
                    text = buildAnnotatedString {
                        withStyle(titleMedium.toSpanStyle()) {
                            append(locator)
                        }
                        // The dot separators use titleMedium in primary red at medium weight,
                        // which sets them apart from the locator and date around them.
                        withStyle(
                            titleMedium.copy(
                                color = ibColorPrimaryRed500,
                                fontWeight = FontWeight.Medium,
                            ).toSpanStyle()
                        ) {
                            append(" · ")
                        }
                        // For locator "ABC123", bookingName "Erte Bilbao" and date "Jan 10" the
                        // line reads "ABC123 · ERTE BILBAO · Jan 10". With a null bookingName it
                        // reads "ABC123 · Jan 10". Only the booking name is uppercased, and it
                        // uses the smaller labelSmallBoldMid style.
                        bookingName?.let{
                            withStyle(labelSmallBoldMid.toSpanStyle()) {
                                append(bookingName.uppercase())
                            }
                            withStyle(
                                titleMedium.copy(
                                    color = ibColorPrimaryRed500,
                                    fontWeight = FontWeight.Medium,
                                ).toSpanStyle()
                            ) {
                                append(" · ")
                            }
                        }
                        withStyle(titleMedium.copy(fontWeight = FontWeight.Medium).toSpanStyle()) {
                            append(date)
                        }
                    },
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )


                // When instagramShareConfig is false, no button and no placeholder take its place.
                // The left slot still reserves iconMinSize, so the centered text then sits
                // slightly right of the card's center.
                if (instagramShareConfig) {
                    IconButton(
                        modifier = Modifier
                            .size(iconMinSize)
                            .accessibilityClick(stringResource(R.string.label_share)) {
                                // The accessibility click and onClick send the same action, and
                                // each tap creates a new UserBookingModel from the current locator
                                // and surname.
                                onAction(
                                    TripAction.OnShareTripClick(
                                        userBookingModel = UserBookingModel(
                                            locator = locator,
                                            surname = surname
                                        )
                                    )
                                )
                            },
                        onClick = {
                            onAction(
                                TripAction.OnShareTripClick(
                                    userBookingModel = UserBookingModel(
                                        locator = locator,
                                        surname = surname
                                    )
                                )
                            )
                        },
                        colors = IconButtonDefaults
                            .iconButtonColors()
                            .copy(
                                containerColor = ibColorPrimaryRed500,
                            ),
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_share_trips),
                                contentDescription = null,
                                tint = ibColorWhite
                            )
                        },
                    )
                }
            }
            // The dashed line spans the Column's padded width and adds spacingSemiRegular below
            // itself before the route row.
            DashLineSeparator(
                modifier = Modifier.padding(bottom = spacingSemiRegular),
                dashWidth = dimenSmall,
                gapWidth = dimenMedium,
                color = graySemiLight,
            )
            // The route row has three children: the origin column, a fixed-size flight-type icon
            // and the arrival column. Both columns have weight(1f), so they share the remaining
            // width equally.
            Row(
                modifier = Modifier
                    .padding(horizontal = spacingRegular),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The origin code and name are start-aligned, so they line up with the card's left
                // padding.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = spacingSemiRegular),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The airport code is uppercased and drawn in headlineBig with highlightColor,
                    // so a caller can recolor codes and icon together with a single parameter.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = originCode.uppercase(),
                        style = headlineBig.copy(color = highlightColor),
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = originName.uppercase(),
                        textAlign = TextAlign.Start,
                        style = titleMedium.copy(
                            color = ibColorGrey500,
                        ),
                    )
                }
                // ColorFilter.tint(highlightColor) replaces the drawable's own colors, so any
                // flightTypeIcon picks up the card's accent color.
                Image(
                    painter = painterResource(id = flightTypeIcon),
                    contentDescription = null,
                    modifier = Modifier.size(dimenRegular),
                    colorFilter = ColorFilter.tint(highlightColor),
                )
        // The arrival column has the same start padding as the origin column but aligns its text
        // to the End. This mirrors the origin, with the arrival code and name pinned to the right
        // edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = spacingSemiRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = arrivalCode.uppercase(),
                        textAlign = TextAlign.End,
                        style = headlineBig.copy(color = highlightColor),
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = arrivalName.uppercase(),
                        textAlign = TextAlign.End,
                        style = titleMedium.copy(
                            color = ibColorGrey500,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * The preview passes instagramShareConfig = false and leaves isUpdating at its default, so it
 * shows no share button and an empty Spacer in the left slot.
 */
@FontScalePreviews
@Composable
fun TripInfoCardPrev() {
    // cardColor, highlightColor and elevation are not passed, so the preview shows the defaults
    // ibColorWhite, ibColorPrimaryRed500 and dimenMinimum. The non-null highlightIcon and
    // bookingName exercise the badge and the three-segment header line.
    IberiaTheme {
        TripInfoCard(
            highlightIcon = R.drawable.ic_iberia_plus,
            locator = "ABC123",
            surname = "PEREZ",
            date = "Jan 10",
            bookingName = "Erte Bilbao",
            originCode = "BIO",
            originName = "Bilbao",
            arrivalCode = "MAD",
            arrivalName = "Madrid",
            flightTypeIcon = R.drawable.ic_af,
            instagramShareConfig = false,
            onAction = {}
        )
    }
}
