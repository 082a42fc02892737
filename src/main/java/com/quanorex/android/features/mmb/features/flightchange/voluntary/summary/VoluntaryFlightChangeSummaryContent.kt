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

/**
 * Preview-only sample of the summary screen, private to this file, built entirely from fixed
 * literals. The trailing content lambda is empty, so any user action in the preview does nothing.
 * The two slices differ only by slice id ("1" and "2"). Each holds one segment, and both segments
 * use segmentId "1", so segment ids repeat across slices here. The "36€" totals are ready-made
 * text and are not worked out from the compensationInfo figures (20.21 cost, 22.23 compensation),
 * so the preview does not check that they agree. The payment condition legend is an HTML string
 * with two anchor links rather than plain text.
 */
@Composable
private fun VoluntaryFlightChangeSummaryContentPreview() {
    // FlightChangeSummaryScreenModel is built from positional arguments, so their order must
    // follow the declared fields: importOrderModel, fareResponse, paymentConditions,
    // flightPointsSummary, refundEmail. The first and last are both passed as null, and null fits
    // either nullable field. If those two fields were swapped in the data class, this call would
    // still compile but would map the values wrongly. The errorPaymentBreakdownSums list holds one
    // RefundUiModel and one VoluntaryChangePaymentUiModel, so the preview shows both breakdown
    // kinds side by side.
    VoluntaryFlightChangeSummaryContent(
        modifier = Modifier,
        state = VoluntaryFlightChangeSummaryViewModel.State(
            model = FlightChangeSummaryScreenModel(
                null,
                FareResponseModel(
                    fareHash = "libris",
                    fareOffers = listOf(),
                    passengers = listOf(),
                    context = ContextMetadata(
                        cultureName = "Finland",
                        localeName = "quaestio",
                        currencies = listOf(),
                    ),
                    fareFamilyConditions = listOf(),
                    relatedContents = listOf(),
                    includedBaggage = false,
                    bookingPassengerName = "Jane Doe",
                    advices = listOf(),
                    compensationInfo = FareResponseModel.CompensationInfo(
                        cashCostTotal = 20.21,
                        cashCompensationTotal = 22.23,
                        cashCompensationCurrency = "EUR",
                        fareChangesCost = listOf(),
                        fareChangesCompensation = listOf(),
                        fareChanges = listOf(),
                        emds = listOf(),
                    ),
                    flightsToPayAdded = listOf(),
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
                    passengerPoints = listOf(),
                    totalPayment = listOf(),
                ),
                null
            ),
            showGuidelineInfo = false,
            slicesInfo = listOf(
                UiSliceCompleteInfo(
                    sliceInfo = FlightSliceModel(
                        id = "1",
                        segments = listOf(
                            FlightSegmentModel(
                                segmentId = "1",
                                flightDetailModel = SegmentFlightDetailModel(
                                    flightIdentifier = "IB3333",
                                    flightDate = UiText.DynamicString("sab, 31 ago"),
                                    operatedBy = UiText.DynamicString("SAMPLE AIRLINES"),
                                    operatorIconRes = R.drawable.ic_iberia_logo
                                ),
                                segmentInfoModel = SegmentInfoModel(
                                    departure = SegmentAirportDetailModel(
                                        hour = UiText.DynamicString("18:00"),
                                        title = UiText.DynamicString("PMI"),
                                        city = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                        dateIndicator = null,
                                    ),
                                    destination = SegmentAirportDetailModel(
                                        hour = UiText.DynamicString("11:00"),
                                        title = UiText.DynamicString("MAD"),
                                        city = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                        dateIndicator = UiText.DynamicString("+1"),
                                    ),
                                    amenitiesString = null,
                                ),
                            )
                        ),
                        isStopAlert = false,
                        stopsString = "".asUiText(),
                    ),
                    cabinToPay = CabinInfoModel(
                        remoteId = "",
                        cabinName = UiText.DynamicString("Turista"),
                        pax = "",
                        price = "",
                        conditions = listOf(
                            CabinConditionInfo(
                                conditionIcon = R.drawable.ic_seat,
                                conditionText = "Text ".asUiText(),
                                conditionHeading = "more text".asUiText(),
                            ),
                            CabinConditionInfo(
                                conditionIcon = R.drawable.ic_refund,
                                conditionText = "Text ".asUiText(),
                                conditionHeading = "moreText".asUiText(),
                            ),
                        ),
                        refundableTitle = UiText.DynamicString("Cambios Permitidos"),
                    ),
                    1,
                    155
                ),
                UiSliceCompleteInfo(
                    sliceInfo = FlightSliceModel(
                        id = "2",
                        segments = listOf(
                            FlightSegmentModel(
                                segmentId = "1",
                                flightDetailModel = SegmentFlightDetailModel(
                                    flightIdentifier = "IB3333",
                                    flightDate = UiText.DynamicString("sab, 31 ago"),
                                    operatedBy = UiText.DynamicString("SAMPLE AIRLINES"),
                                    operatorIconRes = R.drawable.ic_iberia_logo
                                ),
                                segmentInfoModel = SegmentInfoModel(
                                    departure = SegmentAirportDetailModel(
                                        hour = UiText.DynamicString("18:00"),
                                        title = UiText.DynamicString("PMI"),
                                        city = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                        dateIndicator = null,
                                    ),
                                    destination = SegmentAirportDetailModel(
                                        hour = UiText.DynamicString("11:00"),
                                        title = UiText.DynamicString("MAD"),
                                        city = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                        dateIndicator = UiText.DynamicString("+1"),
                                    ), amenitiesString = null,
                                ),
                            )
                        ),
                        isStopAlert = false,
                        stopsString = "".asUiText(),
                    ),
                    cabinToPay = CabinInfoModel(
                        remoteId = "",
                        cabinName = UiText.DynamicString("Turista"),
                        pax = "",
                        price = "",
                        conditions = listOf(
                            CabinConditionInfo(
                                conditionIcon = R.drawable.ic_seat,
                                conditionText = "Text ".asUiText(),
                                conditionHeading = "more text".asUiText(),
                            ),
                            CabinConditionInfo(
                                conditionIcon = R.drawable.ic_refund,
                                conditionText = "Text ".asUiText(),
                                conditionHeading = "moreText".asUiText(),
                            ),
                        ),
                        refundableTitle = UiText.DynamicString("Cambios Permitidos"),
                    ),
                    1,
                    155
                ),
            ),
            errorPaymentBreakdownSums = listOf(
                VoluntaryChangePriceBreakDown.RefundUiModel(
                    totalPrice = "36€".asUiText(),
                    breakDownSums = listOf(),
                    bottomSheetBodyTitleString = null,
                    email = "user@mail.example".asUiText(),
                ),
                VoluntaryChangePriceBreakDown.VoluntaryChangePaymentUiModel(
                    totalPrice = "36€".asUiText(),
                    flightChangesCostDetail = listOf(),
                    tableTitle = null,
                    flightChangesCompensationDetail = listOf(),
                    flightChangesDetail = listOf(),
                )
            ),
        )
    ) { }
}
