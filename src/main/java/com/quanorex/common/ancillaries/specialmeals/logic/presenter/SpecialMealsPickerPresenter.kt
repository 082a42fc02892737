/*
 * Shows the special-meal options for one passenger and segment, and writes the chosen code back
 * into the shared ancillary state. On attach it sends an analytics view for whichever flow the
 * state flags, copies the passenger and segment keys from the state, and pushes the built option
 * list to the view. The list starts with a standard-menu option that has an empty code, and the
 * option matching the stored choice is marked selected. afterAttach must run before build or
 * onOptionSelected, since both read the lateinit keys.
 */
package com.quanorex.common.ancillaries.specialmeals.logic.presenter

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsPickerController
import com.quanorex.common.ancillaries.specialmeals.ui.views.OptionViewModel
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.ass.responses.ancillaries.SpecialMealsMenuAncillaryType
import javax.inject.Inject

class SpecialMealsPickerPresenter @Inject constructor(
        private val hasAncillariesState: SuitableForAncillariesState,
        val userManager: UserManager,
        private val localizationUtils: LocalizationUtils,
        private val IBAnalyticsManager: IBAnalyticsManager) : BasePresenter<SpecialMealsPickerController>() {

    lateinit var passengerSelected: String
    lateinit var segmentSelected: String

    override fun afterAttach() {
        // Only the first matching flow flag sends a view event; if no flag is set, nothing is
        // sent.
        if (hasAncillariesState.isCheckin) {
            IBAnalyticsManager.sendCheckinView("menu a bordo")
        } else if (hasAncillariesState.isBooking) {
            IBAnalyticsManager.sendBookingView("menu a bordo")
        } else if (hasAncillariesState.isTrips) {
            IBAnalyticsManager.sendMMBView("menu a bordo")
        }

        passengerSelected = hasAncillariesState.selectedPassengerForSpecialsMeals
        // Throws if no segment was chosen in the state before the picker opened.
        segmentSelected = hasAncillariesState.selectedSegmentForSpecialMeals!!

        view?.let {
            it.update(build())
        }
    }


    override fun hasRequiredState(): Boolean {
        return true
    }

    private fun build(): List<OptionViewModel> {
        // Copies the menu into a mutable list so the standard option can be inserted at index 0
        // without touching the response; throws if the response or its special-meals ancillary is
        // null.
        return hasAncillariesState.ancillariesResponse!!.specialMealsAncillary!!.specialMeals?.toMutableList()?.also {
            it.add(0, SpecialMealsMenuAncillaryType("",localizationUtils.get(R.string.label_prefer_standar_menu),"Prefiero el menú estándar"))
        }!!.map {
            OptionViewModel(
                    id = it.code,
                    text = it.description,
                    selected = hasAncillariesState.specialMealsSelected?.get(passengerSelected)?.get(segmentSelected) == it.code ||
                            (it.code.isEmpty() && hasAncillariesState.specialMealsSelected?.get(passengerSelected)?.get(segmentSelected) == "_")
            )
        }
    }

    fun onOptionSelected(id: String) {

        // Throws if the selections map was never created. An empty id from the standard option may
        // be stored as "_" by updateMeals.
        hasAncillariesState.specialMealsSelected!!.updateMeals(passengerSelected, segmentSelected, id)

        view?.finish()

    }
}
