/*
 * Draws the confirm-flight-change screen from a VoluntaryFlightChangeSummaryViewModel.State and
 * holds no state of its own. Most taps are reported as VoluntaryChangeSummaryActions values
 * through onAction; links inside the terms legend are the exception and open straight through the
 * platform URI handler. A fixed top bar sits above a lazy list with one card per flight slice, an
 * optional compensation card, a row of price buttons, a terms switch shown only when the model
 * carries that condition, and the confirm button. Toggling the switch only emits an action, so the
 * new checked or valid state must come back in a later uiState. Two previews feed it a filled
 * state and a mostly default one.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceCompleteInfo
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.payment.conditions.PaymentCondition
import com.quanorex.android.domain.common.entities.payment.conditions.PaymentConditions
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.features.mmb.features.flightchange.pricebreakdown.VoluntaryChangePriceBreakDown
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.PriceFlatButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.card.CardWithLink
import com.quanorex.android.common.core_ui.components.card.flightchange.FlightChangeSummarySliceCard
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.toAnnotatedStringClickable

/**
 * Builds a filled State so the slice cards, price row and terms switch all have data. The model
 * carries a terms legend written as HTML with two anchors, and there are two slices. The price
 * breakdowns hold one refund model and one payment model, so the row shows both button titles.
 */
@Composable
private fun VoluntaryFlightChangeSummaryContentPreview() {
    // The trailing empty lambda is onAction, so taps in this preview do nothing.
    VoluntaryFlightChangeSummaryContent(
        modifier = Modifier,
        uiState = VoluntaryFlightChangeSummaryViewModel.State(
            model = FlightChangeSummaryScreenModel(
                null,
                FareResponseModel(
                    responseId = "libris",
                    offers = listOf(),
                    passengers = listOf(),
                    contextMetadata = ContextMetadata(
                        country = "Finland",
                        language = "quaestio",
                        currencies = listOf(),
                    ),
                    fareFamilyConditions = listOf(),
                    relatedContent = listOf(),
                    flightsOfTheHouse = false,
                    providerDisplayName = "Jane Doe",
                    advices = listOf(),
                    compensationInfo = FareResponseModel.CompensationInfo(
                        totalCost = 20.21,
                        totalCompensation = 22.23,
                        currency = "EUR",
                        fareChangesCost = listOf(),
                        fareChangesCompensation = listOf(),
                        fareChanges = listOf(),
                        emds = listOf(),
                    ),
                    warnings = listOf(),
                ),
                PaymentConditions(
                    conditions = listOf(
                        PaymentCondition(
                            id = "termsAndConditions",
                            legend = "He leído y acepto los <a href=\"https://www.airline.example/web/obsmenu.do?quadrigam=CONDIC&menuId=INFLEG\" target=\"_blank\">términos y condiciones generales de la compra y la política de cancelación</a>, así como las <a href=\" https://www.airline.example/web/obsmenu.do?quadrigam=CONBIL&menuId=INFLEG\" target=\"_blank\">condiciones de contrato</a>.",
                        )
                    )
                ),
                FlightPointsSummary(
                    passengersPoints = listOf(),
                    totalPointsToEarned = listOf(),
                ),
                null
            ),
            uiSlicesInfo = listOf(
                UiSliceCompleteInfo(
                    flightSliceModel = FlightSliceModel(
                        sliceId = "1",
                        segmentList = listOf(
                            FlightSegmentModel(
                                segmentId = "1",
                                flightDetail = SegmentFlightDetailModel(
                                    flightNumber = "IB3333",
                                    flightDate = UiText.DynamicString("sab, 31 ago"),
                                    carrierName = UiText.DynamicString("SAMPLE AIRLINES"),
                                    carrierIcon = R.drawable.ic_iberia_logo
                                ),
                                segmentInfoModel = SegmentInfoModel(
                                    departure = SegmentAirportDetailModel(
                                        hour = UiText.DynamicString("18:00"),
                                        airportCode = UiText.DynamicString("PMI"),
                                        airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                        plusDays = null,
                                    ),
                                    arrival = SegmentAirportDetailModel(
                                        hour = UiText.DynamicString("11:00"),
                                        airportCode = UiText.DynamicString("MAD"),
                                        airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                        plusDays = UiText.DynamicString("+1"),
                                    ),
                                    waitingTimeInfo = null,
                                ),
                            )
                        ),
                        cabinName = UiText.DynamicString("Turista"),
                    ),
                    cabinInfoModel = CabinInfoModel(
                        name = UiText.DynamicString("Turista"),
                        commercialCode = "",
                        cabinType = "",
                        conditions = listOf(
                            CabinConditionInfo(
                                icon = R.drawable.ic_seat,
                                description = "Text ".asUiText(),
                                title = "more text".asUiText(),
                            ),
                            CabinConditionInfo(
                                icon = R.drawable.ic_refund,
                                description = "Text ".asUiText(),
                                title = "moreText".asUiText(),
                            ),
                        ),
                        additionalInfo = UiText.DynamicString("Cambios Permitidos"),
                    ),
                    1,
                    155
                ),
                UiSliceCompleteInfo(
                    flightSliceModel = FlightSliceModel(
                        sliceId = "2",
                        segmentList = listOf(
                            FlightSegmentModel(
                                segmentId = "1",
                                flightDetail = SegmentFlightDetailModel(
                                    flightNumber = "IB3333",
                                    flightDate = UiText.DynamicString("sab, 31 ago"),
                                    carrierName = UiText.DynamicString("SAMPLE AIRLINES"),
                                    carrierIcon = R.drawable.ic_iberia_logo
                                ),
                                segmentInfoModel = SegmentInfoModel(
                                    departure = SegmentAirportDetailModel(
                                        hour = UiText.DynamicString("18:00"),
                                        airportCode = UiText.DynamicString("PMI"),
                                        airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                        plusDays = null,
                                    ),
                                    arrival = SegmentAirportDetailModel(
                                        hour = UiText.DynamicString("11:00"),
                                        airportCode = UiText.DynamicString("MAD"),
                                        airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                        plusDays = UiText.DynamicString("+1"),
                                    ), waitingTimeInfo = null,
                                ),
                            )
                        ),
                        cabinName = UiText.DynamicString("Turista"),
                    ),
                    cabinInfoModel = CabinInfoModel(
                        name = UiText.DynamicString("Turista"),
                        commercialCode = "",
                        cabinType = "",
                        conditions = listOf(
                            CabinConditionInfo(
                                icon = R.drawable.ic_seat,
                                description = "Text ".asUiText(),
                                title = "more text".asUiText(),
                            ),
                            CabinConditionInfo(
                                icon = R.drawable.ic_refund,
                                description = "Text ".asUiText(),
                                title = "moreText".asUiText(),
                            ),
                        ),
                        additionalInfo = UiText.DynamicString("Cambios Permitidos"),
                    ),
                    1,
                    155
                ),
            ),
            priceBreakDownModels = listOf(
                VoluntaryChangePriceBreakDown.RefundUiModel(
                    total = "36€".asUiText(),
                    sections = listOf(),
                    aviosSectionInfoUiModel = null,
                    emailToRefund = "user@mail.example".asUiText(),
                ),
                VoluntaryChangePriceBreakDown.VoluntaryChangePaymentUiModel(
                    total = "36€".asUiText(),
                    sections = listOf(),
                    aviosSectionInfoUiModel = null,
                    faresConditions = listOf(),
                    taxesItems = listOf(),
                )
            ),
        )
    ) { }
}

/**
 * Stateless entry point. The caller owns uiState and must feed back any change that an action
 * causes, such as the terms toggle or validation.
 */
@Composable
internal fun VoluntaryFlightChangeSummaryContent(
    modifier: Modifier = Modifier,
    uiState: VoluntaryFlightChangeSummaryViewModel.State,
    onAction: (VoluntaryChangeSummaryActions) -> Unit
) {
    // Read here in composable scope because the link click lambda below is not composable and
    // cannot read LocalUriHandler.current itself.
    val uriHandler = LocalUriHandler.current
    // The top bar sits outside the LazyColumn, so it stays fixed while the list scrolls.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Back navigation is only reported as OnBackPressed; this composable does not pop anything
        // itself.
        IberiaTopBar(
            modifier = Modifier.fillMaxWidth(),
            model = IberiaTopBarModel(
                title = UiText.StringResource(R.string.title_confirm_change_flight),
                navigationIcon = {
                    BackButton(onClick = { onAction(VoluntaryChangeSummaryActions.OnBackPressed) })
                }
            ),
            style = CustomTopBarStyle.FlatWhite
        )
        // The list is built in a fixed order: slices, then pricing, then terms, then the confirm
        // button.
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            val uiSlicesInfo = uiState.uiSlicesInfo
            // Only the last slice gets the smaller bottom padding. With two slices, lastIndex is
            // 1, so index 0 gets spacingMedium below it and index 1 gets spacingRegular.
            itemsIndexed(uiSlicesInfo) { index, item ->
                FlightChangeSummarySliceCard(
                    modifier = Modifier
                        .background(ibColorWhite)
                        .padding(horizontal = spacingRegular)
                        .padding(
                            top = spacingMedium,
                            bottom = if (index == uiState.uiSlicesInfo.lastIndex) spacingRegular else spacingMedium
                        ),
                    uiModel = item.flightSliceModel,
                    onClickShowDetails = { onAction(VoluntaryChangeSummaryActions.GoToFlightCompleteInfo(item)) }

                )
            }
            // The compensation card and the price row share one lazy item, so they scroll and
            // recompose as a unit.
            item {
                // When hasCompensation is false, the card and its dashed separator are left out
                // entirely, and the price row follows the last slice directly.
                if (uiState.hasCompensation) {
                    CardWithLink(
                        modifier = Modifier
                            .background(ibColorGrey100)
                            .padding(horizontal = spacingRegular),
                        elevation = dimenNone,
                        backgroundColor = ibColorGrey100,
                        icon = R.drawable.ic_calendar_money,
                        title = UiText.StringResource(R.string.label_title_voucher_refund_module2),
                        description = UiText.StringResource(R.string.label_desc_voucher_refund_module2),
                        link = UiText.StringResource(R.string.button_refunds_included),
                        onClickCard = { onAction(VoluntaryChangeSummaryActions.OpenGuidelineBottomSheet) }
                    )
                    // The first, positional padding argument is the horizontal one, so the
                    // separator is inset by spacingRegular at the sides and by spacingMedium above
                    // and below.
                    DashLineSeparator(
                        modifier = Modifier
                            .background(ibColorGrey100)
                            .padding(spacingRegular, vertical = spacingMedium),
                        color = ibColorGrey400
                    )
                }
                // The buttons align to the bottom, so buttons of different heights line up on
                // their lower edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ibColorGrey100)
                        .padding(spacingRegular),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.spacedBy(spacingMedium)
                ) {
                    // Each breakdown gets one button with weight 1f, so the buttons split the row
                    // width equally. With a refund model and a payment model, each takes half of
                    // the width left after one spacingMedium gap.
                    uiState.priceBreakDownModels.forEach { priceBreakDown ->
                        val titleFlatButton = if (priceBreakDown is VoluntaryChangePriceBreakDown.RefundUiModel) {
                            // Only RefundUiModel gets the refund title; every other breakdown type
                            // falls to the total-to-pay title.
                            UiText.StringResource(R.string.label_total_refund)
                        } else {
                            UiText.StringResource(R.string.label_total_to_pay)
                        }
                        // The tap passes the whole breakdown model along, so the handler receives
                        // the exact entry whose total this button shows.
                        PriceFlatButton(
                            modifier = Modifier.weight(1f),
                            title = titleFlatButton,
                            price = priceBreakDown.total,
                            onclick = { onAction(VoluntaryChangeSummaryActions.GoToPriceBreakDown(priceBreakDown)) }
                        )
                    }
                }
            }
            // This item draws nothing when the model is null, when paymentConditions or its
            // conditions are null, or when no condition has that id.
            item {
                // If several conditions share the id, only the first one in list order is used.
                uiState.model?.paymentConditions?.conditions?.firstOrNull {
                    it.id == "termsAndConditions"
                }?.let {
                    // The legend is HTML. Legacy mode parses it into styled text whose anchors
                    // become links, and trimIndent first strips indentation common to every line.
                    val description = HtmlCompat.fromHtml(it.legend.trimIndent(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // The URL handed back is trimmed before opening. An href written with a
                    // leading space, like the second link in the preview legend, therefore opens
                    // without it.
                    val annotatedString = description.toAnnotatedStringClickable(
                        onClick = { url -> uriHandler.openUri(url.trim()) }
                    )
                    // isChecked and isValid both come from uiState. A toggle only sends
                    // OnTermsAndConditionsClicked, and the switch changes only once the caller
                    // updates termsAndConditionsAccepted.
                    FormSwitch(
                        modifier = Modifier
                            .background(ibColorWhite)
                            .padding(horizontal = spacingRegular),
                        isChecked = uiState.termsAndConditionsAccepted,
                        onValueChange = { onAction(VoluntaryChangeSummaryActions.OnTermsAndConditionsClicked) },
                        isValid = uiState.termsAndConditionsValid,
                        content = { baseModifier ->
                            Text(text = annotatedString, modifier = baseModifier, style = bodySmall)
                        }
                    )
                    // The separator sits inside let, so it disappears along with the switch when
                    // no terms condition is found.
                    LineSeparator()
                }
            }
            // The confirm button is the last list item, so it scrolls with the content instead of
            // staying pinned.
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ibColorGrey100)
                        .padding(spacingRegular),
                    contentAlignment = Alignment.Center
                ) {
                    // enabled is fixed to true, so a tap sends OnContinueClicked even when
                    // termsAndConditionsAccepted is false. The button itself does not check
                    // acceptance.
                    ColoredButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.button_change_flight_confirmation),
                        enabled = true,
                        onClick = {
                            onAction(VoluntaryChangeSummaryActions.OnContinueClicked)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Runs the content under each font-scale preview with only loading set. Every other State field
 * takes its default, which shows how the layout copes with a sparse state.
 */
@FontScalePreviews
@Composable
private fun VoluntaryFlightChangeSummaryContentPrev() {
    // Wraps the content in the app theme, which the first preview does not do.
    IberiaTheme {
        VoluntaryFlightChangeSummaryContent(
            uiState = VoluntaryFlightChangeSummaryViewModel.State(
                loading = false
            ),
            onAction = {}
        )
    }
}
