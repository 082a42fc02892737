/*
 * Draws the payment confirmation screen from a PaymentConfirmationUiState as one vertically
 * scrolling column on a grey background. From top to bottom it shows a header model, the booking
 * locator, an email notice and, only when present, an Avios points section. The email notice text
 * is built here during composition, mixing two string resources with the state's email in
 * different text styles. Nothing is sent back up: the composable takes no callbacks and only reads
 * the state. A private preview supplies a filled-in sample state, including Avios data for one
 * passenger.
 */
package com.quanorex.android.features.booking.features.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.avios.AviosForPassengerUiModel
import com.quanorex.android.common.core_ui.components.avios.AviosInfoSection
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.components.confirmation.ConfirmationCodeBlock
import com.quanorex.android.common.core_ui.components.confirmation.ConfirmationEmailBlock
import com.quanorex.android.common.core_ui.components.confirmation.ConfirmationHeader
import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun PaymentConfirmationContent(modifier: Modifier = Modifier, state: PaymentConfirmationUiState) {
    // The caller's modifier is applied only to this outer column. fillMaxSize comes before
    // background so the grey fills the whole screen even when the content is short, and
    // verticalScroll lets every block scroll together when it is taller than the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = ibColorGrey100)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each child starts from a fresh Modifier with full width and spacingRegular padding, so
        // the blocks share the same insets whatever modifier the caller passed in.
        ConfirmationHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            model = state.confirmationHeader,
        )

        // The locator UiText is resolved to a plain String during composition, so it can come from
        // either a literal or a resource.
        ConfirmationCodeBlock(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            locator = state.locator.asComposableString(),
        )

        // The message is wrapped in UiText.AnnotatedString so the block receives text that is
        // already styled, not a plain string.
        ConfirmationEmailBlock(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            message = UiText.AnnotatedString(
                buildAnnotatedString {
                    // stringResource can be called inside the builder because buildAnnotatedString
                    // and withStyle run inline during composition.
                    withStyle(
                        style = bodySmall.toSpanStyle(),
                    ) {
                        append(stringResource(R.string.label_email_sent))
                    }
                    // The email is framed by newlines in headlineMedium style, so the text reads
                    // as "<sent label>\n<email>\n<second label>" and the email sits on its own
                    // larger line between the two small sentences.
                    withStyle(
                        style = headlineMedium.toSpanStyle(),
                    ) {
                        append("\n")
                        append(state.email.asComposableString())
                        append("\n")
                    }
                    withStyle(
                        style = bodySmall.toSpanStyle(),
                    ) {
                        append(stringResource(R.string.label_onhold_confrmation_2))
                    }
                }
            ),
        )

        // A null aviosInfo skips the section entirely, leaving no placeholder or extra padding.
        state.aviosInfo?.let { aviosInfo ->
            AviosInfoSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingRegular),
                aviosUiState = aviosInfo
            )
        }
    }
}

@Preview
@Composable
private fun PaymentConfirmationContentPreview() {
    // Points and totals are passed as ready-made strings, so the Avios section shows them exactly
    // as given.
    PaymentConfirmationContent(
        state = PaymentConfirmationUiState(
            actions = listOf(),
            confirmationHeader = ConfirmModel.Success(title = "Payment successful".asUiText()),
            email = "traveller@mail.example".asUiText(),
            locator = "JHLB12".asUiText(),
            aviosInfo = AviosSectionInfoUiModel(
                aviosTotal = "1500",
                elitePointsTotal = "300",
                passengers = listOf(
                    AviosForPassengerUiModel(
                        passengerName = "John Doe".asUiText(),
                        pointsConcepts = listOf(
                            AviosForPassengerUiModel.PointsConceptUiModel(
                                title = "Fare".asUiText(),
                                aviosPoints = "200",
                                elitePoints = "1000",
                            ),
                            AviosForPassengerUiModel.PointsConceptUiModel(
                                title = "Bonus".asUiText(),
                                aviosPoints = "100",
                                elitePoints = "500",
                            ),
                        ),
                    ),
                ),
            ),
        ),
    )
}
