/*
 * Injectable presenter that runs the shared biometric check against CheckinState. Because of this,
 * token-failure analytics log the check-in event name. It adds no behaviour of its own.
 */
package com.quanorex.common.biometric

import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.utils.CallbackSplitter
import javax.inject.Inject

class CheckinBiometricCheckPresenter @Inject constructor(
    state: CheckinState,
    callbackSplitter: CallbackSplitter,
    userManager: UserManager,
    checkinManager: CheckinManager
) : BiometricCheckPresenter(
    state,
    callbackSplitter,
    userManager,
    checkinManager
) {

}
