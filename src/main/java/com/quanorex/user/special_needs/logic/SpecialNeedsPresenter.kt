/*
 * Loads the user's special-needs travel preferences into a mutable state object when the view
 * attaches, lets toggle events edit that state, and writes it back on save. afterAttach must run
 * before onFieldUpdated or onSave, because presenterState is lateinit and is set only there. Every
 * edit rebuilds the view model through the builder and pushes it to the view. Saving maps the
 * chair flags back to a code, shows a loader, and calls the user manager with success and error
 * callbacks.
 */
package com.quanorex.user.special_needs.logic

import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.special_needs.logic.viewModels.SpecialNeedsViewModelBuilder
import com.quanorex.user.special_needs.ui.SpecialNeedsViewController
import javax.inject.Inject

class SpecialNeedsPresenter @Inject constructor(
    private val userState: UserState,
    private val specialNeedsViewModelBuilder: SpecialNeedsViewModelBuilder,
    private val userManager: UserManager,
    private val iBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<SpecialNeedsViewController>() {

    override fun hasRequiredState(): Boolean = true

    private lateinit var presenterState: SpecialNeedsPresenterState

    override fun afterAttach() {
        super.afterAttach()

        // A missing preferences response leaves every flag false.
        val blindActive = userState.travelPreferencesResponse?.blind ?: false
        val deafActive = userState.travelPreferencesResponse?.deaf ?: false
        val svanActive = userState.travelPreferencesResponse?.svan ?: false
        // Only the codes "01", "02" and "03" turn the chair need on; "00", null or any other value
        // leaves it off.
        val chairActive = when (userState.travelPreferencesResponse?.wheelChair) {
            "01", "02", "03" -> true
            else -> false
        }

        // At most one of these is true, since the stored code can match only one value.
        val chairOption1Active = userState.travelPreferencesResponse?.wheelChair == "01"
        val chairOption2Active = userState.travelPreferencesResponse?.wheelChair == "02"
        val chairOption3Active = userState.travelPreferencesResponse?.wheelChair == "03"

        presenterState = SpecialNeedsPresenterState(
            blindActive = blindActive,
            impairActive = deafActive,
            dogActive = svanActive,
            chairActive = chairActive,
            chairOption1Active = chairOption1Active,
            chairOption2Active = chairOption2Active,
            chairOption3Active = chairOption3Active
        )

        updateView()
        iBAnalyticsManager.sendViewEvent("preferencia necesidades especiale")
    }

    private fun updateView() {
        view?.update(specialNeedsViewModelBuilder.build(presenterState))
    }

    fun onFieldUpdated(id: SpecialNeedsViewController.Id, value: Boolean) {
        when (id) {
            SpecialNeedsViewController.Id.NEED_BLIND -> {
                presenterState.blindActive = value
            }
            SpecialNeedsViewController.Id.NEED_IMPAIR -> {
                presenterState.impairActive = value
            }
            SpecialNeedsViewController.Id.NEED_DOG -> {
                presenterState.dogActive = value
            }
            SpecialNeedsViewController.Id.NEED_CHAIR -> {
                presenterState.chairActive = value
            }
            SpecialNeedsViewController.Id.CHAIR_01 -> {
                // Each option tap flips its own flag, and turning one on clears the other two. For
                // example, with option 1 on, tapping CHAIR_02 sets 2 on and 1 and 3 off. Turning
                // an option off can leave none selected.
                presenterState.chairOption1Active = !presenterState.chairOption1Active

                if (presenterState.chairOption1Active) {
                    presenterState.chairOption2Active = false
                    presenterState.chairOption3Active = false
                }
            }
            SpecialNeedsViewController.Id.CHAIR_02 -> {
                presenterState.chairOption2Active = !presenterState.chairOption2Active

                if (presenterState.chairOption2Active) {
                    presenterState.chairOption1Active = false
                    presenterState.chairOption3Active = false
                }
            }
            SpecialNeedsViewController.Id.CHAIR_03 -> {
                presenterState.chairOption3Active = !presenterState.chairOption3Active

                if (presenterState.chairOption3Active) {
                    presenterState.chairOption1Active = false
                    presenterState.chairOption2Active = false
                }
            }
        }

        updateView()
    }

    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    fun onSave() {
        // These writes use safe calls, so a null response stores nothing, yet the save call below
        // still runs with null.
        userState.travelPreferencesResponse?.blind = presenterState.blindActive
        userState.travelPreferencesResponse?.deaf = presenterState.impairActive
        userState.travelPreferencesResponse?.svan = presenterState.dogActive

        // The first true option wins. If the chair need is off, or on with no option selected, the
        // code becomes "00" even if an option flag is still set.
        userState.travelPreferencesResponse?.wheelChair = if (presenterState.chairActive) {
            when {
                presenterState.chairOption1Active -> "01"
                presenterState.chairOption2Active -> "02"
                presenterState.chairOption3Active -> "03"
                else -> "00"
            }
        } else {
            "00"
        }

        showLoading()

        // Both callbacks hide the loader. Success closes the view, while failure passes the error
        // to showError and keeps the screen open.
        userManager.saveTravelPrefs(userState.travelPreferencesResponse, {
            hideLoading()
            view?.finish()
        }, {
            hideLoading()
            view?.showError(it)
        })
    }
}
