/*
 * Drives the account-deletion screen by keeping the chosen reason and free text in an
 * UnsubscribePresenterState, rebuilding a view model from it after each change and pushing it to
 * the view. Deleting sends the selected reason through UserManager.deleteAccount; on success it
 * clears cached booking searches, logs out and opens a cleared home screen. A second path loads
 * marketing permissions, then the preferred language, then the dictionary languages, storing each
 * in the shared UserState before opening subscriptions. afterAttach must run before any handler,
 * since it creates the state they read.
 */
package com.quanorex.user.unsubscribe.logic

import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.android.data.core.interceptors.OauthInterceptor
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.requests.DeleteAccountRequest
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.listeners.GetMarketingPermissionsListener
import com.quanorex.user.common.net.responses.MarketingPermissionsV3Response
import com.quanorex.user.unsubscribe.logic.viewModels.UnsubscribeViewModelBuilder
import com.quanorex.user.unsubscribe.ui.UnsubscribeViewController
import com.quanorex.user.unsubscribe.ui.UnsubscribeViewController.Id.EMAIL
import com.quanorex.user.unsubscribe.ui.UnsubscribeViewController.Id.NOTIFICATION
import com.quanorex.user.unsubscribe.ui.UnsubscribeViewController.Id.OTHERS
import com.quanorex.user.unsubscribe.ui.UnsubscribeViewController.Id.USELESS
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnsubscribePresenter @Inject constructor(
    internal val userState: UserState,
    private val unsubscribeViewModelBuilder: UnsubscribeViewModelBuilder,
    private val userManager: UserManager,
    private val commonsManager: CommonsManager,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val oauthInterceptor: OauthInterceptor,
    internal val completeBookingSearchCacheManager: CompleteBookingSearchCacheManager
) : BasePresenter<UnsubscribeViewController>(),
    GetMarketingPermissionsListener {
    /**
     * Set in afterAttach; any handler called earlier throws because the lateinit property is still
     * unset.
     */
    private lateinit var presenterState: UnsubscribePresenterState

    public override fun afterAttach() {
        super.afterAttach()
        // Each attach starts from a fresh state, dropping earlier selection and text, while
        // afterReattach keeps them.
        presenterState = UnsubscribePresenterState()
        updateView()
        IBAnalyticsManager.sendUserAreaView("eliminar cuenta")
    }

    private fun updateView() {
        getView()?.update(unsubscribeViewModelBuilder.build(presenterState))
    }

    fun onRadioSelected(id: UnsubscribeViewController.Id) {
        // Clearing all four flags first leaves at most one reason selected, as in a radio group.
        presenterState.apply {
            notification = false
            email = false
            others = false
            useless = false
        }
        when (id) {
            NOTIFICATION -> presenterState.notification = true
            EMAIL -> presenterState.email = true
            OTHERS -> presenterState.others = true
            USELESS -> presenterState.useless = true
            else -> {
            }
        }
        updateView()
    }

    fun onTextChange(text: String) {
        presenterState.texto = text
        updateView()
    }

    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }


    override fun hasRequiredState(): Boolean = true

    fun onDelete() {
        var option: String
        showLoading()
        // The reason is chosen by priority notification, email, others, useless, falling back to
        // NOTIFICATION when none is set. For OTHERS the typed text is appended, e.g. OTHERS:too
        // many mails, and a null texto appends the word null.
        option = "NOTIFICATION"
        if (!presenterState.notification) {
            if (presenterState.email) {
                option = "EMAIL"
            } else if (presenterState.others) {
                option = "OTHERS:" + presenterState.texto
            } else if (presenterState.useless) {
                option = "USELESS"
            }
        }
        userManager.deleteAccount(
            DeleteAccountRequest(option),
            success = {
                hideLoading()
                try {
                    // Cache clearing runs in a new IO scope and is not awaited, so logout and
                    // navigation go ahead at once.
                    CoroutineScope(Dispatchers.IO).launch {
                        completeBookingSearchCacheManager.deleteAll()
                    }
                    oauthInterceptor.logout()
                    getView()?.navigateToNewHomeWithClearData()
                } catch (e: Exception) {
                }
            },
            failure = { error ->
                hideLoading()
                getView()?.showError(error)
            }
        )

    }

    fun goToSubscriptions() {

        showLoading()
        // Passing this as listener routes a failure to onGetMarketinggPermissionsFailed.
        userManager.getMarketingPermissions({ onGetMarketingPermissionsSuccess(it) }, this)

    }

    fun onGetMarketingPermissionsSuccess(response: List<MarketingPermissionsV3Response>) {

        // Loading stays visible through the chained calls and is hidden only when the dictionary
        // request succeeds or fails.
        userManager.getPreferedLanguage(successCallback = {
            userState.marketingPermissionsResponseV3 = response
            userState.languageCode = it.code
            commonsManager.getDictionaryLanguages(success = { codes ->
                hideLoading()
                userState.dictionaryLanguages = codes
                getView()?.navigateToSubscriptions()
            }, failure = {
                hideLoading()
                getView()?.showError()
            }, listener = this@UnsubscribePresenter)
        }, listener = this@UnsubscribePresenter)
    }

    /**
     * Failure path of the permissions request started in goToSubscriptions.
     */
    override fun onGetMarketinggPermissionsFailed(error: DefaultErrorResponse) {
        hideLoading()
        getView()?.showError(error.errorMessage)
    }
}
