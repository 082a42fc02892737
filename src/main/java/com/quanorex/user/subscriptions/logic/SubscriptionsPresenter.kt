/*
 * Holds the subscriptions screen's logic: it seeds an editable SubscriptionsPresenterState from
 * the marketing permissions and language code cached in UserState, then rebuilds the view model
 * after each field edit. On submit it sends an analytics event listing the enabled subscriptions,
 * then asks UserManager to update marketing permissions and, through a follow-up callback, the
 * preferred language. Both requests report back to this presenter, which marks the subscription as
 * updated and finishes on success, or shows an error otherwise.
 */
package com.quanorex.user.subscriptions.logic

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.listeners.UpdateMarketingPermissionsListener
import com.quanorex.user.common.net.requests.builder.UpdateMarketingPermissionsRequestBuilder
import com.quanorex.user.subscriptions.logic.viewmodel.SubscriptionsViewModelBuilder
import com.quanorex.user.subscriptions.ui.SubscriptionsViewController

import javax.inject.Inject

class SubscriptionsPresenter @Inject constructor(
    private val userManager: UserManager,
    private val userState: UserState,
    private val userStorageService: UserStorageService,
    private val subscriptionsViewModelBuilder: SubscriptionsViewModelBuilder,
    private val updateMarketingPermissionsRequestBuilder: UpdateMarketingPermissionsRequestBuilder,
    private val IBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<SubscriptionsViewController>(), UpdateMarketingPermissionsListener {

    /**
     * Set only in afterAttach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenterState: SubscriptionsPresenterState

    override fun afterAttach() {
        super.afterAttach()
        // These non-null assertions depend on the same UserState fields that hasRequiredState
        // checks; a null value here throws.
        val marketingPermissions = userState.marketingPermissionsResponseV3!!
        val languagePreviusCode = userState.languageCode!!
        presenterState = SubscriptionsPresenterState.init(marketingPermissions, languagePreviusCode)
        updateView()
        IBAnalyticsManager.sendUserAreaView("mis suscripciones")
    }

    /**
     * The cast must match the field's type: PREF_LANGUAGE needs a non-null String and the others a
     * Boolean, or the cast throws; unknown ids change nothing but still refresh the view.
     */
    fun onFieldUpdated(id: SubscriptionsViewController.Id, value: Any?) {
        when (id) {
            SubscriptionsViewController.Id.PREF_LANGUAGE -> presenterState.preferredLanguage =
                value as String
            SubscriptionsViewController.Id.PROMO_AND_OFFERS -> presenterState.promoAndOffers =
                value as Boolean
            SubscriptionsViewController.Id.OFFERS -> presenterState.offers =
                value as Boolean
            SubscriptionsViewController.Id.BOARDING_PASSES -> presenterState.boardingPasses =
                value as Boolean
            SubscriptionsViewController.Id.FLIGHT_WARNINGS -> presenterState.flightWarnings =
                value as Boolean
            SubscriptionsViewController.Id.FLIGHT_6DAYS -> presenterState.flightBefore6days =
                value as Boolean
            SubscriptionsViewController.Id.SURVEYS -> presenterState.surveys =
                value as Boolean
            else -> {}
        }
        updateView()
    }


    /**
     * Does nothing while no view is attached; a missing language dictionary is passed as an empty
     * list.
     */
    fun updateView() {
        view?.update(
            subscriptionsViewModelBuilder.build(
                presenterState,
                userState.dictionaryLanguages ?: listOf(),
                userStorageService.isIBPlus()
            )
        )
    }

    fun onSubmit() {
        showLoading()

        // The tags are appended in a fixed order, each with a trailing separator, which
        // dropLast(1) strips: with promoAndOffers and surveys on, "PROMO_AND_OFFERS|SURVEYS|"
        // becomes "PROMO_AND_OFFERS|SURVEYS", and with none on the label stays "".
        var label = ""

        label += if(presenterState.promoAndOffers) {"PROMO_AND_OFFERS|"} else {""}
        label += if(presenterState.offers) {"OFFERS|"} else {""}
        label += if(presenterState.flightBefore6days) {"FLIGHT_6DAYS|"} else {""}
        label += if(presenterState.flightWarnings) {"FLIGHT_WARNINGS|"} else {""}
        label += if(presenterState.surveys) {"SURVEYS|"} else {""}
        label += if(presenterState.boardingPasses) {"BOARDING_PASSES|"} else {""}

        IBAnalyticsManager.sendInteractionEvent(
            "mis suscripciones",
            "mis suscripciones",
            "suscripciones seleccionadas",
            label.dropLast(1)
        )

        // The language request is built inside the lambda, so it reads presenterState when that
        // callback runs, not when onSubmit is called.
        userManager.updateMarketingPermissions(
            request = updateMarketingPermissionsRequestBuilder.buildRequestV3(presenterState,userStorageService.isIBPlus()),
            listenerNextstep = {
                userManager.updatePreferedLanguage(
                    request = updateMarketingPermissionsRequestBuilder.buildRequestLanguage(
                        presenterState
                    ),
                    listener = this
                )
            },
            updateMarketingPermissionsListener = this
        )
    }

    /**
     * The flag is set in the shared UserState before finish, so it is still readable after this
     * screen closes.
     */
    override fun onUpdateSuccess(response: Void?) {
        userState.subscriptionUpdated = true
        hideLoading()
        finish()
    }

    override fun <T : HttpClientError> onGenericError(error: T) = showError()

    /**
     * Requires a logged-in user plus every UserState field that afterAttach and updateView read.
     */
    override fun hasRequiredState(): Boolean {
        return userManager.isUserLogged() &&
                userState.marketingPermissionsResponseV3 != null &&
                userState.dictionaryLanguages != null &&
                userState.languageCode != null
    }


}
