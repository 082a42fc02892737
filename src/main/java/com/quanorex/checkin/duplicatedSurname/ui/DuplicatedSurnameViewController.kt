/*
 * Defines what the duplicated-surname presenter can ask of its screen: render a view model, or
 * leave by one of two routes. One route goes to check-in start with a locator and surname, and the
 * other goes to the air shuttle results.
 */
package com.quanorex.checkin.duplicatedSurname.ui

import com.quanorex.checkin.duplicatedSurname.logic.viewmodel.DuplicatedSurnameViewModel
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.ui.base.BaseViewController

interface DuplicatedSurnameViewController: BaseViewController {

    fun update(viewModel: DuplicatedSurnameViewModel)

    fun navigateToCheckin(
        locatorAndSurname: LocatorAndSurname
    )

    fun navigateToCheckinAirShuttle()

    /**
     * Tags which input a text change came from.
     */
    enum class Id {
        NAME,
        SURNAME
    }
}
