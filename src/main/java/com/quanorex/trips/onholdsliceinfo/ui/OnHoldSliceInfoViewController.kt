/*
 * Lets the presenter push the list of segment view models to the on-hold slice screen.
 */
package com.quanorex.trips.onholdsliceinfo.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.onholdsliceinfo.logic.viewmodel.OnHoldSegmentInfoViewModel

interface OnHoldSliceInfoViewController: BaseViewController {

    fun update(model: List<OnHoldSegmentInfoViewModel>)
}
