/*
 * Renders a fixed sample of the payment confirmation screen for the two-hour on-hold flow by
 * passing hand-built data to PaymentConfirmationContent. A success header and one passenger's
 * points breakdown (fare and baggage concepts) are built first. They are then nested into an
 * AviosSectionInfoUiModel and an OnHold2HoursConfirmationModel, whose timeLimit is null. That
 * model replaces the model field of a default PaymentConfirmationViewModel.State through copy, so
 * every other state field keeps its default value. The trailing lambda given to the content is
 * empty, so whatever action it receives does nothing here. Nothing is remembered, so each run of
 * the lambda builds the models again.
 */
package com.quanorex.android.features.payment.screens.confirmation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.components.avios.AviosForPassengerUiModel
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentFlowType

/**
 * The object keeps the composable as one internal val, so every caller that reads it gets the same
 * function instance. A new lambda is not created on each access.
 */
object `ComposableSingletons$PaymentConfirmationContentKt` {
    // Sample on-hold (2 hours) confirmation screen filled with fixed data
    internal val `lambda$85089081`: @Composable () -> Unit = {
        val successModel = ConfirmModel.Success(
            title = UiText.StringResource(
                resId = com.quanorex.android.common.common.R.string.label_booking_confirmation_success
            )
        )
        val avios = AviosForPassengerUiModel(
            passengerName = "Marianne Randolph".asUiText(),
            pointsConcepts = listOf(
                AviosForPassengerUiModel.PointsConceptUiModel(
                    title = UiText.StringResource(
                        resId = com.quanorex.android.common.common.R.string.label_fare
                    ),
                    aviosPoints = "100",
                    elitePoints = "100"
                ),
                AviosForPassengerUiModel.PointsConceptUiModel(
                    title = UiText.StringResource(
                        resId = com.quanorex.android.common.common.R.string.label_baggages
                    ),
                    aviosPoints = "100",
                    elitePoints = "100"
                )
            )
        )
        PaymentConfirmationContent(
            modifier = Modifier.fillMaxSize(),
            uiState = PaymentConfirmationViewModel.State().copy(
                model = PaymentConfirmationModel.OnHold2HoursConfirmationModel(
                    flowType = PaymentFlowType.ON_HOLD_2_HOURS,
                    locator = "ARG234",
                    surname = "Dean",
                    headerConfirmation = successModel,
                    summaryPointsCalculation = AviosSectionInfoUiModel(
                        aviosTotal = "100",
                        elitePointsTotal = "100",
                        passengers = listOf(
                            avios
                        )
                    ),
                    email = "brady.cummings@example.com",
                    timeLimit = null,
                    referenceCity = "Madrid"
                )
            )
        ) { }
    }
}
