/*
 * Models the closed set of events for the ancillaries list screen: continuing to payment,
 * preparing Google Pay or express checkout, opening one ancillary's screen, showing bottom sheets,
 * going back, or doing nothing. Because Event is sealed, a `when` over it can be exhaustive, so
 * adding a subclass forces every exhaustive handler to deal with it. GotoAncillary groups the
 * ancillary destinations so a handler can read ancillariesData without knowing which destination
 * it has.
 */
package com.quanorex.android.features.ancillaries.screen.list

import com.google.android.gms.wallet.PaymentDataRequest
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.features.ancillaries.screen.list.component.HandbagAtRiskBottomSheetModel
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys

sealed class Event {
    /**
     * isFreeOnHold defaults to false, so it is true only when a caller passes it explicitly.
     */
    data class Continue(
        val priceBreakdownProvider: PriceBreakdownProvider,
        val paymentDataBridge: PaymentDataBridge,
        val isFreeOnHold: Boolean = false
    ) : Event()

    data class ContinueNewPayment(val infoKey: PaymentNavArgKeys) : Event()

    data class PrepareGooglePay(val request: PaymentDataRequest) : Event()
    data class ShowExpressCheckout(val totalAmount: String, val termsAndConditions: String) :
        Event()

    data class GoToConfirmationScreen(val result: PaymentResult) : Event()
    /**
     * Each subclass overrides ancillariesData with its own constructor property and passes the
     * same value up, so the data-class equals and hashCode include it.
     */
    sealed class GotoAncillary(open val ancillariesData: AncillariesData) : Event()
    data class GoToBaggageAncillary(
        override val ancillariesData: AncillariesData,
        val isSpecialBaggage: Boolean = false
    ) :
        GotoAncillary(ancillariesData)

    data class GoToPriorityBoardingAncillary(override val ancillariesData: AncillariesData) :
        GotoAncillary(
            ancillariesData
        )

    data class GoToFlexibility(override val ancillariesData: AncillariesData) :
        GotoAncillary(ancillariesData)

    data class GoToSeatAncillary(override val ancillariesData: AncillariesData) :
        GotoAncillary(ancillariesData)

    data class GoToMealOptions(
        val hasTwoOptions: Boolean,
        override val ancillariesData: AncillariesData
    ) :
        GotoAncillary(ancillariesData)

    data class GoToEsim(override val ancillariesData: AncillariesData) :
        GotoAncillary(ancillariesData)

    data class GoToUpgradingBid(override val ancillariesData: AncillariesData) :
        GotoAncillary(ancillariesData)

    data class GoToPreorderAncillary(override val ancillariesData: AncillariesData, val url: String) :
        GotoAncillary(
            ancillariesData
        )

    data class ShowHandbagAtRisk(
        val ancillaryData: AncillariesData,
        val bottomBarModel: HandbagAtRiskBottomSheetModel
    ) : Event()

    data object ShowOnHold : Event()
    /**
     * Where is sealed with three objects, so a `when` on it covers MMB, MyTrips and BKISearch
     * exhaustively.
     */
    data class GoBack(val where: Where) : Event() {
        sealed class Where {
            data object MMB : Where()
            data object MyTrips : Where()
            data object BKISearch : Where()
        }
    }

    data class GoToBoardingDocument(val ancillariesSummaryModel: AncillariesSummaryModel) : Event()

    /**
     * A data object has a single instance and no payload, so every use compares equal.
     */
    data object NoMessageEvent : Event()

    /**
     * Accepts only the FromCheckIn subtype, so other AncillariesData kinds are rejected at compile
     * time.
     */
    data class ContinueOnCheckIn(val ancillaryData: AncillariesData.FromCheckIn) : Event()

    /**
     * Also a GotoAncillary, so handling that group as a whole includes this destination.
     */
    data class GoToAllianzFusion(override val ancillariesData: AncillariesData) :
        GotoAncillary(ancillariesData)
}
