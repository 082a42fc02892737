/*
 * Loads the data the subscriptions screen needs, then asks the view to open it. The calls run in a
 * fixed chain: marketing permissions, then preferred language, then dictionary languages, with
 * results stored in the shared UserState. A loading indicator is shown when the chain starts and
 * hidden on each path that ends it, and failures are shown through the view.
 */
package com.quanorex.user.account_config.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.account_config.ui.AccountConfigViewController
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.listeners.GetMarketingPermissionsListener
import com.quanorex.user.common.net.responses.MarketingPermissionsV3Response
import javax.inject.Inject

class AccountConfigPresenter @Inject constructor(
		val userState: UserState,
		private val userManager: UserManager,
		private val commonsManager: CommonsManager,
		private val analyticsManager: IBAnalyticsManager
) : BasePresenter<AccountConfigViewController>(), GetMarketingPermissionsListener {

	override fun afterAttach() {
		super.afterAttach()
		analyticsManager.sendUserAreaView("configuracion de cuenta")
	}

	override fun hasRequiredState() = true

	/**
	 * Opening subscriptions starts the loading chain here; the view navigates only after
	 * onGetMarketingPermissionsSuccess finishes its last request.
	 */
	fun navigateToSubscriptions() {
		showLoading()
		userManager.getMarketingPermissions({ onGetMarketingPermissionsSuccess(it) }, this)
	}

	fun onGetMarketingPermissionsSuccess(response: List<MarketingPermissionsV3Response>) {
		// The permissions are written to UserState only inside the language callback, so they are
		// stored only once the language request has also succeeded.
		userManager.getPreferedLanguage({ language ->
			userState.marketingPermissionsResponseV3 = response
			userState.languageCode = language.code
			// This is the last request in the chain, so both of its callbacks hide the loading
			// indicator before updating the view.
			commonsManager.getDictionaryLanguages({
				hideLoading()
				userState.dictionaryLanguages = it
				view?.navigateToSubscriptions()
			}, {
				hideLoading()
				view?.showError()
			}, this)
		}, this)
	}

	/**
	 * A failure here ends the chain at its first step and shows the message from the error
	 * response, while a dictionary failure shows the view's default error.
	 */
	override fun onGetMarketinggPermissionsFailed(error: DefaultErrorResponse) {
		hideLoading()
		view?.showError(error.errorMessage)
	}

}
