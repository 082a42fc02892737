/*
 * Links the special-needs presenter and its screen: the presenter pushes state through update and
 * moves between screens through the navigate methods.
 */
package com.quanorex.user.special_needs.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.special_needs.logic.viewModels.SpecialNeedsViewModel

interface SpecialNeedsViewController : BaseViewController {
    fun update(viewModel: SpecialNeedsViewModel)

    /**
     * Names the control reported to onFieldUpdated.
     */
    enum class Id {
        NEED_BLIND,
        NEED_IMPAIR,
        NEED_DOG,
        NEED_CHAIR,
        CHAIR_01,
        CHAIR_02,
        CHAIR_03,
    }
    fun navigateToPreferredAirport()
    fun navigateToSeatPreference()
    fun navigateToSpecialDiet()
    fun navigateToSpecialNeeds()
}
