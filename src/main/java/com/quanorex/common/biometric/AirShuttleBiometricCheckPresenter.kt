/*
 * Gives the shuttle flow its own injectable biometric check presenter. It passes the
 * AirShuttleState, splitter, user manager and check-in manager unchanged to
 * BiometricCheckPresenter and adds no behaviour.
 */
package com.quanorex.common.biometric

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.utils.CallbackSplitter
import javax.inject.Inject

class AirShuttleBiometricCheckPresenter @Inject constructor(
    state: AirShuttleState,
    callbackSplitter: CallbackSplitter,
    userManager: UserManager,

    checkinManager: CheckinManager,
) : BiometricCheckPresenter(state,callbackSplitter,userManager, checkinManager)
