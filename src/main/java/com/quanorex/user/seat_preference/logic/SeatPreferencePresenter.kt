/*
 * Keeps the seat preference screen in step with the shared user state. On attach and on reattach,
 * a view model is built from that state and pushed to the view. A selection is written into the
 * state's travel preferences first, then saved, with a loading indicator shown around the save.
 */
package com.quanorex.user.seat_preference.logic

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.seat_preference.logic.viewModels.SeatPreferenceViewModelBuilder
import com.quanorex.user.seat_preference.ui.SeatPreferenceViewController
import javax.inject.Inject

class SeatPreferencePresenter @Inject constructor(
    private val userState: UserState,
    private val seatPreferenceViewModelBuilder: SeatPreferenceViewModelBuilder,
    private val userManager: UserManager,
    private val userStorageService: UserStorageService,
    private val localizationUtils: LocalizationUtils,
    manager: IBAnalyticsManager,
) : BasePresenter<SeatPreferenceViewController>() {

    private val IBAnalyticsManager = manager

    override fun afterAttach() {
        super.afterAttach()
        updateView()
    }

    private fun updateView() {
        getView()?.update(seatPreferenceViewModelBuilder.build())
    }

    fun onSelectItem(selected: String) {
        // Writing here before saving means the builder reads the new code on the next refresh; the
        // safe call skips the write when no preferences are loaded.
        userState.travelPreferencesResponse?.seatPreference = selected
        showLoading()
        // Success closes the screen; on failure the screen stays open and the new code remains in
        // user state.
        userManager.saveTravelPrefs(userState.travelPreferencesResponse, {
            hideLoading()
            getView()?.finish()
        }) { e ->
            hideLoading()
            getView()?.showError(e)
        }
    }

    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    override fun hasRequiredState() = true
}
