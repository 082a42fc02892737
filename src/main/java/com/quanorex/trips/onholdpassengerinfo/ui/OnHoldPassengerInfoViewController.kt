/*
 * Contract the presenter calls to push the passenger cards and contact rows to the screen
 * together.
 */
package com.quanorex.trips.onholdpassengerinfo.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel

interface OnHoldPassengerInfoViewController : BaseViewController {

    fun update(model: List<ToggleableCardViewModel<List<FieldViewModel<*>>>>, contactModel: List<FieldViewModel<*>>)
}
