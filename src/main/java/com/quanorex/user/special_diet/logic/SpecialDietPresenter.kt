/*
 * Shows the user's stored diet preference and saves a new one. On attach and on each reattach, the
 * builder reads the shared travel preferences from userState and the view is redrawn from them. A
 * selection writes its code into that same shared response object, shows loading and asks
 * userManager to save it. Success closes the screen; failure hides loading and shows an error only
 * when it is an HttpClientError.
 */
package com.quanorex.user.special_diet.logic

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.special_diet.logic.viewModels.SpecialDietViewModelBuilder
import com.quanorex.user.special_diet.ui.SpecialDietViewController

import javax.inject.Inject

class SpecialDietPresenter @Inject constructor(
    private val userState: UserState,
    private val fligthPreferencesViewModelBuilder: SpecialDietViewModelBuilder,
    private val commonsManager: CommonsManager,
    private val userManager: UserManager,
    private val userStorageService: UserStorageService,
    private val localizationUtils: LocalizationUtils,
    private val IBAnalyticsManager: IBAnalyticsManager,
) : BasePresenter<SpecialDietViewController>() {

    override fun afterAttach() {
        super.afterAttach()
        updateView()
        IBAnalyticsManager.sendViewEvent("seleccionar comida")
    }

    /**
     * Always true, so this presenter never reports missing state.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    private fun updateView() {
        getView()?.update(
            fligthPreferencesViewModelBuilder.build()
        )
    }


    /**
     * The code goes into the shared response before the save, so later builds see it as well. If
     * there is no response yet, nothing is written and saveTravelPrefs still receives null.
     */
    fun onSelectItem(selected: String) {
        userState.travelPreferencesResponse?.apply {
            dietPreference = selected
        }
        showLoading()
        // Both callbacks hide loading first. An error of any other type leaves the screen open
        // with no message.
        userManager.saveTravelPrefs(
            userState.travelPreferencesResponse,
            { view ->
                hideLoading()
                getView()?.finish()
            },
            { e ->
                hideLoading()
                (e as? HttpClientError)?.let { getView()?.showError(it) }
            })
    }

}
