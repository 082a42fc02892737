/*
 * Gathers booking, user and payment data into shared parameter stores held by
 * AnalyticsStaticObject (params, a Firebase Bundle, and tealiumParams, a map) and sends events
 * built from them to Firebase, Tealium and the other injected trackers. Most add methods only
 * write into those shared stores, and the send methods read whatever has built up so far. So what
 * an event carries depends on which add calls ran before it, and on whether initFlow or initBundle
 * cleared the stores in between. Purchase and checkout events also read the items from
 * CartManager. User properties are rebuilt from UserStorageService on each setUserProperties call.
 */
package com.quanorex.core.analytics

import android.os.Bundle

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.analytics.cartmanager.CartManager
import com.quanorex.android.common.common.utils.AnalyticsUtmParameters
import com.quanorex.android.common.common.utils.extension.addAll
import com.quanorex.android.data.core.helpers.CrashlyticsManager
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.payment.entities.PaymentItem
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.booking.availability.logic.models.UserSelectedAvailability
import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils

import java.time.Instant
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.LocalDate

/**
 * Class for managing the logic and interaction with the Analytics package with the aim of sending important tracking events
 *
 * For any change that requires configuration of the parameters to send and its type (user, custom...) you can go to
 * [AnalyticsParameters]
 */
@Singleton
class IBAnalyticsManager @Inject constructor(
    private val userStorageService: UserStorageService,
    private val dateUtils: DateUtils,
    private val locale: Locale,
    private val ibFirebaseAnalytics: IBFirebaseAnalytics,
    private val ibTealiumAnalytics: IBTealiumAnalytics,
    private val ibQuantumAnalytics: IBQuantumAnalytics,
    private val crashlyticsManager: CrashlyticsManager,
    private val ibEulerianAnalytics: IBEulerianAnalytics,
    private val cartManager: CartManager
) : IBAnalyticsManagerBase(
    userStorageService,
    ibFirebaseAnalytics,
    ibTealiumAnalytics,
    ibQuantumAnalytics,
    locale
),
    IBAnalyticsManagerInterface {

    /**
     * The class is a singleton, so this reset of the Tealium products runs once per dependency
     * graph, when the manager is first built, and not on each screen.
     */
    init {
        resetTealiumProducts()
    }

    /**
     * Adds the market and currency params of the selected market
     */
    @Suppress("unused")
    fun initMarket(selectedMarketOption: MarketOption) {
        // The currency is null when the market has no booking market or currency. The market id
        // stored here is read back by sendPurchase as AFFILIATION.
        addParams(
            listOf(
                AnalyticsParameters.MARKET_EP2 to selectedMarketOption.id,
                AnalyticsParameters.CURRENCY_EP97 to selectedMarketOption.bookingMarket?.currency?.code
            )
        )
    }

    /**
     * Method used to invoke analytics to send Event_Action, Event_Category, and Event_Label with the value passed when throwing the function.
     */
    fun sendInteractionEvent(
        screenName: String,
        category: String,
        action: String,
        label: String? = null
    ) {
        // The order matters: the main params are filled first, then the interaction params are
        // added, and the event is sent from the shared bundle. The interaction keys are then
        // removed so that later events do not carry this category, action or label.
        fillMainParams(screenName)
        initInteractionParams(category, action, label)
        ibFirebaseAnalytics.logEvent(
            Analytics.Events.LINK_EVENT.firebaseValue,
            AnalyticsStaticObject.params
        )
        deleteInteractionParams()
    }

    /**
     * Populates all the current params that are send with the Booking Search Data
     * @param currentSearch updated booking search request
     * @param isFromDeepLink if booking search comes from deep link
     */
    fun addBookingSearchData(currentSearch: BookingSearch, isFromDeepLink: Boolean) {
        // The city codes feed SEARCH_ORIGIN_EP9 and the origin-destination pair, and the country
        // codes feed the country pair. Any of the four can be null when a city is missing.
        val departureCityCode = currentSearch.departureCity?.code
        val arrivalCityCode = currentSearch.arrivalCity?.code
        val departureCity = currentSearch.departureCity?.countryCode
        val arrivalCity = currentSearch.arrivalCity?.countryCode
        // Only SEARCH_ORIGIN_EP9 falls back to an empty string. The pairs use string templates, so
        // a missing arrival city gives "AAA-null" rather than "AAA-". Any trip type other than
        // ONE_WAY is reported as "RT". ADVANCE_PURCHASE_EP33 counts the days from today to the
        // departure date.
        addParams(
            listOf(
                AnalyticsParameters.SEARCH_ORIGIN_EP9 to (departureCityCode ?: ""),
                AnalyticsParameters.FLIGHT_TYPE_EP10 to if (currentSearch.tripType == TripType.ONE_WAY) "OW" else "RT",
                AnalyticsParameters.SEARCH_OD_EP7 to "$departureCityCode" +
                        "-" + arrivalCityCode,
                AnalyticsParameters.SEARCH_COUNTRIES_EP8 to "$departureCity" +
                        "-" + arrivalCity,
                AnalyticsParameters.ADVANCE_PURCHASE_EP33 to dateUtils.getDaysBetweenDates(
                    LocalDate.now(),
                    currentSearch.departureDate
                ),
                AnalyticsParameters.PAX_TOTAL_EP41 to currentSearch.numberOfPassengers,
                AnalyticsParameters.PAX_ADULT_EP37 to currentSearch.numberOfAdults,
                AnalyticsParameters.PAX_CHILD_EP39 to currentSearch.numberOfChildren,
                AnalyticsParameters.PAX_INFANT_EP38 to currentSearch.numberOfInfants
            )
        )
        // This param is only written when a discount is selected. A value left over from an
        // earlier search stays until removed or cleared by initFlow.
        currentSearch.largeFamilyDiscountSelected?.id?.let {
            addParam(AnalyticsParameters.LARGE_FAMILY_EP42, it)
        }
        // Only these three resident ids produce RESIDENT_CODE_EP43. Any other id adds nothing, and
        // any earlier value is not removed.
        currentSearch.residentTypeSelected?.id?.let {
            when (it) {
                "BALEARES" -> addParam(AnalyticsParameters.RESIDENT_CODE_EP43, "BP")
                "CANARIAS" -> addParam(AnalyticsParameters.RESIDENT_CODE_EP43, "RC")
                "MELILLA" -> addParam(AnalyticsParameters.RESIDENT_CODE_EP43, "RM")
            }
        }
        // The length of stay is only added for round trips, counted in days from the departure
        // date to the return date. A one-way search leaves any earlier LENGTH_STAY_EP34 in place.
        if (currentSearch.tripType == TripType.ROUND_TRIP) {
            addParams(
                listOf(
                    AnalyticsParameters.LENGTH_STAY_EP34 to
                            dateUtils.getDaysBetweenDates(
                                currentSearch.departureDate, currentSearch.returnDate
                            )
                )
            )
        }
        currentSearch.partnerDiscount?.let {
            addParam(AnalyticsParameters.MEMBER_EP44, it)
        }
        // "busqueda" is set as STEP_96 only for searches opened from a deep link.
        if (isFromDeepLink) {
            addParam(AnalyticsParameters.STEP_96, "busqueda")
        }
        // The CUG discount is reported only for a logged user and only when the discount is not
        // blank.
        if (userStorageService.isUserLogged() && currentSearch.cugDiscount.isNotBlank()) {
            addParam(AnalyticsParameters.USER_CUG_EP131, currentSearch.cugDiscount)
        }
    }

    /**
     * Adds the price params of the selected fare: total, without taxes, taxes and currency.
     */
    fun addPricesInfo(price: Price) {
        // CURRENCY_EP97 is overwritten here by the fare's currency, replacing the market currency
        // set by initMarket.
        addParams(
            listOf(
                AnalyticsParameters.TOTAL_PRICE_EP47 to price.total,
                AnalyticsParameters.TOTAL_PRICE_WITHOUT_TAXES_EP48 to price.fare,
                AnalyticsParameters.TOTAL_TAXES_EP49 to price.tax,
                AnalyticsParameters.CURRENCY_EP97 to price.currencyString
            )
        )
    }

    /**
     * Adds the fare family and cabin of the outbound (first slice) selection.
     */
    fun addFareFamiliesInfoOW(userSelection: UserSelectedAvailability) {
        // It writes the slice 1 keys only. addFareFamiliesInfoRT writes the slice 2 keys, so both
        // must be called for a round trip.
        addParams(
            listOf(
                AnalyticsParameters.SLICE_1_FARE_FAMILY_EP29 to userSelection.selectedFareFamily.commercialName,
                AnalyticsParameters.SLICE_1_CABIN_EP25 to userSelection.selectedFareFamily.cabinType
            )
        )
    }

    /**
     * Adds the fare family and cabin of the return (second slice) selection.
     */
    fun addFareFamiliesInfoRT(userSelection: UserSelectedAvailability) {
        addParams(
            listOf(
                AnalyticsParameters.SLICE_2_FARE_FAMILY_EP30 to userSelection.selectedFareFamily.commercialName,
                AnalyticsParameters.SLICE_2_CABIN_EP26 to userSelection.selectedFareFamily.cabinType
            )
        )
    }

    /**
     * Adds the hashed contact email, lowercased as for the logged user.
     */
    fun fillEmail(email: String) {
        addParam(AnalyticsParameters.HASH_EID_UP8, email.lowercase().sha256())
    }

    /**
     * Removes a parameter from all parameter sets.
     * @param param the parameter to remove, it has information for [com.google.firebase.analytics.FirebaseAnalytics] and/or Tealium
     */
    override fun removeParam(param: AnalyticsParameters) {
        // The Firebase and Tealium stores use different keys, so each is removed by its own value.
        // Removing a key that is absent leaves both stores unchanged.
        AnalyticsStaticObject.params.remove(param.firebaseValue)
        AnalyticsStaticObject.tealiumParams.remove(param.tealiumValue)
    }

    /**
     * Adds the dumbo voucher params of the outbound availability view. No dumbo param is declared
     * in [AnalyticsParameters], so nothing is added yet.
     */
    fun addDumboParams() {
    }

    /**
     * Starts a fresh shared Firebase params bundle; the Tealium params are left as they are.
     */
    fun initBundle() {
        // Only the Firebase bundle is replaced. tealiumParams and the Tealium items keep their
        // values, so the two stores can drift apart until initFlow is called with reset set to
        // true.
        AnalyticsStaticObject.params = Bundle()
    }

    /**
     * Initializes and starts an [Analytics.FlowViews] counting, adding the corresponding param.
     * @param flow analytics value of the flow
     * @param reset whether or not to clear previous parameters
     * @param userProperties whether or not to reset user properties
     */
    override fun initFlow(flow: Analytics.FlowViews, reset: Boolean, userProperties: Boolean) {
        // A reset replaces all three shared stores and the Tealium products, so nothing from the
        // previous flow is sent with the new one.
        if (reset) {
            AnalyticsStaticObject.params = Bundle()
            AnalyticsStaticObject.tealiumItems = mutableListOf()
            AnalyticsStaticObject.tealiumParams = mutableMapOf()
            resetTealiumProducts()
        }
        // PROCESS_EP95 is set whether or not a reset happened. The cart is cleared in both cases
        // too, so purchase and checkout events only see items added after this call.
        addParam(AnalyticsParameters.PROCESS_EP95, flow.value)
        if (userProperties) setUserProperties()
        cartManager.clearCart()
    }

    /**
     * Set user properties depending on logged status
     */
    override fun setUserProperties() {
        // The map is built fresh on each call, so keys from the other login state are not carried
        // over. The order is fixed: the properties are filled first, then the IDFA and session are
        // set, and the properties are sent last.
        val userProperties = mutableMapOf<AnalyticsParameters, Any>()
        if (userStorageService.isUserLogged()) {
            setUserLoggedProperties(userProperties)
        } else {
            setUserNotLoggedProperties(userProperties)
        }
        ibFirebaseAnalytics.setIDFAtoUserParam()
        ibFirebaseAnalytics.setQMSession()
        ibFirebaseAnalytics.sendUserProperty(userProperties)
    }

    /**
     * Send Eec.Purchase Event within the booking flow
     * @param paymentMethod The payment method selected
     * @param issueResultInfo The Order receipt object
     */
    override fun sendPurchase(
        paymentMethod: String,
        issueResultInfo: PaymentResult.Response,
        screenName: String?,
        transactionId: String
    ) {
        // A null screen name falls back to "confirmacion pago", and STEP_96 is set to
        // "confirmacion" for every purchase.
        fillMainParams(screenName ?: "confirmacion pago")
        addParam(AnalyticsParameters.STEP_96, "confirmacion")
        // Only Confirm and Issue read amounts from the payment items. PayAndIssue and OrderChanged
        // report the defaults of AnalyticsPurchaseData, which are 0.0 and "EUR".
        val purchaseData = when (issueResultInfo) {
            is PaymentResult.Response.Confirm -> getPurchaseDataInConfirm(issueResultInfo)
            is PaymentResult.Response.Issue -> getPurchaseDataInIssue(issueResultInfo)
            is PaymentResult.Response.PayAndIssue -> AnalyticsPurchaseData()
            is PaymentResult.Response.OrderChanged -> AnalyticsPurchaseData()
        }

        // The same total goes to EP47, VALUE and PRICE, with PRICE as a string. For example, a
        // total of 120.5 gives VALUE 120.5 and PRICE "120.5". SHIPPING is always the string "0.0".
        addParam(AnalyticsParameters.PAYMENT_METHOD_EP105, paymentMethod)
        addParam(AnalyticsParameters.TOTAL_PRICE_EP47, purchaseData.total)
        addParam(AnalyticsParameters.TOTAL_PRICE_WITHOUT_TAXES_EP48, purchaseData.ep48)
        addParam(AnalyticsParameters.TOTAL_TAXES_EP49, purchaseData.taxes)
        addParam(AnalyticsParameters.TAX, purchaseData.taxes)
        addParam(AnalyticsParameters.VALUE, purchaseData.total)
        addParam(AnalyticsParameters.PRICE, purchaseData.total.toString())
        addParam(AnalyticsParameters.SHIPPING, "0.0")

        addParam(AnalyticsParameters.CURRENCY, purchaseData.currency)
        // The current epoch milliseconds are appended, so "T1" is sent as "T1:<millis>". Two
        // purchases with the same transaction id therefore get different TRANSACTION_ID values.
        addParam(
            AnalyticsParameters.TRANSACTION_ID,
            "$transactionId:${Instant.now().toEpochMilli()}"
        )
        // AFFILIATION copies whatever MARKET_EP2 holds at this point, so initMarket must have run
        // earlier in the session for it to be set.
        addParam(AnalyticsParameters.AFFILIATION, getParam(AnalyticsParameters.MARKET_EP2))
        // deleteInteractionParams is not called after the purchase, so the ecommerce category and
        // action stay in the shared stores for later events.
        initInteractionParams(
            Analytics.ProductCategory.ECOMMERCE.value,
            Analytics.ActionCategory.PURCHASE.value,
            ""
        )
        // The cart is read once, and the same items are sent to Firebase as a list of bundles
        // under "items" and to Tealium through addViewItemListToTealium.
        val cartItems = cartManager.getCartItems()
        val cartItemsList = cartItems.map { mapToBundle(it) }
        ibFirebaseAnalytics.logEvent(
            Analytics.Events.PURCHASE.firebaseValue,
            AnalyticsStaticObject.params.addAll(key = "items", bundleList = cartItemsList)
        )

        // The revenue and tax keys are written straight into tealiumParams, outside
        // AnalyticsParameters, just before the Tealium event is sent.
        AnalyticsStaticObject.tealiumParams["items_ecommerce_revenue"] = purchaseData.total
        AnalyticsStaticObject.tealiumParams["items_ecommerce_tax"] = purchaseData.taxes
        addViewItemListToTealium(cartItems)
        ibTealiumAnalytics.logEvent(
            Analytics.Events.PURCHASE.tealiumValue,
            AnalyticsStaticObject.tealiumParams
        )
    }

    private fun getPurchaseDataInConfirm(issueResultInfo: PaymentResult.Response.Confirm): AnalyticsPurchaseData {
        // Each payment item type is looked up in turn, and a later match overwrites the amounts of
        // an earlier one. The priority is voucher, then Avios, then AFOP, then the first item. For
        // example, AFOP with total 120 plus a voucher with total 30 reports a total of 30.
        val ibPayInfo = issueResultInfo.paymentItems.findIsInstance<PaymentItem.IberiaPay>()
        var total = 0.0
        var ep48 = 0.0
        var taxes = 0.0
        // Only the first item and AFOP can change the currency. Avios and voucher amounts keep the
        // currency already chosen, or "EUR" if none was.
        var currency = "EUR"
        ibPayInfo?.let {
            total = it.info.total
            ep48 = it.info.totalWithoutTaxes
            taxes = it.info.taxes
            currency = it.info.currency?.code ?: currency
        }
        val afopInfo = issueResultInfo.paymentItems.findIsInstance<PaymentItem.AFOP>()
        afopInfo?.let {
            total = it.info.total
            ep48 = it.info.totalWithoutTaxes
            taxes = it.info.taxes
            currency = it.info.currency?.code ?: currency
        }
        // When Avios are present, taxes come from totalFee rather than taxes, and the Avios flag
        // and redeemed amount are set as params. Otherwise only the flag "no" is written.
        val avioPayInfo = issueResultInfo.paymentItems.findIsInstance<PaymentItem.Avios>()
        avioPayInfo?.let {
            total = it.info.total
            ep48 = it.info.totalWithoutTaxes
            taxes = it.info.totalFee
            addParam(AnalyticsParameters.CASH_AVIOS_USED_EP51, "si")
            addParam(AnalyticsParameters.AVIOS_USED_EP101, it.aviosRedeemed)
        } ?: let {
            addParam(AnalyticsParameters.CASH_AVIOS_USED_EP51, "no")
        }
        // Voucher info
        val voucherInfo = issueResultInfo.paymentItems.findIsInstance<PaymentItem.Voucher>()
        // The voucher branch uses totalFee for taxes in Confirm. Without a voucher, EP57 is set to
        // an empty string so that an earlier discount is not sent.
        voucherInfo?.let {
            total = it.info.total
            ep48 = it.info.totalWithoutTaxes
            taxes = it.info.totalFee
            addParam(AnalyticsParameters.VOUCHER_USED_EP50, "si")
            addParam(AnalyticsParameters.VOUCHER_RECORD_EP55, issueResultInfo.order.locator)
            addParam(AnalyticsParameters.VOUCHER_DISCOUNT_EP57, it.info.total.toString())
        } ?: let {
            addParam(AnalyticsParameters.VOUCHER_USED_EP50, "no")
            addParam(AnalyticsParameters.VOUCHER_DISCOUNT_EP57, "")
        }
        return AnalyticsPurchaseData(taxes, total, ep48, currency)
    }

    /**
     * The steps match getPurchaseDataInConfirm, with one exception: here the voucher branch takes
     * taxes from info.taxes instead of totalFee.
     */
    private fun getPurchaseDataInIssue(issueResultInfo: PaymentResult.Response.Issue): AnalyticsPurchaseData {
        val ibPayInfo = issueResultInfo.paymentItems.findIsInstance<PaymentItem.IberiaPay>()
        var total = 0.0
        var ep48 = 0.0
        var taxes = 0.0
        var currency = "EUR"
        ibPayInfo?.let {
            total = it.info.total
            ep48 = it.info.totalWithoutTaxes
            taxes = it.info.taxes
            currency = it.info.currency?.code ?: currency
        }
        val afopInfo = issueResultInfo.paymentItems.findIsInstance<PaymentItem.AFOP>()
        afopInfo?.let {
            total = it.info.total
            ep48 = it.info.totalWithoutTaxes
            taxes = it.info.taxes
            currency = it.info.currency?.code ?: currency
        }
        val avioPayInfo = issueResultInfo.paymentItems.findIsInstance<PaymentItem.Avios>()
        avioPayInfo?.let {
            total = it.info.total
            ep48 = it.info.totalWithoutTaxes
            taxes = it.info.totalFee
            addParam(AnalyticsParameters.CASH_AVIOS_USED_EP51, "si")
            addParam(AnalyticsParameters.AVIOS_USED_EP101, it.aviosRedeemed)
        } ?: let {
            addParam(AnalyticsParameters.CASH_AVIOS_USED_EP51, "no")
        }
        // Voucher info
        val voucherInfo = issueResultInfo.paymentItems.findIsInstance<PaymentItem.Voucher>()
        // The order locator is sent as VOUCHER_RECORD_EP55, and the voucher total, as a string, is
        // sent as the discount.
        voucherInfo?.let {
            total = it.info.total
            ep48 = it.info.totalWithoutTaxes
            taxes = it.info.taxes
            addParam(AnalyticsParameters.VOUCHER_USED_EP50, "si")
            addParam(AnalyticsParameters.VOUCHER_RECORD_EP55, issueResultInfo.order.locator)
            addParam(AnalyticsParameters.VOUCHER_DISCOUNT_EP57, it.info.total.toString())
        } ?: let {
            addParam(AnalyticsParameters.VOUCHER_USED_EP50, "no")
            addParam(AnalyticsParameters.VOUCHER_DISCOUNT_EP57, "")
        }
        return AnalyticsPurchaseData(taxes, total, ep48, currency)
    }

    /**
     * It returns only the first element of type R. Further items of the same type are ignored, and
     * it returns null on an empty list or when no element matches.
     */
    inline fun <reified R> Iterable<*>.findIsInstance(): R? = firstOrNull { it is R } as? R

    /**
     * The UTM values are sent directly as an event. Unlike addUtmParams, they are not added to the
     * shared params here.
     */
    override fun addAndSendUTMEventParams(utmParams: AnalyticsUtmParameters) {
        sendUTMEvent(
            mapOf(
                AnalyticsParameters.UTM_SOURCE to utmParams.source,
                AnalyticsParameters.UTM_MEDIUM to utmParams.medium,
                AnalyticsParameters.UTM_CAMPAIGN to utmParams.campaign
            )
        )
    }

    /**
     * Send Checkout Event within the booking flow
     * @param sendQuantumCheckout if a quantum checkout flow view is specified
     * @param screenName The name of the screen checkout
     */
    override fun sendCheckout(sendQuantumCheckout: Boolean, screenName: String) {
        // Only SCREEN_NAME_EP124 is set, and fillMainParams is not called. The other main params
        // are whatever earlier calls left in the stores.
        addParam(AnalyticsParameters.SCREEN_NAME_EP124, screenName)
        initInteractionParams(
            Analytics.ProductCategory.ECOMMERCE.value,
            Analytics.ActionCategory.CHECKOUT.value,
            ""
        )
        val cartItems = cartManager.getCartItems()
        val cartItemsList = cartItems.map { mapToBundle(it) }
        ibFirebaseAnalytics.logEvent(
            Analytics.Events.CHECKOUT.firebaseValue,
            AnalyticsStaticObject.params.addAll(key = "items", bundleList = cartItemsList)
        )
        addViewItemListToTealium(cartItems)
        ibTealiumAnalytics.logEvent(
            Analytics.Events.CHECKOUT.tealiumValue,
            AnalyticsStaticObject.tealiumParams
        )
        // The action sent is the TOTAL_PRICE_EP47 value read back from the shared params, so
        // addPricesInfo or sendPurchase must have set it earlier. The event is also limited to the
        // booking flow.
        if (sendQuantumCheckout) {
            sendQuantumEvent(
                id = 443,
                action = getParam(AnalyticsParameters.TOTAL_PRICE_EP47),
                restrictedFlow = Analytics.FlowViews.BOOKING
            )
        }
    }

    /**
     * Sends a non fatal exception
     *
     * * Deprecation warning: En caso de necesitarse usar en otro viewModel implementar una solucion más elegante
     */
    @Deprecated("En caso de necesitarse usar en otro viewModel implementar una solucion más elegante")
    override fun sendNonFatalCrashlytics(log: String?) {
        // The Throwable message is fixed, so all reports share it. Only the log argument differs
        // between them.
        crashlyticsManager.sendNonFatalException(Throwable("Nemuru Invalid Phone"), log)
    }

    /**
     * Adds the utm params to the analytics params
     */
    override fun addUtmParams(utmParams: AnalyticsUtmParameters) {
        // These stay in the shared params and are sent with every later event, until they are
        // removed or a reset clears them.
        addParam(AnalyticsParameters.UTM_SOURCE, utmParams.source)
        addParam(AnalyticsParameters.UTM_MEDIUM, utmParams.medium)
        addParam(AnalyticsParameters.UTM_CAMPAIGN, utmParams.campaign)
    }

    override fun setTrackingPermission(accepted: Boolean) {
        ibFirebaseAnalytics.setTrackingConfig(accepted)
    }

    /**
     * The event is sent with the current shared bundle as it stands. No main or interaction params
     * are filled first.
     */
    override fun sendEvent(event: String) {
        ibFirebaseAnalytics.logEvent(
            name = event,
            params = AnalyticsStaticObject.params
        )
    }

    override fun getTealiumVisitorId() = ibTealiumAnalytics.getTealiumVisitorId()

    override fun sendTealiumEvent(
        event: Analytics.Events,
        screenName: String,
        product: Analytics.TealiumProduct?
    ) {
        // Only the main params are refreshed before sending. The product argument is not read by
        // this method.
        fillMainParams(screenName)
        ibTealiumAnalytics.logEvent(event.tealiumValue, AnalyticsStaticObject.tealiumParams)
    }

    /**
     * Tealium events held back until the change they track is saved; sent in order by
     * sendTealiumEventsPending and dropped by deleteTealiumEventsPending.
     */
    private val tealiumEventsPending = mutableListOf<Pair<Analytics.Events, String>>()

    fun sendTealiumEventsPending() {
        // The events are sent in the order they were queued, and the list is cleared only after
        // all have been sent.
        tealiumEventsPending.forEach { (event, screenName) -> sendTealiumEvent(event, screenName, null) }
        tealiumEventsPending.clear()
    }

    fun deleteTealiumEventsPending() = tealiumEventsPending.clear()

    /**
     * Impressions of the ancillary list: one view-item-list entry per available ancillary type.
     */
    fun sendAnalyticsImpressions(state: SuitableForAncillariesState) {
        // The first currency code is used for every entry, and an empty string is used when there
        // is none.
        val currency = state.ancillariesResponse?.currencies?.firstOrNull()?.code.orEmpty()
        val category = IBAnalyticsManagerHelper().getCategoryFromState(state)
        // Unavailable ancillaries are filtered out before indexing, so the positions are gapless.
        // For example, if A is available, B is not and C is available, A gets index 0 and C gets
        // index 1.
        sendViewItemListEvent(
            state.ancillariesResponse?.ancillaries.orEmpty().filter { it.status.isAvailable() }.mapIndexed { index, ancillary ->
                Analytics.ViewItemList(currency, index, "iberia", category, "", "", ancillary.type.orEmpty(), ancillary.type.orEmpty(), "", 0.0, 1)
            }
        )
    }

    override fun sendHomeEvent(action: String) {
        fillMainParams("home")
        initInteractionParams("home", action, null)
        ibFirebaseAnalytics.logEvent(
            Analytics.Events.LINK_EVENT.firebaseValue,
            AnalyticsStaticObject.params
        )
        deleteInteractionParams()
    }

    /**
     * The view name goes straight to the Quantum tracker, without touching the shared params.
     */
    override fun sendQuantumView(viewName: String) =
        ibQuantumAnalytics.logEvent(IBQuantumAnalytics.QuantumData.View(viewName))

    /**
     * Views of the booking, MMB and check-in screens: the flow is set as PROCESS_EP95 before the
     * view is sent, so each view carries its own flow.
     */
    fun sendBookingView(screenName: String) = sendFlowView(Analytics.FlowViews.BOOKING, screenName)

    fun sendMMBView(screenName: String) = sendFlowView(Analytics.FlowViews.MMB, screenName)

    fun sendCheckinView(screenName: String) = sendFlowView(Analytics.FlowViews.CHECKIN, screenName)

    fun sendUserAreaView(screenName: String) = sendFlowView(Analytics.FlowViews.USER_AREA, screenName)

    /**
     * On-hold payment views: a free on hold reports FREE_ON_HOLD, a paid one ON_HOLD.
     */
    fun sendOnHoldView(screenName: String, freeOnHold: Boolean) =
        sendFlowView(if (freeOnHold) Analytics.FlowViews.FREE_ON_HOLD else Analytics.FlowViews.ON_HOLD, screenName)

    /**
     * PROCESS_EP95 is overwritten and stays set after the view, so later events report the flow of
     * the last view sent.
     */
    internal fun sendFlowView(flow: Analytics.FlowViews, screenName: String) {
        addParam(AnalyticsParameters.PROCESS_EP95, flow.value)
        sendViewEvent(screenName, null)
    }

    override suspend fun postEulerianAnalytics(model: EulerianGenericModel?) {
        // A null model sends nothing.
        model?.let { ibEulerianAnalytics.postEulerianAnalytics(it) }
    }

    private fun setUserLoggedProperties(userProperties: MutableMap<AnalyticsParameters, Any>) {
        // If there is no user info, the id falls back to UNSET_VALUE and the hash falls back to an
        // empty string. The email is lowercased before hashing, as in fillEmail.
        val aviosNumber = userStorageService.getUserInfo()?.analyticsIbPlus ?: UNSET_VALUE
        val hashedUserId = userStorageService.getUserInfo()?.email?.lowercase()?.sha256() ?: ""
        val userStatus =
            if (userStorageService.isIBPlus()) "logado_ff" else "logado_ib"
        userProperties.putAll(
            listOf(
                AnalyticsParameters.USER_STATUS_APP to userStatus,
                AnalyticsParameters.USER_STATUS_UP1 to userStatus,
                AnalyticsParameters.USER_ID_UP4 to aviosNumber,
                AnalyticsParameters.HASH_EID_UP8 to hashedUserId
            )
        )
        // Firebase receives "logado_ff" or "logado_ib", while Tealium receives the plain
        // LOGGED_VALUE for both status keys.
        AnalyticsStaticObject.tealiumParams[AnalyticsParameters.HASH_EID_UP8.tealiumValue] =
            hashedUserId
        AnalyticsStaticObject.tealiumParams[AnalyticsParameters.USER_ID_UP4.tealiumValue] =
            aviosNumber
        AnalyticsStaticObject.tealiumParams[AnalyticsParameters.USER_STATUS_UP1.tealiumValue] =
            LOGGED_VALUE
        AnalyticsStaticObject.tealiumParams[AnalyticsParameters.USER_STATUS_APP.tealiumValue] =
            LOGGED_VALUE
        if (userStorageService.isIBPlus()) {
            // The user level is reported as an empty string when there is no loyalty card.
            // Categories not listed in the when add no USER_SEGMENT_UP6 at all.
            val userLevel = userStorageService.getUserLoyaltyCard()?.category ?: ""
            userProperties.putAll(listOf(AnalyticsParameters.USER_LEVEL_UP2 to userLevel))
            when (userStorageService.getUserLoyaltyCard()?.category) {
                "PLATA" ->
                    userProperties.putAll(listOf(AnalyticsParameters.USER_SEGMENT_UP6 to "4"))
                "ORO" ->
                    userProperties.putAll(listOf(AnalyticsParameters.USER_SEGMENT_UP6 to "1"))
                "PLATINO" ->
                    userProperties.putAll(listOf(AnalyticsParameters.USER_SEGMENT_UP6 to "3"))
                "CLASICA" ->
                    userProperties.putAll(listOf(AnalyticsParameters.USER_SEGMENT_UP6 to "2"))
                "INFINITA PRIME" ->
                    userProperties.putAll(listOf(AnalyticsParameters.USER_SEGMENT_UP6 to "3"))
                "INFINITA" ->
                    userProperties.putAll(listOf(AnalyticsParameters.USER_SEGMENT_UP6 to "3"))
                "PLATINO PRIME" ->
                    userProperties.putAll(listOf(AnalyticsParameters.USER_SEGMENT_UP6 to "3"))
            }
            // The Avios amount is stored as an event param, not as a user property, and it is only
            // stored for IB Plus users.
            addParams(
                listOf(AnalyticsParameters.AVIOS_EP100 to userStorageService.getUserAviosAmount().toString())
            )
        }
    }

    /**
     * Firebase gets UNSET_VALUE for every user key, while Tealium only receives the status keys and
     * drops the logged user's id and hashed email.
     */
    private fun setUserNotLoggedProperties(userProperties: MutableMap<AnalyticsParameters, Any>) {
        userProperties.putAll(
            listOf(
                AnalyticsParameters.USER_STATUS_APP to NOT_LOGGED_VALUE,
                AnalyticsParameters.USER_STATUS_UP1 to NOT_LOGGED_VALUE,
                AnalyticsParameters.USER_LEVEL_UP2 to UNSET_VALUE,
                AnalyticsParameters.USER_ID_UP4 to UNSET_VALUE,
                AnalyticsParameters.USER_SEGMENT_UP6 to UNSET_VALUE,
                AnalyticsParameters.HASH_EID_UP8 to UNSET_VALUE
            )
        )
        AnalyticsStaticObject.tealiumParams.put(
            AnalyticsParameters.USER_STATUS_UP1.tealiumValue,
            NOT_LOGGED_VALUE
        )
        AnalyticsStaticObject.tealiumParams[AnalyticsParameters.USER_STATUS_APP.tealiumValue] =
            NOT_LOGGED_VALUE
        AnalyticsStaticObject.tealiumParams.remove(AnalyticsParameters.HASH_EID_UP8.tealiumValue)
        AnalyticsStaticObject.tealiumParams.remove(AnalyticsParameters.USER_ID_UP4.tealiumValue)
    }

    /**
     * It clears the category, action and label from both stores. It is called after each
     * interaction event so that they do not reach later events.
     */
    private fun deleteInteractionParams() {
        AnalyticsStaticObject.tealiumParams.remove(AnalyticsParameters.EVENT_ACTION_EP122.tealiumValue)
        AnalyticsStaticObject.tealiumParams.remove(AnalyticsParameters.EVENT_CATEGORY_EP121.tealiumValue)
        AnalyticsStaticObject.tealiumParams.remove(AnalyticsParameters.EVENT_LABEL_EP123.tealiumValue)
        AnalyticsStaticObject.params.remove(AnalyticsParameters.EVENT_CATEGORY_EP121.firebaseValue)
        AnalyticsStaticObject.params.remove(AnalyticsParameters.EVENT_ACTION_EP122.firebaseValue)
        AnalyticsStaticObject.params.remove(AnalyticsParameters.EVENT_LABEL_EP123.firebaseValue)
    }

    /**
     * The defaults are the values reported when no payment item supplies amounts.
     */
    data class AnalyticsPurchaseData(
        val taxes: Double = 0.0,
        val total: Double = 0.0,
        val ep48: Double = 0.0,
        val currency: String = "EUR"
    )

    /**
     * These are the Tealium keys used for ecommerce product entries.
     */
    enum class TealiumProductKeys(val value: String) {
        CURRENCY("item_ecommerce_currency"),
        ITEM_NAME("items_ecommerce_name"),
        PRICE("items_ecommerce_price"),
        ITEM_ID("items_ecommerce_id"),
        ITEM_CATEGORY("items_ecommerce_category"),
        QUANTITY("items_ecommerce_quantity"),
        ITEM_CATEGORY2("items_ecommerce_category_2"),
        ITEM_CATEGORY3("items_ecommerce_category_3"),
        BRAND("items_ecommerce_brand"),
        VARIANT("items_ecommerce_variant")
    }

    /**
     * LOGGED_VALUE and NOT_LOGGED_VALUE are the status values sent to Tealium and the not-logged
     * status sent to Firebase. UNSET_VALUE fills user keys that have no value.
     */
    companion object {
        const val LOGGED_VALUE = "logado"
        const val NOT_LOGGED_VALUE = "no_logado"
        const val UNSET_VALUE = "not_set"
    }
}
