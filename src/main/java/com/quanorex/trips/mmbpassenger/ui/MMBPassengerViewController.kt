package com.quanorex.trips.mmbpassenger.ui

import com.quanorex.android.domain.common.screen.model.apis.ApisScreenModel
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.mmbpassenger.logic.viewModels.MMBPassengerViewModel

/**
 * Screen contract the presenter drives. Rendering goes through update, and each navigateTo call
 * opens one editing screen for the current passenger.
 */
interface MMBPassengerViewController : BaseViewController {
    /**
     * Renders the whole screen from the given view model. Optional sections that are null are
     * hidden.
     */
    fun update(mmbPassengerViewModel: MMBPassengerViewModel)

    /**
     * Launch APIS
     */
    fun navigateToAPIS(apisScreenModel: ApisScreenModel)

    /**
     * Launch Frequent flyer form
     */
    fun navigateToFrequentFlyer()

    /**
     * Launch Special Needs
     */
    fun navigateToSpecialNeeds()

    /**
     * Launch disruption contact form
     */
    fun navigateToAdditionalInfo()

    /**
     * Launch Emergency contact form
     */
    fun navigateToEmergencyContact()

    /**
     * Launch Change passenger name flow
     *
     * @param orderId An order id
     * @param passengerId A passenger id
     * @param name A passenger current first name
     * @param surname A passenger current last name(s)
     */
    fun navigateToChangePassengerName(
        orderId: String,
        passengerId: String,
        name: String,
        surname: String
    )
}
