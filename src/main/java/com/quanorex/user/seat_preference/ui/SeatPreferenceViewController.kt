/*
 * Lets the presenter push a freshly built seat preference view model to the screen.
 */
package com.quanorex.user.seat_preference.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.seat_preference.logic.viewModels.SeatPreferenceViewModel

interface SeatPreferenceViewController : BaseViewController {
    fun update(viewModel: SeatPreferenceViewModel)
}
