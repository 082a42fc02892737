/*
 * Holds the data for a payment confirmation screen as a closed set of variants that share a flow
 * type, booking locator, surname, header and optional points summary. Each variant overrides the
 * shared properties and forwards them to the sealed parent's constructor, so code holding the
 * parent type reads them without knowing the variant. Variants differ only in their extra fields
 * and defaults, and one adds the screen's action buttons.
 */
package com.quanorex.android.features.payment.screens.confirmation.model

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.confirmation.model.ConfirmModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.order.VoucherCompensation
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.features.payment.screens.confirmation.components.FlightChangeConfirmationModel
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Sealed, so a `when` over the variants can be exhaustive without an else branch. The properties
 * are open so each data class can redeclare them and get them into its equals, hashCode and copy.
 */
sealed class PaymentConfirmationModel(
    open val flowType: PaymentFlowType,
    open val locator: String,
    open val surname: String,
    open val headerConfirmation: ConfirmModel,
    open val summaryPointsCalculation: AviosSectionInfoUiModel?
) : Serializable {


    /**
     * Adds nothing to the shared properties, and flowType has no default, so the caller always
     * picks it.
     */
    data class BasePaymentConfirmationModel(
        override val flowType: PaymentFlowType,
        override val locator: String,
        override val surname: String,
        override val headerConfirmation: ConfirmModel,
        override val summaryPointsCalculation: AviosSectionInfoUiModel?,
    ) : PaymentConfirmationModel(
        flowType = flowType,
        locator = locator,
        surname = surname,
        headerConfirmation = headerConfirmation,
        summaryPointsCalculation = summaryPointsCalculation
    )

    /**
     * flowType defaults to ON_HOLD_2_HOURS but can still be set to any other value. timeLimit may
     * be null, and surveyFlow is null unless it is passed.
     */
    data class OnHold2HoursConfirmationModel(
        override val flowType: PaymentFlowType = PaymentFlowType.ON_HOLD_2_HOURS,
        override val locator: String,
        override val surname: String,
        override val headerConfirmation: ConfirmModel,
        override val summaryPointsCalculation: AviosSectionInfoUiModel?,
        val email: String,
        val timeLimit: LocalDateTime?,
        val referenceCity: String,
        val surveyFlow: SurveyFlow? = null,
    ) : PaymentConfirmationModel(
        flowType = flowType,
        locator = locator,
        surname = surname,
        headerConfirmation = headerConfirmation,
        summaryPointsCalculation = summaryPointsCalculation
    )

    /**
     * flowType defaults to VOLUNTARY_CHANGE. voucherCompensation and contextMetadata may be null,
     * and slicesInformation may be empty.
     */
    data class ChangeFlightConfirmation(
        override val flowType: PaymentFlowType = PaymentFlowType.VOLUNTARY_CHANGE,
        override val locator: String,
        override val surname: String,
        override val headerConfirmation: ConfirmModel,
        override val summaryPointsCalculation: AviosSectionInfoUiModel?,
        val email: String,
        val voucherCompensation: VoucherCompensation?,
        val slicesInformation: List<FlightChangeConfirmationModel>,
        val contextMetadata: ContextMetadata?
    ) : PaymentConfirmationModel(
        flowType = flowType,
        locator = locator,
        surname = surname,
        headerConfirmation = headerConfirmation,
        summaryPointsCalculation = summaryPointsCalculation
    ) {
        // Builds a new one-button list on each call and keeps no callback. A click sends
        // NavigateToMMB to whichever onAction was passed in, so the caller decides what navigation
        // does.
        fun actionButtons(
            onAction: (PaymentConfirmationAction) -> Unit
        ) = listOf(
            ActionButtonModel(
                icon = R.drawable.ic_bookings,
                text = UiText.StringResource(R.string.label_access_the_booking),
                onClick = {
                    onAction(
                        PaymentConfirmationAction.NavigateToMMB
                    )
                }
            )
        )
    }
}
