/*
 * Defines the closed set of events the booking passenger screen can raise. Each variant carries
 * only its own data, and because the interface is sealed, a when over it can be exhaustive without
 * an else branch.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest

sealed interface BkiPassengerAction {
    /**
     * Carries both the new and the prior selection, and either may be null.
     */
    data class OnFrequentFlyerSelected(
        val selection: String?,
        val previousSelection: String?
    ) : BkiPassengerAction

    data class FrequentFlyerClicked(val uiModel: FrequentPassengerUiModel) : BkiPassengerAction
    data class OnUpdateCarouselSelection(val model: BkiPassengerFormModel) : BkiPassengerAction
    /**
     * Data objects carry no payload and each exists as a single instance.
     */
    data object ShowFlightInfoClick : BkiPassengerAction

    data class OnPartnerSelected(val partnerSelected: String?) : BkiPassengerAction
    data class ITravelSwitched(val switchState: Boolean) : BkiPassengerAction
    data object NewsletterSwitched : BkiPassengerAction

    data class OnUpdateData(
        val model: FormInputModel
    ) : BkiPassengerAction

    data object OnUserLoggedIn : BkiPassengerAction
    data object OnContinueClicked : BkiPassengerAction
    data object OnLargeFamilyInfoClicked : BkiPassengerAction

    /**
     * The orderId is nullable, so handlers must cope with a missing id.
     */
    data class OnCancelChangedPrice(
        val orderId: String?
    ) : BkiPassengerAction

    /**
     * Groups a nullable hold option with a non-null order request and order model.
     */
    data class OnAcceptChangedPrice(
        val onHoldOption: OnHoldOptionModel?,
        val orderRequest: OrderRequest,
        val orderModel: OrderModel
    ) : BkiPassengerAction
}
