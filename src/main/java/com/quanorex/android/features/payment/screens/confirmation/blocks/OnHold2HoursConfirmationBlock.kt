/*
 * Renders the body of a payment confirmation for a booking put on hold: a header, the booking
 * locator, a reminder message and, when present, a points summary. Data flows one way, from the
 * confirmation model into stateless child composables, and the block keeps no state of its own.
 * The reminder text is built by filling placeholders in a string resource with the model's time
 * limit and reference city. A preview function renders the block with sample data and a null time
 * limit.
 */
package com.quanorex.android.features.payment.screens.confirmation.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.avios.AviosForPassengerUiModel
import com.quanorex.android.common.core_ui.components.avios.AviosInfoSection
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.confirmation.ConfirmationCodeBlock
import com.quanorex.android.common.core_ui.components.confirmation.ConfirmationHeader
import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel

import java.time.format.DateTimeFormatter

/**
 * Caller-supplied modifier goes only to the outer column; each child builds its own modifier from
 * scratch, so caller padding is not repeated on the children.
 */
@Composable
fun OnHold2HoursConfirmationBlock(
    modifier: Modifier = Modifier,
    uiModel: PaymentConfirmationModel.OnHold2HoursConfirmationModel
) {
    // Children stack top to bottom in declaration order, left-aligned, so this order fixes the
    // visual order on screen.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header fills the width so its own content can center or align across the full block.
        ConfirmationHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium),
            model = uiModel.headerConfirmation
        )
        // Bottom padding separates the locator from the reminder below it.
        ConfirmationCodeBlock(
            modifier = Modifier.padding(bottom = spacingSemiRegular),
            locator = uiModel.locator
        )
        // Placeholders are swapped by plain text replacement, so a placeholder missing from the
        // resource is silently ignored. The date uses day, abbreviated month name in the device's
        // default locale, four-digit year and 24-hour time. When timeLimit is null, the date
        // placeholder is replaced with empty text rather than left visible.
        InfoBlock(
            modifier = Modifier.padding(horizontal = spacingRegular),
            text = stringResource(R.string.label_onhold_confirmation_reminder)
                .replace(
                    "{{date_and_time}}",
                    uiModel.timeLimit?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm"))
                        ?: ""
                )
                .replace("{{origin_city}}", uiModel.referenceCity)
        )
        // Section is omitted entirely when no summary is supplied; the top padding is applied
        // before the horizontal padding, adding space above and on both sides.
        uiModel.summaryPointsCalculation?.let { aviosSummary ->
            AviosInfoSection(
                modifier = Modifier
                    .padding(top = spacingLarge)
                    .padding(horizontal = spacingRegular),
                aviosUiState = aviosSummary
            )
        }
    }
}

/**
 * Preview-only entry point; being private, it is not callable from other files.
 */
@FontScalePreviews
@Composable
private fun OnHold2HoursConfirmationBlockPrev() {
    // Wraps the preview in the app theme so the children render with its styling.
    IberiaTheme {
        // Passing a null timeLimit shows the reminder with a blank date, while the summary has one
        // passenger with two point concepts.
        OnHold2HoursConfirmationBlock(
            modifier = Modifier.fillMaxSize(),
            uiModel = PaymentConfirmationModel.OnHold2HoursConfirmationModel(
                locator = "ARG234",
                surname = "Dean",
                referenceCity = "Madrid",
                headerConfirmation = ConfirmModel.Success(
                    UiText.StringResource(R.string.label_booking_confirmation_success)
                ),
                summaryPointsCalculation = AviosSectionInfoUiModel(
                    aviosTotal = "100",
                    elitePointsTotal = "100",
                    listOf(
                        AviosForPassengerUiModel(
                            passengerName = "Marianne Randolph".asUiText(),
                            listOf(
                                AviosForPassengerUiModel.PointsConceptUiModel(
                                    title = UiText.StringResource(R.string.label_fare),
                                    aviosPoints = "100",
                                    elitePoints = "100"
                                ),
                                AviosForPassengerUiModel.PointsConceptUiModel(
                                    title = UiText.StringResource(R.string.label_baggages),
                                    aviosPoints = "100",
                                    elitePoints = "100"
                                )
                            )
                        )
                    )
                ),
                email = "brady.cummings@example.com",
                timeLimit = null
            )
        )
    }
}
