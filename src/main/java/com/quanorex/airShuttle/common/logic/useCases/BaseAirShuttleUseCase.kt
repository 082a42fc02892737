/*
 * Base for air-shuttle use cases: when the check-in session expires, the shared handler shows the
 * session-expired error on the view controller.
 */
package com.quanorex.airShuttle.common.logic.useCases

import com.quanorex.airShuttle.common.ui.AirShuttleBaseViewController
import com.quanorex.checkin.net.listeners.CheckinServiceListener
import com.quanorex.core.useCases.BaseUseCase

abstract class BaseAirShuttleUseCase: BaseUseCase<AirShuttleBaseViewController>(), CheckinServiceListener {
    override fun onCheckinExpired() {
        viewController?.showSessionExpiredError()
    }
}
