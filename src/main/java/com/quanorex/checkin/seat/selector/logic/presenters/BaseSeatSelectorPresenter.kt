/*
 * Base for seat selector presenters driving a SeatSelectorViewController; state check defaults to
 * true, subclasses handle segment selection.
 */
package com.quanorex.checkin.seat.selector.logic.presenters

import com.quanorex.checkin.seat.selector.ui.SeatSelectorViewController
import com.quanorex.core.presenters.BasePresenter

abstract class BaseSeatSelectorPresenter: BasePresenter<SeatSelectorViewController>() {
    override fun hasRequiredState() = true

    abstract fun onSegmentSelected(segmentId: String)
}
