/*
 * Holds the mutable state that payment steps share: order and flow ids, fetched service responses,
 * discount and voucher flags, the chosen card type and the states for each country.
 * Implementations provide the storage. The default helpers keep statesByCountry keyed by Country
 * objects taken from countries. setStatesForCountry can run only after countries is loaded.
 * getStatesForCountry returns null for a country that was never set, which is different from an
 * empty list.
 */
package com.quanorex.common.payment.common.logic

import com.adyen.checkout.components.ActionComponentData
import com.quanorex.core.entities.payment.CreditCardType
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.orm.responses.entities.DiscountsApplied
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.entities.ProfileCard
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount

interface SuitableForPaymentState {
    val orderItems: List<String>
    var countries: List<Country>?
    var currentPaymentIssuingCountry: String?
    var paymentMethodsResponse: GetPaymentMethodsResponse?
    var issueOrderResponse: IssueOrderResponse?
    var ancillariesSummaryResponse: AncillariesSummaryResponse?
    val firstPassengerEmail: String?
    var paymentOnHold: Boolean
    var selectedDiscount: SelectedDiscount?
    var discountsApplied: DiscountsApplied?
    val orderId: String
    val isBooking: Boolean
    val isTrips: Boolean
    val isCheckin: Boolean
    val isUserLogged: Boolean

    fun hasBasicState(): Boolean
    val flowId: String
    var selectedCardType: CreditCardType?
    var getIssueAfter3dsFailed: Boolean
    var actionComponentData: ActionComponentData?
    var statesByCountry: HashMap<Country, List<State>>
    var partnerVoucher: Boolean
    var partnerVoucherDeleted: Boolean
    /**
     * States to purchase ancillaries
     */
    var priceBreakdownFlow: PriceBreakdownFlow
    var profileCards: List<ProfileCard>
    var freeOnHold: Boolean

    fun getStatesForCountry(country: Country): List<State>? {
        // The keys are the entries setStatesForCountry found in countries by code, so a lookup
        // matches only a Country equal to one of those entries.
        return statesByCountry[country]
    }

    fun setStatesForCountry(country: String, states: List<State>?) {
        // Both !! throw NullPointerException if countries is still null or if no entry has this
        // code. When several entries share the code, the first one is used.
        val countryInTheList = countries!!.firstOrNull { it.code == country }!!
        // A null list is stored as empty, so once a country is set, getStatesForCountry returns a
        // non-null list for it.
        statesByCountry[countryInTheList] = states ?: emptyList()
    }

    fun setCreateOrderResponse(response: CreateOrderResponse)
}
