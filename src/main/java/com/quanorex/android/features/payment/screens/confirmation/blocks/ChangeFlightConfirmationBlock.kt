/*
 * Renders the body of a flight-change confirmation screen as a single top-aligned column, driven
 * entirely by one ChangeFlightConfirmation model. Sections are stacked in a fixed order: header,
 * booking locator, an optional email notice, one card per slice, one refund card per voucher, then
 * an optional points summary. The data decides which optional sections appear: an empty email
 * string hides the email block, and a null voucher compensation or a null points summary skips its
 * section. A preview builds a sample model that fills every section and renders it inside the app
 * theme.
 */
package com.quanorex.android.features.payment.screens.confirmation.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.avios.AviosForPassengerUiModel
import com.quanorex.android.common.core_ui.components.avios.AviosInfoSection
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.components.confirmation.ConfirmationCodeBlock
import com.quanorex.android.common.core_ui.components.confirmation.ConfirmationEmailBlock
import com.quanorex.android.common.core_ui.components.confirmation.ConfirmationHeader
import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.order.VoucherCompensation
import com.quanorex.android.features.payment.screens.confirmation.components.FlightChangeConfirmationModel
import com.quanorex.android.features.payment.screens.confirmation.components.FlightChangeRefundCard
import com.quanorex.android.features.payment.screens.confirmation.components.FlightChangeRefundModel
import com.quanorex.android.features.payment.screens.confirmation.components.FlightChangeSliceConfirmationCard
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentFlowType

import java.util.Locale

import kotlin.collections.listOf

/**
 * Stateless. The caller's modifier applies only to the outer Column, while each child sets its own
 * padding, so outer padding adds to the child spacing rather than replacing it.
 */
@Composable
fun ChangeFlightConfirmationBlock(
    modifier: Modifier = Modifier,
    uiModel: PaymentConfirmationModel.ChangeFlightConfirmation
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header always comes first, filling the width with only top spacing, and its model is
        // passed through unchanged.
        ConfirmationHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium),
            model = uiModel.headerConfirmation
        )

        // The locator is shown as given, with vertical padding separating it from the header above
        // and the sections below.
        ConfirmationCodeBlock(
            modifier = Modifier.padding(vertical = spacingRegular),
            locator = uiModel.locator
        )

        // The check only rejects a zero-length string, so a non-empty blank value such as " "
        // still renders the block.
        if (uiModel.email.isNotEmpty()) {
            // The message is a single annotated string with three styled spans, so the address
            // stands out in headline style between two small body texts.
            ConfirmationEmailBlock(
                modifier = Modifier.padding(bottom = spacingRegular),
                message = UiText.AnnotatedString(buildAnnotatedString {
                    withStyle(bodySmall.toSpanStyle()) {
                        // The resources are resolved during composition, so the text follows the
                        // current configuration's locale.
                        append(stringResource(R.string.label_email_sent))
                    }
                    withStyle(headlineMedium.toSpanStyle()) {
                        // Both newlines sit inside the headline span, which puts the address on
                        // its own line between the two body texts.
                        append("\n")
                        append(uiModel.email.lowercase(Locale.ROOT))
                        append("\n")
                    }
                    withStyle(bodySmall.toSpanStyle()) {
                        append(stringResource(R.string.label_onhold_confrmation_2))
                    }
                })
            )
        }

        // Cards are drawn in list order, and an empty list draws nothing. Each card carries its
        // own vertical padding, so two adjacent cards are separated by twice spacingSmall.
        uiModel.slicesInformation.forEach {
            FlightChangeSliceConfirmationCard(
                modifier = Modifier.padding(
                    horizontal = spacingRegular,
                    vertical = spacingSmall
                ), uiModel = it
            )
        }

        // Nothing is drawn when the compensation is null, and nothing is drawn when it exists but
        // its voucher list is empty.
        uiModel.voucherCompensation?.let { compensation ->
            compensation.vouchers.forEach {
                // Padding is applied before background, so the white fill covers only the inner
                // area and the padded margin around each card stays uncoloured.
                FlightChangeRefundCard(
                    modifier = Modifier.padding(
                        horizontal = spacingRegular,
                        vertical = spacingSmall
                    ).background(color = ibColorWhite),
                    uiModel = FlightChangeRefundModel(
                        it.passenger.getCompleteName().asUiText(),
                        it.name.asUiText(),
                        CurrencyUtils.getAsString(
                            it.total,
                            // The compensation's currency applies to every voucher
                            uiModel.contextMetadata?.currencies?.firstOrNull { curr ->
                                curr.code == compensation.currency
                            }
                        ).asUiText()
                    )
                )
            }
        }

        // The points section appears only when a summary was computed. Its top padding is applied
        // before its horizontal padding.
        uiModel.summaryPointsCalculation?.let { ptsCard ->
            AviosInfoSection(
                modifier = Modifier.padding(top = spacingRegular).padding(horizontal = spacingRegular),
                aviosUiState = ptsCard
            )
        }
    }
}

/**
 * A preview only, used with the annotation's font-scale configurations so the layout can be
 * checked at larger text sizes.
 */
@FontScalePreviews
@Composable
private fun ChangeFlightConfirmationBlockPrev() {
    // The sample fills every optional section: a non-empty email, one voucher and a points
    // summary. Its two slices differ only in hasChanged, so both card states are shown.
    val confirmModel = PaymentConfirmationModel.ChangeFlightConfirmation(
        flowType = PaymentFlowType.VOLUNTARY_CHANGE,
        locator = "ARG234",
        "Dean",
        headerConfirmation = ConfirmModel.Success(UiText.StringResource(R.string.label_booking_confirmation_success)),
        summaryPointsCalculation = AviosSectionInfoUiModel(
            aviosTotal = "100",
            elitePointsTotal = "100",
            passengers = listOf(
                AviosForPassengerUiModel(
                    passengerName = "Marianne Randolph".asUiText(),
                    listOf(
                        AviosForPassengerUiModel.PointsConceptUiModel(
                            UiText.StringResource(R.string.label_fare),
                            "100",
                            "100"
                        ),
                        AviosForPassengerUiModel.PointsConceptUiModel(
                            UiText.StringResource(R.string.label_baggages),
                            "100",
                            "100"
                        )
                    )
                )
            )
        ),
        contextMetadata = ContextMetadata("EUR", "viverra", emptyList()),
        email = "casey.woodard@example.com",
        voucherCompensation = VoucherCompensation(
            currency = "porta",
            total = 4.5,
            vouchers = listOf(
                VoucherCompensation.Voucher(
                    name = "Felipe Ward",
                    passenger = VoucherCompensation.Passenger(
                        lastSurname = "Bridget Pacheco",
                        firstName = "Christine Burgess",
                        firstSurname = "Graham Farrell"
                    ),
                    total = 2.3,
                    externalPersonalInfo =
                    VoucherCompensation.ExternalPersonalInfo(
                        firstSurname = "Carissa Valenzuela",
                        name = "Tabitha Tucker",
                        lastSurname = "Madeline Shelton"
                    )
                )
            )
        ),
        slicesInformation = listOf(
            FlightChangeConfirmationModel(
                airportsCodes = Pair("YWG", "YOW"),
                flightNumber = "ib0547".asUiText(),
                departureDate = "mar 28 mar".asUiText(),
                departureHour = "9:00".asUiText(),
                hasChanged = true
            ),
            FlightChangeConfirmationModel(
                airportsCodes = Pair("YWG", "YOW"),
                flightNumber = "ib0547".asUiText(),
                departureDate = "mar 28 mar".asUiText(),
                departureHour = "9:00".asUiText(),
                hasChanged = false
            )
        )
    )

    // darkTheme is fixed to false, so the preview always uses the light scheme whatever the system
    // setting, and the fillMaxSize column gives the block a full-screen parent.
    IberiaTheme(darkTheme = false) {
        Column(modifier = Modifier.fillMaxSize()) {
            ChangeFlightConfirmationBlock(uiModel = confirmModel)
        }
    }
}
