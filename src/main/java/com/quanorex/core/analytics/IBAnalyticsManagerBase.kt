/*
 * Turns app events into calls to three analytics wrappers: Firebase, Tealium and Quantum. The
 * ecommerce, view and link senders first write common fields into the shared AnalyticsStaticObject
 * state through addParam, then log the event with that state. That state is a Firebase Bundle, a
 * Tealium map and a map of per-field Tealium product lists, so values stay set between calls until
 * they are overwritten or removed. Ecommerce events run initInteractionParams, send one Bundle per
 * item to Firebase, then rebuild the Tealium product lists before logging to Tealium. View and
 * link events instead start from fillDefaultParams and derive a funnel step from the screen name,
 * while a few senders build a fresh Bundle and leave the shared state alone.
 */
package com.quanorex.core.analytics

import android.os.Bundle
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.analytics.cartmanager.AnalyticsEvent
import com.quanorex.android.common.common.utils.extension.add
import com.quanorex.android.common.common.utils.extension.addAll
import com.quanorex.core.storage.UserStorageService
import java.security.MessageDigest
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton by the injector and open, as are addParam, addParams and removeParam, so a
 * subclass can change how every shared field is written. The instance keeps no event state of its
 * own; all fields live in AnalyticsStaticObject and are shared with any other code that reads it.
 */
@Singleton
open class IBAnalyticsManagerBase @Inject constructor(
    private val userStorageService: UserStorageService,
    private val ibFirebaseAnalytics: IBFirebaseAnalytics,
    private val ibTealiumAnalytics: IBTealiumAnalytics,
    private val ibQuantumAnalytics: IBQuantumAnalytics,
    private val locale: Locale
) : IBAnalyticsBaseInterface {

    /**
     * Wraps the id and action in a QuantumData.Event for the Quantum wrapper; the shared parameter
     * state is neither read nor changed.
     */
    override fun sendQuantumEvent(id: Int, action: String, restrictedFlow: Analytics.FlowViews?) {
        ibQuantumAnalytics.logEvent(IBQuantumAnalytics.QuantumData.Event(id, action))
    }

    override fun getTealiumVisitorId(): String = ibTealiumAnalytics.getTealiumVisitorId()

    override fun sendTealiumEvent(
        event: Analytics.Events,
        screenName: String,
        product: Analytics.TealiumProduct?
    ) {
        // Logs with whatever the shared Tealium map holds at this moment, so fields set by the
        // previous send call, including its product lists, go out with this event.
        ibTealiumAnalytics.logEvent(event.tealiumValue, AnalyticsStaticObject.tealiumParams)
    }

    /**
     * Order matters: the interaction fields must be written before the Firebase log reads
     * AnalyticsStaticObject.params, and the Tealium product lists must be rebuilt before the
     * Tealium log, or the event would carry the previous event's items. An empty list still logs
     * both events.
     */
    override fun sendRemoveFromCartEvent(items: List<Analytics.ViewItemList>) {
        initInteractionParams(
            Analytics.ProductCategory.ECOMMERCE.value,
            Analytics.ActionCategory.REMOVE_FROM_CART.value,
            ""
        )

        ibFirebaseAnalytics.logEvent(
            Analytics.Events.REMOVE_CART.firebaseValue,
            AnalyticsStaticObject.params.addAll(
                "items",
                items.map { mapToBundle(it) }
            )
        )

        addViewItemListToTealium(items)

        ibTealiumAnalytics.logEvent(
            Analytics.Events.REMOVE_CART.tealiumValue,
            AnalyticsStaticObject.tealiumParams
        )
    }


    /**
     * Splits a mixed batch by subtype and sends at most one add event and then at most one remove
     * event, whatever the input order. Example: [Add(a), Remove(b), Add(c)] gives an add-to-cart
     * event with a and c, then a remove-from-cart event with b. A group with no members sends
     * nothing, and entries of any other type are ignored.
     */
    override fun sendAddAndRemoveFromCartEvent(cartItems: List<AnalyticsEvent>) {
        cartItems.filterIsInstance<AnalyticsEvent.AddToCart>().let {
            if (it.isNotEmpty()) {
                sendAddToCartEvent(it.map { item -> item.item })
            }
        }
        cartItems.filterIsInstance<AnalyticsEvent.RemoveFromCart>().let {
            if (it.isNotEmpty()) {
                sendRemoveFromCartEvent(it.map { item -> item.item })
            }
        }
    }

    /**
     * Same sequence as sendRemoveFromCartEvent with the add-to-cart action and event names; both
     * overwrite the same shared category, action and label fields.
     */
    override fun sendAddToCartEvent(items: List<Analytics.ViewItemList>) {
        initInteractionParams(
            Analytics.ProductCategory.ECOMMERCE.value,
            Analytics.ActionCategory.ADD_TO_CART.value,
            ""
        )

        ibFirebaseAnalytics.logEvent(
            Analytics.Events.ADD_CART.firebaseValue,
            AnalyticsStaticObject.params.addAll(
                "items",
                items.map { mapToBundle(it) }
            )
        )

        addViewItemListToTealium(items)

        ibTealiumAnalytics.logEvent(
            Analytics.Events.ADD_CART.tealiumValue,
            AnalyticsStaticObject.tealiumParams
        )
    }

    /**
     * Single-item variant: uses add rather than addAll for the Firebase items entry, and wraps the
     * item in a list so each Tealium product list holds exactly one entry.
     */
    override fun sendSelectItemEvent(item: Analytics.ViewItemList) {
        initInteractionParams(
            Analytics.ProductCategory.ECOMMERCE.value,
            Analytics.ActionCategory.SELECT_ITEM.value,
            ""
        )

        ibFirebaseAnalytics.logEvent(
            Analytics.Events.SELECT_ITEM.firebaseValue,
            AnalyticsStaticObject.params.add(
                "items",
                mapToBundle(item)
            )
        )

        addViewItemListToTealium(listOf(item))
        ibTealiumAnalytics.logEvent(
            Analytics.Events.SELECT_ITEM.tealiumValue,
            AnalyticsStaticObject.tealiumParams
        )
    }

    /**
     * Besides the interaction fields, stores the payment type and sets the screen name to "resumen
     * viaje". That screen name stays in the shared state, so a later sendLinkEvent with a null
     * screen name derives the step "recuperacion" from it through setStepByScreen.
     */
    override fun sendAddPaymentInfo(paymentType: String, items: List<Analytics.ViewItemList>) {
        initInteractionParams(
            Analytics.ProductCategory.ECOMMERCE.value,
            Analytics.ActionCategory.ADD_PAYMENT_INFO.value,
            ""
        )

        addParams(
            listOf(
                AnalyticsParameters.PAYMENT_METHOD_EP105 to paymentType,
                AnalyticsParameters.SCREEN_NAME_EP124 to "resumen viaje",
            )
        )

        ibFirebaseAnalytics.logEvent(
            Analytics.Events.ADD_PAYMENT_INFO.firebaseValue,
            AnalyticsStaticObject.params.addAll(
                "items",
                items.map { mapToBundle(it) }
            )
        )

        addViewItemListToTealium(items)
        ibTealiumAnalytics.logEvent(
            Analytics.Events.ADD_PAYMENT_INFO.tealiumValue,
            AnalyticsStaticObject.tealiumParams
        )
    }

    /**
     * Same flow as the cart events; items keep the order given, and that order is also the order
     * of the Tealium product lists.
     */
    override fun sendViewItemListEvent(items: List<Analytics.ViewItemList>) {
        initInteractionParams(
            Analytics.ProductCategory.ECOMMERCE.value,
            Analytics.ActionCategory.VIEW_ITEM_LIST.value,
            ""
        )
        ibFirebaseAnalytics.logEvent(
            Analytics.Events.VIEW_ITEM_LIST.firebaseValue,
            AnalyticsStaticObject.params.addAll(
                "items",
                items.map { mapToBundle(it) }
            )
        )

        addViewItemListToTealium(items)
        ibTealiumAnalytics.logEvent(
            Analytics.Events.VIEW_ITEM_LIST.tealiumValue,
            AnalyticsStaticObject.tealiumParams
        )
    }

    /**
     * Rebuilds the Tealium product data from scratch: clear the ten per-field lists, append each
     * item's values, then copy the lists into tealiumParams. The lists are parallel, so position i
     * in every list belongs to item i. Example: items priced 10.0 and 25.5 with quantities 1 and 2
     * give PRICE [10.0, 25.5] and QUANTITY [1, 2].
     */
    fun addViewItemListToTealium(items: List<Analytics.ViewItemList>) {
        clearTealiumProducts()

        items.map {
            addViewItemToTealiumProducts(it)
        }

        addItemsProductToTealiumParams()
    }

    /**
     * Appends one value to each of the ten lists. The casts are nullable, so if
     * clearTealiumProducts has not created a list for a key, that field is skipped without error;
     * calling through addViewItemListToTealium makes sure the lists exist.
     */
    private fun addViewItemToTealiumProducts(item: Analytics.ViewItemList) {
        (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.CURRENCY.value] as MutableList<Any?>?)?.add(item.currency)
        (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.QUANTITY.value] as MutableList<Any?>?)?.add(item.quantity)
        (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_ID.value] as MutableList<Any?>?)?.add(item.id)
        (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_NAME.value] as MutableList<Any?>?)?.add(item.name)
        (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.PRICE.value] as MutableList<Any?>?)?.add(item.price)
        (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY.value] as MutableList<Any?>?)?.add(item.category)
        (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY2.value] as MutableList<Any?>?)?.add(item.category2)
        (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY3.value] as MutableList<Any?>?)?.add(item.category3)
        (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.BRAND.value] as MutableList<Any?>?)?.add(item.brand)
        (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.VARIANT.value] as MutableList<Any?>?)?.add(item.variant)
    }

    /**
     * Builds a new Firebase item Bundle on each call using the Firebase key names. Index and
     * quantity go in as Int and price as Double, every other field as String, so readers must use
     * the matching typed getter.
     */
    fun mapToBundle(item: Analytics.ViewItemList): Bundle {
        return Bundle().apply {
            this.putString(AnalyticsParameters.CURRENCY.firebaseValue, item.currency)
            this.putInt(AnalyticsParameters.INDEX.firebaseValue, item.index)
            this.putString(AnalyticsParameters.ITEM_BRAND.firebaseValue, item.brand)
            this.putString(AnalyticsParameters.ITEM_CATEGORY.firebaseValue, item.category)
            this.putString(AnalyticsParameters.ITEM_CATEGORY2.firebaseValue, item.category2)
            this.putString(AnalyticsParameters.ITEM_CATEGORY3.firebaseValue, item.category3)
            this.putString(AnalyticsParameters.ITEM_ID.firebaseValue, item.id)
            this.putString(AnalyticsParameters.ITEM_NAME.firebaseValue, item.name)
            this.putString(AnalyticsParameters.ITEM_VARIANT.firebaseValue, item.variant)
            this.putDouble(AnalyticsParameters.PRICE.firebaseValue, item.price)
            this.putInt(AnalyticsParameters.QUANTITY.firebaseValue, item.quantity)
        }
    }

    /**
     * Reads only the Firebase side of the shared state and returns the default when the key is
     * missing or not stored as a String; values written by addParam are the strings before
     * lowercasing.
     */
    override fun getParam(parameter: AnalyticsParameters): String = AnalyticsStaticObject.params.getString(
        parameter.firebaseValue,
        ""
    )

    /**
     * Passes a null parameter Bundle, so none of the shared fields go with this event.
     */
    override fun sendEventWithOutParams(event: String) {
        ibFirebaseAnalytics.logEvent(event, null)
    }

    /**
     * Rebuilds the common view fields from the screen name, lets extraParams overwrite any of
     * them, then logs to both Firebase and Tealium. Example: "pago" sets step "pago"; a screen
     * with no mapping leaves any STEP_96 from an earlier event in place.
     */
    override fun sendViewEvent(screenName: String, extraParams: Map<AnalyticsParameters, Any>?) {
        fillMainParams(screenName)
        extraParams?.let {
            for ((key, value) in extraParams) {
                addParam(key, value)
            }
        }
        ibFirebaseAnalytics.logEvent(Analytics.Events.VIEW_EVENT.firebaseValue, AnalyticsStaticObject.params)
        ibTealiumAnalytics.logEvent(Analytics.Events.VIEW_EVENT.tealiumValue, AnalyticsStaticObject.tealiumParams)
    }

    /**
     * Logs to Firebase only, though addParam still updates the Tealium map. With a screen name,
     * STEP_96 is set from it or removed: "pasajeros logado" gives step "pasajeros", but with
     * avoidStep true, or an unmapped screen such as "home", the step is removed. With a null
     * screen name the stored screen field stays and setStepByScreen re-derives the step from it.
     */
    override fun sendLinkEvent(screenName: String?, extraParams: Map<AnalyticsParameters, Any>?, avoidStep: Boolean) {
        fillDefaultParams()
        screenName?.let {
            val step = getStep(it)
            if (!avoidStep && !step.isNullOrEmpty()) {
                addParam(AnalyticsParameters.STEP_96, step)
            } else {
                removeParam(AnalyticsParameters.STEP_96)
            }
            addParam(
                param = AnalyticsParameters.SCREEN_NAME_EP124,
                value = it
            )
        } ?: run {
            setStepByScreen()
        }
        extraParams?.let {
            for ((key, value) in extraParams) {
                addParam(key, value)
            }
        }
        ibFirebaseAnalytics.logEvent(Analytics.Events.LINK_EVENT.firebaseValue, AnalyticsStaticObject.params)
    }

    /**
     * Builds a fresh Bundle from extraParams alone, so none of the shared default, screen or step
     * fields are sent; a null map logs an empty Bundle.
     */
    override fun sendLinkEventWithOnlyTheseParams(extraParams: Map<AnalyticsParameters, Any>?) {
        ibFirebaseAnalytics.logEvent(Analytics.Events.LINK_EVENT.firebaseValue, getBundleParams(extraParams))
    }

    override fun sendUTMEvent(extraParams: Map<AnalyticsParameters, Any>?) {
        ibFirebaseAnalytics.logEvent(Analytics.UTMs.EVENT_NAME.value, getBundleParams(extraParams))
    }

    /**
     * Uses neither AnalyticsParameters keys nor the shared state: each raw key is kept as given
     * and each value is stored through toString, so numbers arrive as text, e.g. 3 becomes "3".
     */
    override fun sendCustomEvent(event: String, params: Map<String, Any>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value.toString())
        }
        ibFirebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * Empties the product lists and pushes the empty copies into tealiumParams, so later Tealium
     * events carry no products until the next addViewItemListToTealium.
     */
    fun resetTealiumProducts() {
        clearTealiumProducts()
        addItemsProductToTealiumParams()
    }

    /**
     * Replaces each of the ten lists with a new empty list instead of clearing the old one in
     * place.
     */
    private fun clearTealiumProducts() {
        AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.CURRENCY.value] = mutableListOf<Any?>()
        AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.QUANTITY.value] = mutableListOf<Any?>()
        AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_ID.value] = mutableListOf<Any?>()
        AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_NAME.value] = mutableListOf<Any?>()
        AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.PRICE.value] = mutableListOf<Any?>()
        AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY.value] = mutableListOf<Any?>()
        AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY2.value] = mutableListOf<Any?>()
        AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY3.value] = mutableListOf<Any?>()
        AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.BRAND.value] = mutableListOf<Any?>()
        AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.VARIANT.value] = mutableListOf<Any?>()
    }

    /**
     * Copies each list with toList, so tealiumParams holds snapshots that later appends do not
     * change. The casts are non-null, so every key must already hold a list, which
     * clearTealiumProducts provides; a missing key makes the cast fail.
     */
    fun addItemsProductToTealiumParams() {
        AnalyticsStaticObject.tealiumParams[IBAnalyticsManager.TealiumProductKeys.CURRENCY.value] =
            (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.CURRENCY.value] as MutableList<Any?>).toList()
        AnalyticsStaticObject.tealiumParams[IBAnalyticsManager.TealiumProductKeys.QUANTITY.value] =
            (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.QUANTITY.value] as MutableList<Any?>).toList()
        AnalyticsStaticObject.tealiumParams[IBAnalyticsManager.TealiumProductKeys.ITEM_ID.value] =
            (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_ID.value] as MutableList<Any?>).toList()
        AnalyticsStaticObject.tealiumParams[IBAnalyticsManager.TealiumProductKeys.ITEM_NAME.value] =
            (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_NAME.value] as MutableList<Any?>).toList()
        AnalyticsStaticObject.tealiumParams[IBAnalyticsManager.TealiumProductKeys.PRICE.value] =
            (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.PRICE.value] as MutableList<Any?>).toList()
        AnalyticsStaticObject.tealiumParams[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY.value] =
            (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY.value] as MutableList<Any?>).toList()
        AnalyticsStaticObject.tealiumParams[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY2.value] =
            (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY2.value] as MutableList<Any?>).toList()
        AnalyticsStaticObject.tealiumParams[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY3.value] =
            (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.ITEM_CATEGORY3.value] as MutableList<Any?>).toList()
        AnalyticsStaticObject.tealiumParams[IBAnalyticsManager.TealiumProductKeys.BRAND.value] =
            (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.BRAND.value] as MutableList<Any?>).toList()
        AnalyticsStaticObject.tealiumParams[IBAnalyticsManager.TealiumProductKeys.VARIANT.value] =
            (AnalyticsStaticObject.tealiumProducts[IBAnalyticsManager.TealiumProductKeys.VARIANT.value] as MutableList<Any?>).toList()
    }

    /**
     * Writes to both back ends: Firebase gets value.toString() and Tealium the lowercased form
     * under its own key, and a null value becomes the text "null". Example: MARKET_EP2 with "EUR"
     * stores "EUR" for Firebase and "eur" for Tealium.
     */
    open fun addParam(param: AnalyticsParameters, value: Any?) {
        AnalyticsStaticObject.params.putString(param.firebaseValue, value.toString())
        AnalyticsStaticObject.tealiumParams.put(param.tealiumValue, value.toString().lowercase())
    }

    open fun addParams(paramsList: List<Pair<AnalyticsParameters, Any?>>) {
        paramsList.forEach {
            addParam(it.first, it.second)
        }
    }

    /**
     * Removes from both maps so neither back end sends the field on the next event.
     */
    open fun removeParam(param: AnalyticsParameters) {
        AnalyticsStaticObject.params.remove(param.firebaseValue)
        AnalyticsStaticObject.tealiumParams.remove(param.tealiumValue)
    }

    /**
     * Sets the three interaction fields read by ecommerce events. They persist until
     * fillDefaultParams removes them, and that removal touches only the Firebase bundle, so the
     * Tealium map keeps them.
     */
    fun initInteractionParams(category: String, action: String, label: String?) {
        addParams(
            listOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to category,
                AnalyticsParameters.EVENT_ACTION_EP122 to action,
                AnalyticsParameters.EVENT_LABEL_EP123 to label,
            )
        )
    }

    /**
     * Defaults are written first, then the step and screen name, so the view-specific values are
     * the ones that remain.
     */
    fun fillMainParams(screenName: String) {
        fillDefaultParams()

        getStep(screenName)?.let {
            addParam(AnalyticsParameters.STEP_96, it)
        }
        addParam(
            param = AnalyticsParameters.SCREEN_NAME_EP124,
            value = screenName
        )
    }

    /**
     * Clears the interaction fields left by ecommerce events from the Firebase bundle only, then
     * sets the platform, the language from the injected Locale and the market from the stored
     * currency preference. The environment value is written straight to the Firebase bundle and
     * does not go to the Tealium map.
     */
    private fun fillDefaultParams() {
        AnalyticsStaticObject.params.remove(AnalyticsParameters.EVENT_CATEGORY_EP121.firebaseValue)
        AnalyticsStaticObject.params.remove(AnalyticsParameters.EVENT_ACTION_EP122.firebaseValue)
        AnalyticsStaticObject.params.remove(AnalyticsParameters.EVENT_LABEL_EP123.firebaseValue)
        addParam(AnalyticsParameters.PLATFORM_SOURCE, "android")
        AnalyticsStaticObject.params.putString("environment", "prod")
        addParam(AnalyticsParameters.LANGUAGE_EP1, locale.language)
        addParam(AnalyticsParameters.MARKET_EP2, userStorageService.getCurrencyPreference())
    }

    /**
     * Returns the SHA-256 digest as lowercase hex, two digits per byte, so the result is always 64
     * characters; Kotlin's toByteArray encodes the string as UTF-8 before hashing.
     */
    fun String.sha256(): String {
        return this.hashString("SHA-256")
    }

    /**
     * Folds the digest bytes into one string; "%02x" pads single-digit bytes with a leading zero
     * and formats negative bytes as their unsigned value, so 0x0a becomes "0a" and -1 becomes
     * "ff".
     */
    private fun String.hashString(algorithm: String): String {
        return MessageDigest
            .getInstance(algorithm)
            .digest(this.toByteArray())
            .fold("") { str, it -> str + "%02x".format(it) }
    }

    /**
     * Reads the screen name stored by an earlier event and sets STEP_96 when it maps to a step;
     * when it maps to none, an existing STEP_96 is left untouched rather than removed.
     */
    private fun setStepByScreen() {
        AnalyticsStaticObject.params.getString(AnalyticsParameters.SCREEN_NAME_EP124.firebaseValue)?.let {
            getStep(it)?.also { step ->
                addParam(AnalyticsParameters.STEP_96, step)
            }
        }
    }

    // Maps a screen name to the funnel step it belongs to
    private fun getStep(screenName: String): String? = when (screenName) {
        "pasajeros no logado" -> "pasajeros"
        "pasajeros logado" -> "pasajeros"
        "disponibilidad ida" -> "disponibilidad"
        "pago oh" -> "pago"
        "resumen viaje" -> "recuperacion"
        "confirmacion pago oh",
        "confirmacion pago/error comunicacion",
        "confirmacion pago/error comunicacion oh",
        "confirmacion pago" -> "confirmacion"
        "pago" -> "pago"
        "express_checkout" -> "pago"
        "ancillaries" -> "ancillaries"
        else -> null
    }

    /**
     * Returns a new Bundle holding only the given entries, each stringified under its Firebase
     * key.
     */
    private fun getBundleParams(extraParams: Map<AnalyticsParameters, Any>?):Bundle{
        val bundle = Bundle()
        extraParams?.let {
            for ((key, value) in extraParams) {
                bundle.putString(key.firebaseValue, value.toString())
            }
        }
        return bundle
    }
}
